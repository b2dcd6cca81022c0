/*
 * Binds the relay retransmit dialog's switch, its two seek bars and the text views beside them
 * from the given root view, and nulls all five on unbind. The constructor expects the inflated
 * layout and runs on the UI thread. Unbind may run once, and after it the dialog must not use
 * these fields.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

public class DialogRelayRetransmitSettings_ViewBinding implements Unbinder {
  private DialogRelayRetransmitSettings target;

  @UiThread
  public DialogRelayRetransmitSettings_ViewBinding(DialogRelayRetransmitSettings target,
      View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an exception naming the field,
    // and the fields after it stay unset.
    target.relaySwitch = Utils.findRequiredViewAsType(source, R.id.switch_relay_state, "field 'relaySwitch'", Switch.class);
    target.relayRetransmitCountText = Utils.findRequiredViewAsType(source, R.id.dialog_relay_retransmit_count, "field 'relayRetransmitCountText'", TextView.class);
    target.retransmitCountSeekBar = Utils.findRequiredViewAsType(source, R.id.dialog_relay_retransmit_count_seekbar, "field 'retransmitCountSeekBar'", SeekBar.class);
    target.relayRetransmitIntervalStepsText = Utils.findRequiredViewAsType(source, R.id.dialog_relay_interval_steps, "field 'relayRetransmitIntervalStepsText'", TextView.class);
    target.retransmitIntervalStepsSeekBar = Utils.findRequiredViewAsType(source, R.id.dialog_relay_interval_steps_seekbar, "field 'retransmitIntervalStepsSeekBar'", SeekBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DialogRelayRetransmitSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the dialog's view hierarchy be released while the dialog
    // object itself may still be alive.
    target.relaySwitch = null;
    target.relayRetransmitCountText = null;
    target.retransmitCountSeekBar = null;
    target.relayRetransmitIntervalStepsText = null;
    target.retransmitIntervalStepsSeekBar = null;
  }
}
