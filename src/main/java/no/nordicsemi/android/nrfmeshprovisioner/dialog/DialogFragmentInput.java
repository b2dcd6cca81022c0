package no.nordicsemi.android.nrfmeshprovisioner.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.Range;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * A dialog of text fields, bound through its class's view binding. OK closes it only once
 * onConfirm takes the input; until then it stays open, the error shown in the field's layout.
 */
public abstract class DialogFragmentInput extends DialogFragment {

    private final int mTitle;
    private final int mLayout;

    protected DialogFragmentInput(@StringRes final int title, @LayoutRes final int layout) {
        mTitle = title;
        mLayout = layout;
    }

    /**
     * Fills the bound views.
     */
    protected abstract void onViewsBound();

    /**
     * Checks the input and hands it on; returns false to keep the dialog open.
     */
    protected abstract boolean onConfirm();

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = LayoutInflater.from(requireContext()).inflate(mLayout, null);
        ButterKnife.bind(this, view);
        onViewsBound();
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(mTitle)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onConfirm()) {
                dismiss();
            }
        }));
        return dialog;
    }

    protected static String text(final TextInputEditText input) {
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    /**
     * Returns the field's text if it is not empty, or null after showing the error.
     */
    protected static String parseName(final TextInputLayout layout, final TextInputEditText input) {
        final String name = text(input);
        layout.setError(name.isEmpty() ? layout.getContext().getString(R.string.error_empty_name) : null);
        return name.isEmpty() ? null : name;
    }

    /**
     * Returns the key the field holds as 32 hex digits, or null after showing the error.
     */
    protected static byte[] parseKey(final TextInputLayout layout, final TextInputEditText input) {
        final String key = text(input);
        if (!key.matches("[0-9A-Fa-f]{32}")) {
            layout.setError(layout.getContext().getString(R.string.error_key_length));
            return null;
        }
        layout.setError(null);
        return MeshParserUtils.toByteArray(key);
    }

    /**
     * Returns the hex value of at most 4 digits the field holds if it lies from min to max, or null
     * after showing the error.
     */
    protected static Integer parseHex(final TextInputLayout layout, final TextInputEditText input, final int min, final int max) {
        final String text = text(input);
        if (text.matches("[0-9A-Fa-f]{1,4}")) {
            final int value = Integer.parseInt(text, 16);
            if (min <= value && value <= max) {
                layout.setError(null);
                return value;
            }
        }
        layout.setError(layout.getContext().getString(R.string.error_hex_range, min, max));
        return null;
    }

    /**
     * Returns the range from the low to the high field if both lie from min to max and the low end
     * is not above the high end, or null after showing the error.
     */
    protected static Range parseRange(final TextInputLayout lowLayout, final TextInputEditText lowInput,
                                      final TextInputLayout highLayout, final TextInputEditText highInput,
                                      final int min, final int max) {
        final Integer low = parseHex(lowLayout, lowInput, min, max);
        final Integer high = parseHex(highLayout, highInput, min, max);
        if (low == null || high == null) {
            return null;
        }
        if (low > high) {
            highLayout.setError(highLayout.getContext().getString(R.string.error_range_order));
            return null;
        }
        return new Range(low, high);
    }
}
