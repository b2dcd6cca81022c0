/*
 * newInstance turns a non-null address into four-digit uppercase hex, and onViewsBound puts it in
 * the field. onConfirm parses the field as hex bounded by 0x0001 and 0x7FFF, then asks the host
 * activity to apply it.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentInput;

/**
 * Asks for a provisioner's unicast address in hex; the host activity takes it if it lies in the
 * provisioner's unicast ranges.
 */
public class DialogFragmentProvisionerAddress extends DialogFragmentInput {

    private static final String ADDRESS = "ADDRESS";

    TextInputLayout unicastAddressInputLayout;
    TextInputEditText unicastAddressInput;

    public DialogFragmentProvisionerAddress() {
        super(R.string.title_provisioner_address, R.layout.dialog_settings_text_input);
    }

    public static DialogFragmentProvisionerAddress newInstance(final Integer address) {
        final DialogFragmentProvisionerAddress fragment = new DialogFragmentProvisionerAddress();
        final Bundle args = new Bundle();
        // A null address leaves the key out, so getString returns null and the field starts empty;
        // an address of 5 becomes 0005.
        if (address != null) {
            args.putString(ADDRESS, String.format("%04X", address));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsBound() {
        unicastAddressInput.setText(requireArguments().getString(ADDRESS));
    }

    @Override
    protected boolean onConfirm() {
        final Integer address = parseHex(unicastAddressInputLayout, unicastAddressInput, 0x0001, 0x7FFF);
        if (address == null) {
            return false;
        }
        // A false result from the host means the ranges check rejected the address, not the format
        // check, so a separate error is set here and false returned.
        if (!((DialogFragmentProvisionerAddressListener) requireActivity()).setProvisionerAddress(address)) {
            unicastAddressInputLayout.setError(getString(R.string.error_address_outside_ranges));
            return false;
        }
        return true;
    }

    public interface DialogFragmentProvisionerAddressListener {

        /**
         * Returns false if the address lies outside the provisioner's unicast ranges.
         */
        boolean setProvisionerAddress(final int address);
    }
}
