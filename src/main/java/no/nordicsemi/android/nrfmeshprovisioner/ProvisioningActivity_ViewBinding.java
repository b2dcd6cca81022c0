/*
 * Looks up five views of a ProvisioningActivity's layout by id, stores them in the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view, so the activity's content must already be set. unbind may run only once per binding;
 * a second call throws.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.libuihelper.R;

public class ProvisioningActivity_ViewBinding implements Unbinder {
  private ProvisioningActivity target;

  @UiThread
  public ProvisioningActivity_ViewBinding(ProvisioningActivity target) {
    // The decor view holds the whole window's layout, so each id below is searched from the window
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvisioningActivity_ViewBinding(ProvisioningActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is missing or the view is not of the
    // requested class.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mProvisioningProgressBar = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.provisioning_progress_bar, "field 'mProvisioningProgressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.data_container, "field 'container'", ScrollView.class);
    // These two are stored as plain View, so only their presence is checked, not their type.
    target.mCapabilitiesContainer = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.capabilities_container, "field 'mCapabilitiesContainer'");
    target.provisioningStatusContainer = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.info_provisioning_status_container, "field 'provisioningStatusContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvisioningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mProvisioningProgressBar = null;
    target.container = null;
    target.mCapabilitiesContainer = null;
    target.provisioningStatusContainer = null;
  }
}
