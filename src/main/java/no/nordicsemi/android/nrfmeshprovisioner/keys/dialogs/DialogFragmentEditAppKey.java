/*
 * Dialog for a new value of an existing application key, built the same way as
 * DialogFragmentAddKey: the starting text comes from the arguments, and onConfirm reports the
 * parsed bytes. It reports through DialogFragmentAddKey's listener, so one onAppKeyUpdated in the
 * host serves both dialogs.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for a new value of an application key; the host activity gets it.
 */
public class DialogFragmentEditAppKey extends DialogFragmentInput {

    private static final String KEY = "KEY";

    TextInputLayout appKeysInputLayout;
    TextInputEditText appKeyInput;

    public DialogFragmentEditAppKey() {
        super(R.string.title_app_key, R.layout.dialog_settings_text_input);
    }

    public static DialogFragmentEditAppKey newInstance(final String key) {
        final DialogFragmentEditAppKey fragment = new DialogFragmentEditAppKey();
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
        // Rejected input reports nothing and returns false.
        if (key == null) {
            return false;
        }
        ((DialogFragmentAddKey.DialogFragmentAppKeyListener) requireActivity()).onAppKeyUpdated(key);
        return true;
    }
}
