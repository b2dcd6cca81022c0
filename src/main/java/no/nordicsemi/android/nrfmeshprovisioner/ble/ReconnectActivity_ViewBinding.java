/*
 * Binds ReconnectActivity's connectivity progress container into mConnectivityProgress, and
 * unbind() clears it again. The single-argument constructor searches the window's decor view, so
 * it needs the activity's content to be set first.
 */
package no.nordicsemi.android.nrfmeshprovisioner.ble;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

public class ReconnectActivity_ViewBinding implements Unbinder {
  private ReconnectActivity target;

  @UiThread
  public ReconnectActivity_ViewBinding(ReconnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconnectActivity_ViewBinding(ReconnectActivity target, View source) {
    this.target = target;

    // findRequiredView throws if no view with this id exists under source.
    target.mConnectivityProgress = Utils.findRequiredView(source, R.id.connectivity_progress_container, "field 'mConnectivityProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReconnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectivityProgress = null;
  }
}
