/*
 * Edits a publication's retransmit interval steps as a whole number through the shared
 * PublicationValueDialogFragment steps. withValue supplies the starting value and showValue writes
 * it into the text field. readValue checks the typed number against 0 to 31, and deliver passes
 * the accepted number to the host activity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

/**
 * DialogFragmentPubRetransmitIntervalSteps0
 */
public class DialogFragmentPubRetransmitIntervalSteps extends PublicationValueDialogFragment {

    TextInputLayout intervalStepsInputLayout;
    TextInputEditText intervalStepsInput;

    public interface DialogFragmentPubRetransmitIntervalStepsListener {
        void setRetransmitIntervalSteps(int value);
    }

    public static DialogFragmentPubRetransmitIntervalSteps newInstance(final int value) {
        return new DialogFragmentPubRetransmitIntervalSteps().withValue(value);
    }

    @Override
    int getTitle() {
        return R.string.retransmit_interval_steps;
    }

    @Override
    int getLayout() {
        return R.layout.dialog_fragment_publication_value;
    }

    @Override
    void showValue(final int value) {
        intervalStepsInput.setText(String.valueOf(value));
    }

    @Override
    Integer readValue() {
        // The bounds 0 and 31 and the error text for this field are passed to parse, along with
        // the input and the layout that shows the error.
        return parse(intervalStepsInput, intervalStepsInputLayout, 0, 31, R.string.error_invalid_retransmit_interval_steps);
    }

    /**
     * The host activity must implement DialogFragmentPubRetransmitIntervalStepsListener, or the
     * cast throws ClassCastException.
     */
    @Override
    void deliver(final int value) {
        ((DialogFragmentPubRetransmitIntervalStepsListener) requireActivity()).setRetransmitIntervalSteps(value);
    }
}
