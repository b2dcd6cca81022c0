/*
 * Dialog for a key's name. newInstance stores the current name in the arguments, and onViewsBound
 * shows it. onConfirm checks the input with parseName and passes the result to the host activity,
 * which must implement DialogFragmentKeyNameListener.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for a key's name; the host activity gets it.
 */
public class DialogFragmentKeyName extends DialogFragmentInput {

    private static final String KEY_NAME = "KEY_NAME";

    TextInputLayout keyNameInputLayout;
    TextInputEditText keyNameInput;

    public DialogFragmentKeyName() {
        super(R.string.title_key_name, R.layout.dialog_settings_text_input);
    }

    /**
     * Keeps the name in the arguments so it survives recreation of the fragment; the same name is
     * the field's starting text.
     */
    public static DialogFragmentKeyName newInstance(final String name) {
        final DialogFragmentKeyName fragment = new DialogFragmentKeyName();
        final Bundle args = new Bundle();
        args.putString(KEY_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        keyNameInput.setText(requireArguments().getString(KEY_NAME));
    }

    @Override
    protected boolean onConfirm() {
        final String name = parseName(keyNameInputLayout, keyNameInput);
        // parseName gives null for input it rejects; then nothing is reported and false is
        // returned.
        if (name == null) {
            return false;
        }
        ((DialogFragmentKeyNameListener) requireActivity()).onKeyNameUpdated(name);
        return true;
    }

    public interface DialogFragmentKeyNameListener {

        void onKeyNameUpdated(@NonNull final String name);
    }
}
