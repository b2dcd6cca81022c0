/*
 * Binds five views of an AddKeysActivity to its fields with ButterKnife and clears them on unbind.
 * The one-argument constructor searches under the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws if its id is absent or the view has
 * another type, and the message names the field.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.libuihelper.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class AddKeysActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private AddKeysActivity target;

  @UiThread
  public AddKeysActivity_ViewBinding(AddKeysActivity target) {
    // Searching from the decor view covers the whole window, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKeysActivity_ViewBinding(AddKeysActivity target, View source) {
    this.target = target;

    // The container id is resolved from the UI helper library's R class, while the other four ids
    // come from the app module's R class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.recyclerViewKeys = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.recycler_view_keys, "field 'recyclerViewKeys'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.fab_add, "field 'fab'", ExtendedFloatingActionButton.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.configuration_progress_bar, "field 'mProgressbar'", ProgressBar.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddKeysActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views once unbound.
    target.container = null;
    target.recyclerViewKeys = null;
    target.fab = null;
    target.mProgressbar = null;
    target.mSwipe = null;
  }
}
