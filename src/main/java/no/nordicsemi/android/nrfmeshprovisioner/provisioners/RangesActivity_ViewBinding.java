/*
 * Binds RangesActivity's empty-state view, coordinator container and extended floating action
 * button to views under a root view, and clears all three on unbind. The single-argument form
 * searches the window's decor view.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.libuihelper.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class RangesActivity_ViewBinding implements Unbinder {
  private RangesActivity target;

  @UiThread
  public RangesActivity_ViewBinding(RangesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RangesActivity_ViewBinding(RangesActivity target, View source) {
    this.target = target;

    // The empty view is found through the platform id android.R.id.empty and kept as a plain View,
    // with no type check.
    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    // fab_resolve is taken from the app's R class by full name, because the imported R here is the
    // UI helper library's.
    target.mFabResolve = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.fab_resolve, "field 'mFabResolve'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RangesActivity target = this.target;
    // Once target is null, unbind has already run, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.container = null;
    target.mFabResolve = null;
  }
}
