/*
 * Connects the publication settings screen to its layout. A constructor looks up twelve views by
 * id inside a root view and stores each one in a field of the activity, and unbind later clears
 * those same fields. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches whatever root it is given. Binding has to happen after the layout is
 * inflated, because every lookup is required. Each binding object can be unbound only once.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.libuihelper.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class PublicationSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose view fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PublicationSettingsActivity target;

  @UiThread
  public PublicationSettingsActivity_ViewBinding(PublicationSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicationSettingsActivity_ViewBinding(PublicationSettingsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. If the view is absent or
    // of another type, the helper throws, and the quoted field name in the error shows which
    // binding failed. If a later lookup throws, earlier fields stay set. The container id comes
    // from a different resource class than the other ids.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    target.mPublishAddressView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.publish_address, "field 'mPublishAddressView'", TextView.class);
    target.mRetransmitCountView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.retransmit_count, "field 'mRetransmitCountView'", TextView.class);
    target.mRetransmitInterval = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.retransmit_interval, "field 'mRetransmitInterval'", TextView.class);
    target.mAppKeyView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.app_key, "field 'mAppKeyView'", TextView.class);
    target.mPublishTtlView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.publication_ttl, "field 'mPublishTtlView'", TextView.class);
    target.mActionFriendshipCredentialSwitch = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.friendship_credential_flag, "field 'mActionFriendshipCredentialSwitch'", Switch.class);
    target.mRetransmissionCountSeekBar = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.retransmission_seek_bar, "field 'mRetransmissionCountSeekBar'", SeekBar.class);
    target.mRetransmitIntervalSeekBar = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.interval_steps_seek_bar, "field 'mRetransmitIntervalSeekBar'", SeekBar.class);
    target.mPublicationIntervalSeekBar = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.publish_interval_seek_bar, "field 'mPublicationIntervalSeekBar'", SeekBar.class);
    target.mPublicationInterval = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.pub_interval, "field 'mPublicationInterval'", TextView.class);
    target.fabApply = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.fab_apply, "field 'fabApply'", ExtendedFloatingActionButton.class);
  }

  /**
   * Drops the views held by the activity so the activity no longer references them. Because the
   * target reference is cleared before the fields, a second call finds null and throws
   * IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicationSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mPublishAddressView = null;
    target.mRetransmitCountView = null;
    target.mRetransmitInterval = null;
    target.mAppKeyView = null;
    target.mPublishTtlView = null;
    target.mActionFriendshipCredentialSwitch = null;
    target.mRetransmissionCountSeekBar = null;
    target.mRetransmitIntervalSeekBar = null;
    target.mPublicationIntervalSeekBar = null;
    target.mPublicationInterval = null;
    target.fabApply = null;
  }
}
