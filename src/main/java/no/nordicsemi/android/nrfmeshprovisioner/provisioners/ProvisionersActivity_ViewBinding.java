/*
 * Binds five ProvisionersActivity fields to views found under a root view: toolbar, coordinator
 * container, scroll view, provisioners card and recycler view. unbind clears them again. The
 * one-argument constructor uses the window's decor view as that root, so it only finds the views
 * once the content view is in place.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

public class ProvisionersActivity_ViewBinding implements Unbinder {
  private ProvisionersActivity target;

  @UiThread
  public ProvisionersActivity_ViewBinding(ProvisionersActivity target) {
    // The decor view holds the whole window's hierarchy, so every id below is searched across the
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvisionersActivity_ViewBinding(ProvisionersActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class; the quoted
    // field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // container uses the id from the UI helper library's R class, while the other four fields use
    // the app's R class.
    target.container = Utils.findRequiredViewAsType(source, com.ralmetro.ble.libuihelper.R.id.container, "field 'container'", CoordinatorLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollView'", ScrollView.class);
    target.mProvisionersCard = Utils.findRequiredViewAsType(source, R.id.provisioners_card, "field 'mProvisionersCard'", CardView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_provisioners, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvisionersActivity target = this.target;
    // target also serves as the bound flag. After the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.mToolbar = null;
    target.container = null;
    target.scrollView = null;
    target.mProvisionersCard = null;
    target.mRecyclerView = null;
  }
}
