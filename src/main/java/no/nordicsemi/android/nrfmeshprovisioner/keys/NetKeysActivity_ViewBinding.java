/*
 * Links NetKeysActivity's view fields to views in a layout and later releases them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given root and assigns the result to the matching activity field. A
 * lookup fails if the view is absent or, for typed lookups, of another class. unbind nulls the
 * same fields and may run only once per binding.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.libuihelper.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class NetKeysActivity_ViewBinding implements Unbinder {
  private NetKeysActivity target;

  @UiThread
  public NetKeysActivity_ViewBinding(NetKeysActivity target) {
    // The decor view is searched at once, so the activity's content must already hold these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetKeysActivity_ViewBinding(NetKeysActivity target, View source) {
    this.target = target;

    // R.id.container is taken from the library's R class, and the other ids from the app's R
    // class. The quoted string names the field in the failure message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.scroll_container, "field 'scrollView'", ScrollView.class);
    target.mSubNetKeyCard = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.sub_net_key_card, "field 'mSubNetKeyCard'", CardView.class);
    target.netKeysRecyclerView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.recycler_view_keys, "field 'netKeysRecyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.fab_add, "field 'fab'", ExtendedFloatingActionButton.class);
    // These three are bound as plain View, so no class check is made.
    target.containerKey = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.container_primary_net_key, "field 'containerKey'");
    target.divider = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.div3, "field 'divider'");
    target.deleteHint = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.delete_hint, "field 'deleteHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NetKeysActivity target = this.target;
    // A second unbind fails here rather than doing nothing. The reference is cleared before the
    // fields, so the binding counts as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that reads them must not run after
    // unbinding.
    target.container = null;
    target.scrollView = null;
    target.mSubNetKeyCard = null;
    target.netKeysRecyclerView = null;
    target.fab = null;
    target.containerKey = null;
    target.divider = null;
    target.deleteHint = null;
  }
}
