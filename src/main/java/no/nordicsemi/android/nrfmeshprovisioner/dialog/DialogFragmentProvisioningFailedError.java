/*
 * Shows the title and message given at creation in an alert dialog, and its OK button notifies the
 * host activity through the listener interface, which the host must implement.
 */
package no.nordicsemi.android.nrfmeshprovisioner.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that provisioning or the first configuration of a device failed; the host
 * activity learns when the user has read it.
 */
public class DialogFragmentProvisioningFailedError extends DialogFragment {

    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";

    /**
     * The activity that shows this dialog must implement this: the OK handler casts
     * requireActivity() to it without a check, so any other activity gets a ClassCastException on
     * tap.
     */
    public interface DialogFragmentProvisioningFailedErrorListener {

        void onProvisioningFailed();
    }

    /**
     * Stores both strings in the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static DialogFragmentProvisioningFailedError newInstance(final String title, final String message) {
        final DialogFragmentProvisioningFailedError fragment = new DialogFragmentProvisioningFailedError();
        final Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        final Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        ((DialogFragmentProvisioningFailedErrorListener) requireActivity()).onProvisioningFailed())
                .create();
    }
}
