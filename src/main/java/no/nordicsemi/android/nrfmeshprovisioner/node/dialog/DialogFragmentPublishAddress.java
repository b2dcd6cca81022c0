/*
 * Edits a model's publish address through the PublicationValueDialogFragment steps, starting with
 * an address type chosen in a spinner. showValue loads the network's groups through SingletonMgr's
 * mesh manager and derives the type and group from the current address. It then sets the radio
 * buttons and the text field to match, and showType shows only the inputs that type needs.
 * readValue turns the selection back into an address: fixed types by arithmetic, a selected group
 * by its address, and otherwise the typed hex checked against the type's range.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;

/**
 * Edits the publish address by its type: a unicast address, a group (one of the network's or one
 * entered) or one of the fixed group addresses all proxies, all friends, all relays and all nodes.
 */
public class DialogFragmentPublishAddress extends PublicationValueDialogFragment {

    /**
     * Spinner positions. They must match the order of the strings set in showValue, because
     * readValue maps positions directly to addresses.
     */
    private static final int UNICAST = 0;
    private static final int GROUP = 1;
    /**
     * The types after the group are the fixed group addresses from all proxies (0xFFFC) on.
     */
    private static final int ALL_PROXIES = 2;

    TextView summary;
    Spinner addressTypesSpinnerView;
    View labelContainer;
    TextView labelUuidView;
    View groupContainer;
    RadioButton selectGroup;
    RadioButton createGroup;
    Spinner groups;
    TextInputLayout groupNameInputLayout;
    TextInputEditText groupNameInput;
    TextInputLayout addressInputLayout;
    TextInputEditText addressInput;
    TextView noGroups;

    /**
     * The network's groups in the same order as the group spinner, so a spinner position is an
     * index into this list.
     */
    private final List<Group> mGroups = new ArrayList<>();

    public interface DialogFragmentPublishAddressListener {
        void setPublishAddress(int address);
    }

    public static DialogFragmentPublishAddress newInstance(final int address) {
        return new DialogFragmentPublishAddress().withValue(address);
    }

    @Override
    int getTitle() {
        return R.string.mesh_publish_address;
    }

    @Override
    int getLayout() {
        return R.layout.dialog_fragment_publish_address;
    }

    @Override
    void showValue(final int address) {
        mGroups.addAll(SingletonMgr.getMeshManagerApi().getMeshNetwork().getGroups());
        final List<String> names = new ArrayList<>();
        for (Group group : mGroups) {
            names.add(group.getName());
        }
        groups.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));
        noGroups.setVisibility(mGroups.isEmpty() ? View.VISIBLE : View.GONE);
        selectGroup.setEnabled(!mGroups.isEmpty());
        addressTypesSpinnerView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, new String[]{
                getString(R.string.publish_address_types_unicast), getString(R.string.publish_address_types_group),
                getString(R.string.publish_address_types_all_proxies), getString(R.string.publish_address_types_all_friends),
                getString(R.string.publish_address_types_all_relays), getString(R.string.publish_address_types_all_nodes)}));

        int type = UNICAST;
        // Fixed addresses map by their offset from 0xFFFC, so 0xFFFD gives 2 + 0xFFFD - 0xFFFC =
        // 3, the all-friends entry. Any other address from 0xC000 up counts as a group, and
        // anything lower counts as unicast.
        if (address >= 0xFFFC) {
            type = ALL_PROXIES + address - 0xFFFC;
        } else if (address >= 0xC000) {
            type = GROUP;
        }
        int group = -1;
        // Looks for a group with exactly this address. If several groups match, the last one wins,
        // because the loop does not stop early.
        for (int i = 0; i < mGroups.size(); i++) {
            if (mGroups.get(i).getAddress() == address) {
                group = i;
            }
        }
        if (group >= 0) {
            groups.setSelection(group);
        }
        // && binds tighter than ||. Select group is checked when the address is a known group, or
        // when the type is not group and the network has groups. Otherwise create group is
        // checked.
        selectGroup.setChecked(group >= 0 || type != GROUP && !mGroups.isEmpty());
        createGroup.setChecked(!selectGroup.isChecked());
        // Fills the text field only where readValue will read it: a valid unicast address, or a
        // group address not among the network's groups. For example, 0xC005 with no matching group
        // goes into the field with create group checked.
        if (type == UNICAST && MeshAddress.isUnicastAddress(address) || type == GROUP && group < 0) {
            addressInput.setText(MeshAddress.formatAddress(address, false));
        }
        // The spinner and radio listeners are attached only after the starting state is set.
        // showType is called directly to lay out the inputs for the starting type.
        addressTypesSpinnerView.setSelection(type);
        showType(type);
        addressTypesSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                showType(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
        // Switching between select group and create group changes whether the address field is
        // needed, so the layout is worked out again for the current type.
        createGroup.setOnCheckedChangeListener((button, checked) -> showType(addressTypesSpinnerView.getSelectedItemPosition()));
    }

    /**
     * The address field is shown for unicast, or for group when a new address is being typed. Any
     * earlier error is cleared so an old message does not carry over to the new type.
     */
    private void showType(final int type) {
        groupContainer.setVisibility(type == GROUP ? View.VISIBLE : View.GONE);
        addressInputLayout.setVisibility(type == UNICAST || type == GROUP && createGroup.isChecked() ? View.VISIBLE : View.GONE);
        addressInputLayout.setError(null);
    }

    @Override
    Integer readValue() {
        final int type = addressTypesSpinnerView.getSelectedItemPosition();
        // Reverses the mapping in showValue: position 5 gives 0xFFFC + 5 - 2 = 0xFFFF.
        if (type >= ALL_PROXIES) {
            return 0xFFFC + type - ALL_PROXIES;
        }
        if (type == GROUP && selectGroup.isChecked()) {
            // Select group is unchecked and disabled when the network has no groups, so the list
            // is not empty here.
            return mGroups.get(groups.getSelectedItemPosition()).getAddress();
        }
        final String text = addressInput.getText() == null ? "" : addressInput.getText().toString().trim();
        // Accepts one to four hex digits in either case. Anything else becomes -1, which fails
        // both range checks below, so c001 gives 0xC001 and 12345 gives -1.
        final int address = text.matches("[0-9a-fA-F]{1,4}") ? Integer.parseInt(text, 16) : -1;
        // A typed group address must lie between 0xC000 and 0xFEFF, so addresses from 0xFF00 up
        // cannot be typed in. Whether a unicast address is valid is left to
        // MeshAddress.isUnicastAddress.
        if (type == UNICAST && MeshAddress.isUnicastAddress(address) || type == GROUP && address >= 0xC000 && address <= 0xFEFF) {
            return address;
        }
        // Returns null to mark the input as rejected, with the error shown on the address field.
        addressInputLayout.setError(getString(R.string.error_invalid_address));
        return null;
    }

    /**
     * The host activity must implement DialogFragmentPublishAddressListener, or the cast throws
     * ClassCastException.
     */
    @Override
    void deliver(final int address) {
        ((DialogFragmentPublishAddressListener) requireActivity()).setPublishAddress(address);
    }
}
