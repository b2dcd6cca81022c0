/*
 * Shows a confirm dialog whose two buttons call back into the host activity with the node position
 * given to newInstance. The position makes the round trip through the fragment's arguments, and
 * the listener is taken from the activity each time the dialog is built.
 */
package no.nordicsemi.android.nrfmeshprovisioner.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

/**
 * Asks whether to delete the node at a position of the node list; the host activity gets the
 * answer.
 */
public class DialogFragmentDeleteNode extends DialogFragment {

    private static final String POSITION = "POSITION";

    public interface DialogFragmentDeleteNodeListener {

        void onNodeDeleteConfirmed(final int position);

        void onNodeDeleteCancelled(final int position);
    }

    /**
     * Storing the position in the arguments bundle lets it survive the fragment being recreated,
     * for example after rotation.
     */
    public static DialogFragmentDeleteNode newInstance(final int position) {
        final DialogFragmentDeleteNode fragment = new DialogFragmentDeleteNode();
        final Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final int position = requireArguments().getInt(POSITION);
        // The host activity must implement DialogFragmentDeleteNodeListener, or this cast throws
        // ClassCastException; both button lambdas capture this listener and the same position.
        final DialogFragmentDeleteNodeListener listener = (DialogFragmentDeleteNodeListener) requireActivity();
        // Closing the dialog with back or an outside touch calls neither listener method.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_delete_node)
                .setMessage(R.string.delete_node_rationale)
                .setPositiveButton(R.string.delete, (dialog, which) -> listener.onNodeDeleteConfirmed(position))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onNodeDeleteCancelled(position))
                .create();
    }
}
