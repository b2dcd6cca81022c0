/*
 * Packs three ints into the fragment's arguments in newInstance, reads them back when the dialog
 * is built, and seeds a switch and two seek bars whose labels follow their positions through
 * SettingsSeekBars. On OK, the host activity, cast to the nested listener, receives the switch as
 * 1 or 0 and both seek bar positions. Cancel closes without a callback. The values travel in the
 * arguments bundle rather than in fields, so they survive the fragment being recreated.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import butterknife.ButterKnife;

/**
 * Asks for the node's relay state and its retransmit count (0 to 7) and interval steps (0 to 31);
 * the host activity gets them.
 */
public class DialogRelayRetransmitSettings extends DialogFragment {

    /**
     * These are the bundle keys: newInstance writes under them and onCreateDialog reads under the
     * same ones, so renaming only one side loses the value.
     */
    private static final String RELAY = "RELAY";
    private static final String RETRANSMIT_COUNT = "RETRANSMIT_COUNT";
    private static final String INTERVAL_STEPS = "INTERVAL_STEPS";

    Switch relaySwitch;
    TextView relayRetransmitCountText;
    SeekBar retransmitCountSeekBar;
    TextView relayRetransmitIntervalStepsText;
    SeekBar retransmitIntervalStepsSeekBar;

    public interface DialogFragmentRelaySettingsListener {

        void onRelayRetransmitSettingsEntered(final int relay, final int retransmitCount, final int retransmitIntervalSteps);
    }

    public static DialogRelayRetransmitSettings newInstance(final int relay, final int retransmitCount, final int retransmitIntervalSteps) {
        final DialogRelayRetransmitSettings fragment = new DialogRelayRetransmitSettings();
        final Bundle args = new Bundle();
        args.putInt(RELAY, relay);
        args.putInt(RETRANSMIT_COUNT, retransmitCount);
        args.putInt(INTERVAL_STEPS, retransmitIntervalSteps);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_relay_retransmit_settings, null);
        ButterKnife.bind(this, rootView);
        // Only an exact 1 checks the switch; 0, 2 or any other value leaves it off, and OK always
        // sends back 1 or 0.
        relaySwitch.setChecked(requireArguments().getInt(RELAY) == 1);
        SettingsSeekBars.follow(retransmitCountSeekBar, relayRetransmitCountText, R.string.transmit_count, requireArguments().getInt(RETRANSMIT_COUNT));
        SettingsSeekBars.follow(retransmitIntervalStepsSeekBar, relayRetransmitIntervalStepsText, R.string.interval_steps, requireArguments().getInt(INTERVAL_STEPS));
        // The host activity must implement DialogFragmentRelaySettingsListener, or the cast in the
        // OK handler throws ClassCastException when OK is tapped.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_relay_retransmit)
                .setView(rootView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((DialogFragmentRelaySettingsListener) requireActivity())
                        .onRelayRetransmitSettingsEntered(relaySwitch.isChecked() ? 1 : 0, retransmitCountSeekBar.getProgress(), retransmitIntervalStepsSeekBar.getProgress()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
