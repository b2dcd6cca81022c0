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
 * Asks for the node's new name; the host activity gets it. An empty name is refused.
 */
public class DialogFragmentNodeName extends DialogFragment {

    private static final String NODE_NAME = "NODE_NAME";

    TextInputLayout nodeNameInputLayout;
    TextInputEditText nodeNameInput;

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

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_text_input, null);
        ButterKnife.bind(this, rootView);
        nodeNameInputLayout.setHint(getString(R.string.hint_name));
        nodeNameInput.setText(requireArguments().getString(NODE_NAME));
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_node_name)
                .setView(rootView)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            final String name = nodeNameInput.getText().toString().trim();
            if (name.isEmpty()) {
                nodeNameInputLayout.setError(getString(R.string.error_empty_name));
                return;
            }
            ((DialogFragmentNodeNameListener) requireActivity()).onNodeNameUpdated(name);
            dismiss();
        }));
        return dialog;
    }
}
