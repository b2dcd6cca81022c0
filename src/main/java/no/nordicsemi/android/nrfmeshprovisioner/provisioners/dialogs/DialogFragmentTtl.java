package no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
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
 * Asks for a TTL, 0 or 2 to 127; the host activity gets it. Any other value is refused.
 */
public class DialogFragmentTtl extends DialogFragment {

    private static final String TTL = "TTL";

    TextInputLayout ttlInputLayout;
    TextInputEditText ttlInput;

    public interface DialogFragmentTtlListener {

        void setTtl(final int ttl);
    }

    /**
     * @param ttl the current TTL, or null when it is not known
     */
    public static DialogFragmentTtl newInstance(final Integer ttl) {
        final DialogFragmentTtl fragment = new DialogFragmentTtl();
        final Bundle args = new Bundle();
        if (ttl != null) {
            args.putInt(TTL, ttl);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_text_input, null);
        ButterKnife.bind(this, rootView);
        ttlInputLayout.setHint(getString(R.string.hint_ttl));
        ttlInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (requireArguments().containsKey(TTL)) {
            ttlInput.setText(String.valueOf(requireArguments().getInt(TTL)));
        }
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_ttl)
                .setView(rootView)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            final int ttl;
            try {
                ttl = Integer.parseInt(ttlInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                ttlInputLayout.setError(getString(R.string.error_ttl));
                return;
            }
            if (ttl < 0 || ttl == 1 || ttl > 127) {
                ttlInputLayout.setError(getString(R.string.error_ttl));
                return;
            }
            ((DialogFragmentTtlListener) requireActivity()).setTtl(ttl);
            dismiss();
        }));
        return dialog;
    }
}
