package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import butterknife.ButterKnife;

/**
 * A dialog that edits one value of a publication, given as the argument "value". OK hands a valid
 * value to the host activity and closes; an invalid one shows its error and keeps the dialog open.
 */
abstract class PublicationValueDialogFragment extends DialogFragment {

    private static final String VALUE = "value";

    <T extends PublicationValueDialogFragment> T withValue(final int value) {
        final Bundle arguments = new Bundle();
        arguments.putInt(VALUE, value);
        setArguments(arguments);
        @SuppressWarnings("unchecked") final T dialog = (T) this;
        return dialog;
    }

    abstract int getTitle();

    abstract int getLayout();

    /**
     * Shows the value in the bound views.
     */
    abstract void showValue(int value);

    /**
     * The value the views hold, or null with the error shown.
     */
    abstract Integer readValue();

    /**
     * Hands the value to the host activity.
     */
    abstract void deliver(int value);

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = LayoutInflater.from(requireContext()).inflate(getLayout(), null);
        ButterKnife.bind(this, view);
        showValue(requireArguments().getInt(VALUE));
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getTitle())
                .setView(view)
                .setPositiveButton(R.string.common_sure, null)
                .setNegativeButton(R.string.common_cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            final Integer value = readValue();
            if (value != null) {
                deliver(value);
                dismiss();
            }
        }));
        return dialog;
    }

    /**
     * The decimal number in the field if it lies from min to max, else null with the error shown
     * in the layout.
     */
    static Integer parse(final TextInputEditText input, final TextInputLayout layout, final int min, final int max, final int error) {
        final String text = input.getText() == null ? "" : input.getText().toString().trim();
        if (text.matches("[0-9]{1,9}") && Integer.parseInt(text) >= min && Integer.parseInt(text) <= max) {
            layout.setError(null);
            return Integer.parseInt(text);
        }
        layout.setError(input.getContext().getString(error));
        return null;
    }
}
