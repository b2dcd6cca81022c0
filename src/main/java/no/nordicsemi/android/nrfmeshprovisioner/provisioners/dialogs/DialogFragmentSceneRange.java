/*
 * Works like the group and unicast range dialogs on the same layout, but its fields hold first and
 * last scene numbers. onConfirm bounds them by 0x0001 and 0xFFFF, which excludes scene 0.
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
 * Asks for a range of scene numbers; the host activity gets it through RangeListener.
 */
public class DialogFragmentSceneRange extends DialogFragmentInput {

    private static final String RANGE = "RANGE";

    TextInputLayout fistSceneInputLayout;
    TextInputEditText firstSceneInput;
    TextInputLayout lastSceneInputLayout;
    TextInputEditText lastSceneInput;

    public DialogFragmentSceneRange() {
        super(R.string.range_scene, R.layout.dialog_settings_range);
    }

    public static DialogFragmentSceneRange newInstance(final Range range) {
        final DialogFragmentSceneRange fragment = new DialogFragmentSceneRange();
        final Bundle args = new Bundle();
        if (range != null) {
            args.putIntArray(RANGE, new int[]{range.getLow(), range.getHigh()});
        }
        // An empty bundle is set even without a range, so requireArguments in onViewsBound does
        // not throw; with no RANGE key, both fields stay blank.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        fistSceneInputLayout.setHint(getString(R.string.hint_low));
        lastSceneInputLayout.setHint(getString(R.string.hint_high));
        final int[] range = requireArguments().getIntArray(RANGE);
        if (range != null) {
            // Scene numbers are shown in four-digit uppercase hex like the address ranges; scene
            // 10, for example, shows as 000A.
            firstSceneInput.setText(String.format("%04X", range[0]));
            lastSceneInput.setText(String.format("%04X", range[1]));
        }
    }

    @Override
    protected boolean onConfirm() {
        final Range range = parseRange(fistSceneInputLayout, firstSceneInput, lastSceneInputLayout, lastSceneInput, 0x0001, 0xFFFF);
        // A rejected range returns false without calling the host.
        if (range == null) {
            return false;
        }
        ((RangeListener) requireActivity()).addRange(range);
        return true;
    }
}
