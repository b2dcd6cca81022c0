/*
 * Edits a publication's retransmit count as a whole number through the shared
 * PublicationValueDialogFragment steps. The starting value is written into the text field.
 * readValue checks it against 0 to 7, and deliver passes it to the host activity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

/**
 * DialogFragmentRetransmitCount0
 */
public class DialogFragmentRetransmitCount extends PublicationValueDialogFragment {

    TextInputLayout retransmitCountInputLayout;
    TextInputEditText retransmitInput;

    public interface DialogFragmentRetransmitCountListener {
        void setRetransmitCount(int value);
    }

    public static DialogFragmentRetransmitCount newInstance(final int value) {
        return new DialogFragmentRetransmitCount().withValue(value);
    }

    @Override
    int getTitle() {
        return R.string.retransmit_count;
    }

    @Override
    int getLayout() {
        return R.layout.dialog_fragment_publication_value;
    }

    @Override
    void showValue(final int value) {
        retransmitInput.setText(String.valueOf(value));
    }

    @Override
    Integer readValue() {
        // The bounds 0 and 7 and this field's error text are passed to parse, together with the
        // input and its layout.
        return parse(retransmitInput, retransmitCountInputLayout, 0, 7, R.string.error_invalid_retransmit_count);
    }

    /**
     * The host activity must implement DialogFragmentRetransmitCountListener, or the cast throws
     * ClassCastException.
     */
    @Override
    void deliver(final int value) {
        ((DialogFragmentRetransmitCountListener) requireActivity()).setRetransmitCount(value);
    }
}
