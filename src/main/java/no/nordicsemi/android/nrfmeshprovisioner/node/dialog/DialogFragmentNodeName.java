/*
 * Lets the user rename the node. newInstance stores the current name in the arguments and
 * onViewsBound shows it in the text field. onConfirm passes an accepted name to the host activity.
 * The title and layout go to DialogFragmentInput, which supplies the dialog's frame.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for the node's new name; the host activity gets it. An empty name is refused.
 */
public class DialogFragmentNodeName extends DialogFragmentInput {

    private static final String NODE_NAME = "NODE_NAME";

    TextInputLayout nodeNameInputLayout;
    TextInputEditText nodeNameInput;

    public DialogFragmentNodeName() {
        super(R.string.title_node_name, R.layout.dialog_settings_text_input);
    }

    public interface DialogFragmentNodeNameListener {

        void onNodeNameUpdated(@NonNull final String nodeName);
    }

    public static DialogFragmentNodeName newInstance(final String nodeName) {
        final DialogFragmentNodeName fragment = new DialogFragmentNodeName();
        final Bundle args = new Bundle();
        args.putString(NODE_NAME, nodeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        // A null stored name leaves the field empty.
        nodeNameInput.setText(requireArguments().getString(NODE_NAME));
    }

    @Override
    protected boolean onConfirm() {
        // The host activity must implement DialogFragmentNodeNameListener, or the cast below
        // throws ClassCastException.
        final String name = parseName(nodeNameInputLayout, nodeNameInput);
        // parseName returns null for text it rejects. In that case nothing reaches the activity
        // and false is returned.
        if (name == null) {
            return false;
        }
        ((DialogFragmentNodeNameListener) requireActivity()).onNodeNameUpdated(name);
        return true;
    }
}
