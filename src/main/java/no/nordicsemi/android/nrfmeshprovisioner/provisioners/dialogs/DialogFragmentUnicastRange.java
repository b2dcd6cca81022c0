/*
 * newInstance stores an optional range's bounds as a two-int array, and onViewsBound shows them in
 * four-digit uppercase hex. onConfirm parses both fields as a range bounded by 0x0001 and 0x7FFF
 * before handing it to the host activity through RangeListener.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.meshprovisioner.Range;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.RangeListener;
import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for a unicast address range; the host activity gets it through RangeListener.
 */
public class DialogFragmentUnicastRange extends DialogFragmentInput {

    private static final String RANGE = "RANGE";

    TextInputLayout lowAddressInputLayout;
    TextInputEditText lowAddressInput;
    TextInputLayout highAddressInputLayout;
    TextInputEditText highAddressInput;

    public DialogFragmentUnicastRange() {
        super(R.string.range_unicast, R.layout.dialog_settings_range);
    }

    public static DialogFragmentUnicastRange newInstance(final Range range) {
        final DialogFragmentUnicastRange fragment = new DialogFragmentUnicastRange();
        final Bundle args = new Bundle();
        if (range != null) {
            args.putIntArray(RANGE, new int[]{range.getLow(), range.getHigh()});
        }
        // The bundle is set even when no range is given, so requireArguments does not throw and
        // the missing key leaves both fields blank.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        lowAddressInputLayout.setHint(getString(R.string.hint_low));
        highAddressInputLayout.setHint(getString(R.string.hint_high));
        final int[] range = requireArguments().getIntArray(RANGE);
        if (range != null) {
            // For example, a range from 1 to 32767 shows as 0001 and 7FFF.
            lowAddressInput.setText(String.format("%04X", range[0]));
            highAddressInput.setText(String.format("%04X", range[1]));
        }
    }

    @Override
    protected boolean onConfirm() {
        final Range range = parseRange(lowAddressInputLayout, lowAddressInput, highAddressInputLayout, highAddressInput, 0x0001, 0x7FFF);
        if (range == null) {
            // A rejected range returns false and the host is not called.
            return false;
        }
        ((RangeListener) requireActivity()).addRange(range);
        return true;
    }
}
