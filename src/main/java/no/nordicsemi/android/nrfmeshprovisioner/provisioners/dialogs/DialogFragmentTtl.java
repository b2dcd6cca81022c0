/*
 * Stores the TTL as an int argument and shows it as decimal. onConfirm checks the text itself
 * rather than through a shared parser and passes an accepted value to the host activity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for a TTL, 0 or 2 to 127; the host activity gets it.
 */
public class DialogFragmentTtl extends DialogFragmentInput {

    private static final String TTL = "TTL";

    TextInputLayout ttlInputLayout;
    TextInputEditText ttlInput;

    public DialogFragmentTtl() {
        super(R.string.title_ttl, R.layout.dialog_settings_text_input);
    }

    public static DialogFragmentTtl newInstance(final int ttl) {
        final DialogFragmentTtl fragment = new DialogFragmentTtl();
        final Bundle args = new Bundle();
        args.putInt(TTL, ttl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        ttlInput.setText(String.valueOf(requireArguments().getInt(TTL)));
    }

    @Override
    protected boolean onConfirm() {
        final String text = text(ttlInput);
        // Text that is not one to three digits, such as an empty field or "abc", becomes -1 so the
        // check below rejects it. Three digits cap the value at 999, so parseInt cannot overflow.
        final int ttl = text.matches("[0-9]{1,3}") ? Integer.parseInt(text) : -1;
        // For example, "1" fails, "007" parses to 7 and passes, and "128" fails.
        if (ttl != 0 && (ttl < 2 || ttl > 127)) {
            ttlInputLayout.setError(getString(R.string.error_ttl));
            return false;
        }
        ((DialogFragmentTtlListener) requireActivity()).setTtl(ttl);
        return true;
    }

    public interface DialogFragmentTtlListener {

        void setTtl(final int ttl);
    }
}
