/*
 * Builds an alert dialog with two seek bars, one for a node's network transmit count and one for
 * its interval steps. Each bar starts at the value passed to newInstance. SettingsSeekBars.follow
 * links each bar to its label and string resource. Pressing OK reads both bars' positions at that
 * moment and passes them to the host activity, while cancel closes the dialog without sending
 * anything.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import butterknife.ButterKnife;

/**
 * Asks for the node's network transmit count (0 to 7) and interval steps (0 to 31); the host
 * activity gets them.
 */
public class DialogFragmentNetworkTransmitSettings extends DialogFragment {

    /**
     * Argument keys for the starting values. Keeping the values in the arguments lets them survive
     * the fragment being recreated.
     */
    private static final String TRANSMIT_COUNT = "TRANSMIT_COUNT";
    private static final String INTERVAL_STEPS = "INTERVAL_STEPS";

    TextView networkTransmitCountText;
    SeekBar transmitCountBar;
    TextView networkTransmitIntervalStepsText;
    SeekBar transmitIntervalStepsBar;

    public interface DialogFragmentNetworkTransmitSettingsListener {

        void onNetworkTransmitSettingsEntered(final int transmitCount, final int intervalSteps);
    }

    public static DialogFragmentNetworkTransmitSettings newInstance(final int transmitCount, final int intervalSteps) {
        final DialogFragmentNetworkTransmitSettings fragment = new DialogFragmentNetworkTransmitSettings();
        final Bundle args = new Bundle();
        args.putInt(TRANSMIT_COUNT, transmitCount);
        args.putInt(INTERVAL_STEPS, intervalSteps);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Inflated with a null parent because the alert dialog supplies the container through
        // setView.
        final View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_network_transmit_settings, null);
        ButterKnife.bind(this, rootView);
        // Each bar is linked to its label before the dialog is shown, starting from the stored
        // value, so the label matches the bar from the first frame.
        SettingsSeekBars.follow(transmitCountBar, networkTransmitCountText, R.string.transmit_count, requireArguments().getInt(TRANSMIT_COUNT));
        SettingsSeekBars.follow(transmitIntervalStepsBar, networkTransmitIntervalStepsText, R.string.interval_steps, requireArguments().getInt(INTERVAL_STEPS));
        // The OK lambda reads getProgress only when pressed, so it passes the bars' final
        // positions. The host activity must implement
        // DialogFragmentNetworkTransmitSettingsListener, or the cast throws ClassCastException.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_network_transmit)
                .setView(rootView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((DialogFragmentNetworkTransmitSettingsListener) requireActivity())
                        .onNetworkTransmitSettingsEntered(transmitCountBar.getProgress(), transmitIntervalStepsBar.getProgress()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
