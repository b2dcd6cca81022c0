/*
 * Dialog for a network key's bytes. newInstance stores the starting text in the arguments, and
 * onViewsBound shows it in the input field. onConfirm parses the field and passes the bytes to the
 * host activity, which must implement DialogFragmentNetKeyListener.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for a network key's value; the host activity gets it.
 */
public class DialogFragmentEditNetKey extends DialogFragmentInput {

    private static final String KEY = "KEY";

    TextInputLayout networkKeyInputLayout;
    TextInputEditText networkKeyInput;

    public DialogFragmentEditNetKey() {
        super(R.string.title_net_key, R.layout.dialog_settings_text_input);
    }

    /**
     * Keeps the starting text in the arguments, so it is still there when the fragment is
     * recreated.
     */
    public static DialogFragmentEditNetKey newInstance(final String key) {
        final DialogFragmentEditNetKey fragment = new DialogFragmentEditNetKey();
        final Bundle args = new Bundle();
        args.putString(KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        networkKeyInput.setText(requireArguments().getString(KEY));
    }

    @Override
    protected boolean onConfirm() {
        final byte[] key = parseKey(networkKeyInputLayout, networkKeyInput);
        // parseKey rejected the input, so no bytes reach the host and false is returned.
        if (key == null) {
            return false;
        }
        ((DialogFragmentNetKeyListener) requireActivity()).onNetKeyUpdated(key);
        return true;
    }

    public interface DialogFragmentNetKeyListener {

        void onNetKeyUpdated(@NonNull final byte[] key);
    }
}
