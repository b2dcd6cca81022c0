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
 * Asks for the element's new name; the host activity gets it. An empty name is refused.
 */
public class DialogFragmentElementName extends DialogFragment {

    private static final String ELEMENT_ADDRESS = "ELEMENT_ADDRESS";
    private static final String ELEMENT_NAME = "ELEMENT_NAME";

    TextInputLayout elementNameInputLayout;
    TextInputEditText elementNameInput;

    public interface DialogFragmentElementNameListener {

        void onElementNameUpdated(final int elementAddress, @NonNull final String elementName);
    }

    public static DialogFragmentElementName newInstance(final int elementAddress, final String elementName) {
        final DialogFragmentElementName fragment = new DialogFragmentElementName();
        final Bundle args = new Bundle();
        args.putInt(ELEMENT_ADDRESS, elementAddress);
        args.putString(ELEMENT_NAME, elementName);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_text_input, null);
        ButterKnife.bind(this, rootView);
        elementNameInputLayout.setHint(getString(R.string.hint_name));
        elementNameInput.setText(requireArguments().getString(ELEMENT_NAME));
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_element_name)
                .setView(rootView)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            final String name = elementNameInput.getText().toString().trim();
            if (name.isEmpty()) {
                elementNameInputLayout.setError(getString(R.string.error_empty_name));
                return;
            }
            ((DialogFragmentElementNameListener) requireActivity()).onElementNameUpdated(requireArguments().getInt(ELEMENT_ADDRESS), name);
            dismiss();
        }));
        return dialog;
    }
}
