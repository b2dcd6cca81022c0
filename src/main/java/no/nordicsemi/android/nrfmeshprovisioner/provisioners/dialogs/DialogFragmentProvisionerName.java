/*
 * newInstance stores the current name in the arguments, and onViewsBound copies it into the field.
 * onConfirm passes the text through parseName and, if that gives a value, hands it to the host
 * activity cast to the nested listener.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for a provisioner's name; the host activity gets it.
 */
public class DialogFragmentProvisionerName extends DialogFragmentInput {

    private static final String NAME = "NAME";

    TextInputLayout nameInputLayout;
    TextInputEditText nameInput;

    public DialogFragmentProvisionerName() {
        super(R.string.title_provisioner_name, R.layout.dialog_settings_text_input);
    }

    public static DialogFragmentProvisionerName newInstance(final String name) {
        final DialogFragmentProvisionerName fragment = new DialogFragmentProvisionerName();
        final Bundle args = new Bundle();
        // The name is stored even when null; getString then returns null and the field starts
        // empty.
        args.putString(NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        nameInput.setText(requireArguments().getString(NAME));
    }

    @Override
    protected boolean onConfirm() {
        final String name = parseName(nameInputLayout, nameInput);
        // A null from parseName means the text was rejected, so the host is not called and false
        // is returned.
        if (name == null) {
            return false;
        }
        ((DialogFragmentProvisionerNameListener) requireActivity()).setProvisionerName(name);
        return true;
    }

    public interface DialogFragmentProvisionerNameListener {

        void setProvisionerName(@NonNull final String name);
    }
}
