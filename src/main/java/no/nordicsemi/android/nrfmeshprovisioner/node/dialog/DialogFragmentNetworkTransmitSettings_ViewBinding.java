/*
 * Binds the network transmit dialog's views found under a root view, and clears them on unbind.
 * The transmit count and the interval steps each have a text view and a seek bar, bound through
 * separate ids, so four fields are set in total. A binding object may be unbound only once; later
 * calls throw.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

public class DialogFragmentNetworkTransmitSettings_ViewBinding implements Unbinder {
  private DialogFragmentNetworkTransmitSettings target;

  @UiThread
  public DialogFragmentNetworkTransmitSettings_ViewBinding(
      DialogFragmentNetworkTransmitSettings target, View source) {
    this.target = target;

    // Lookups are independent and run in this order. Any missing or mistyped view stops binding
    // with an exception, leaving earlier fields set and later ones untouched. For example, if the
    // interval steps bar is absent, the first three fields are filled and the fourth stays as it
    // was.
    target.networkTransmitCountText = Utils.findRequiredViewAsType(source, R.id.dialog_network_transmit_count, "field 'networkTransmitCountText'", TextView.class);
    target.transmitCountBar = Utils.findRequiredViewAsType(source, R.id.dialog_network_transmit_count_seekbar, "field 'transmitCountBar'", SeekBar.class);
    target.networkTransmitIntervalStepsText = Utils.findRequiredViewAsType(source, R.id.dialog_network_transmit_interval_steps, "field 'networkTransmitIntervalStepsText'", TextView.class);
    target.transmitIntervalStepsBar = Utils.findRequiredViewAsType(source, R.id.dialog_network_transmit_interval_steps_seekbar, "field 'transmitIntervalStepsBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and then nulling the stored target makes the guard work. The first
    // unbind clears all four fields, and the second sees null and throws IllegalStateException.
    DialogFragmentNetworkTransmitSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkTransmitCountText = null;
    target.transmitCountBar = null;
    target.networkTransmitIntervalStepsText = null;
    target.transmitIntervalStepsBar = null;
  }
}
