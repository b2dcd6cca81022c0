/*
 * Lets the user rename one element. newInstance stores the element address and its current name in
 * the arguments, and onViewsBound puts that name into the text field. onConfirm reads the field
 * back and reports the address and the new name to the host activity. The title and layout are
 * passed to DialogFragmentInput, and this class supplies only the element-specific steps.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for an element's new name; the host activity gets it. An empty name is refused.
 */
public class DialogFragmentElementName extends DialogFragmentInput {

    /**
     * Argument keys. The address travels with the dialog so the activity knows which element the
     * returned name belongs to.
     */
    private static final String ELEMENT_ADDRESS = "ELEMENT_ADDRESS";
    private static final String ELEMENT_NAME = "ELEMENT_NAME";

    TextInputLayout elementNameInputLayout;
    TextInputEditText elementNameInput;

    public DialogFragmentElementName() {
        super(R.string.title_element_name, R.layout.dialog_settings_text_input);
    }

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

    @Override
    protected void onViewsBound() {
        // Starts the field with the current name. A null stored name leaves the field empty.
        elementNameInput.setText(requireArguments().getString(ELEMENT_NAME));
    }

    @Override
    protected boolean onConfirm() {
        final String name = parseName(elementNameInputLayout, elementNameInput);
        // A null from parseName means the text was rejected. In that case the activity is not told
        // and false is returned.
        if (name == null) {
            return false;
        }
        ((DialogFragmentElementNameListener) requireActivity()).onElementNameUpdated(requireArguments().getInt(ELEMENT_ADDRESS), name);
        return true;
    }
}
