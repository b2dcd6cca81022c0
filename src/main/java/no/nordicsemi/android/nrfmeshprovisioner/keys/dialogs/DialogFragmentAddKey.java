/*
 * Dialog that collects an application key's bytes. newInstance stores the starting text in the
 * fragment arguments, and onViewsBound puts it in the input field. onConfirm parses the field and
 * gives the bytes to the host activity through DialogFragmentAppKeyListener.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for the value of the application key being added; the host activity gets it.
 */
public class DialogFragmentAddKey extends DialogFragmentInput {

    private static final String KEY = "KEY";

    TextInputLayout appKeysInputLayout;
    TextInputEditText appKeyInput;

    public DialogFragmentAddKey() {
        super(R.string.title_app_key, R.layout.dialog_settings_text_input);
    }

    /**
     * Use this rather than the bare constructor, so the starting text is kept in the arguments
     * when the fragment is recreated.
     */
    public static DialogFragmentAddKey newInstance(final String key) {
        final DialogFragmentAddKey fragment = new DialogFragmentAddKey();
        final Bundle args = new Bundle();
        args.putString(KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        appKeyInput.setText(requireArguments().getString(KEY));
    }

    @Override
    protected boolean onConfirm() {
        final byte[] key = parseKey(appKeysInputLayout, appKeyInput);
        // parseKey rejected the input, so nothing is reported and false is returned.
        if (key == null) {
            return false;
        }
        ((DialogFragmentAppKeyListener) requireActivity()).onAppKeyUpdated(key);
        return true;
    }

    public interface DialogFragmentAppKeyListener {

        void onAppKeyUpdated(@NonNull final byte[] key);
    }
}
