/*
 * Edits a publication's step count as a whole number through the shared
 * PublicationValueDialogFragment steps. withValue supplies the starting value and showValue writes
 * it as text. readValue checks it against 0 to 63, and deliver passes it to the host activity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

/**
 * DialogFragmentPublicationSteps0
 */
public class DialogFragmentPublicationSteps extends PublicationValueDialogFragment {

    TextInputLayout publicationStepsInputLayout;
    TextInputEditText publicationStepsInput;

    public interface DialogFragmentPublicationStepsListener {
        void setPublicationSteps(int value);
    }

    public static DialogFragmentPublicationSteps newInstance(final int value) {
        return new DialogFragmentPublicationSteps().withValue(value);
    }

    @Override
    int getTitle() {
        return R.string.publication_steps;
    }

    @Override
    int getLayout() {
        return R.layout.dialog_fragment_publication_value;
    }

    @Override
    void showValue(final int value) {
        publicationStepsInput.setText(String.valueOf(value));
    }

    @Override
    Integer readValue() {
        // The bounds 0 and 63 and the error text for this field are passed to parse, together with
        // the input and its layout.
        return parse(publicationStepsInput, publicationStepsInputLayout, 0, 63, R.string.error_invalid_publication_steps);
    }

    /**
     * The host activity must implement DialogFragmentPublicationStepsListener, or the cast throws
     * ClassCastException.
     */
    @Override
    void deliver(final int value) {
        ((DialogFragmentPublicationStepsListener) requireActivity()).setPublicationSteps(value);
    }
}
