/*
 * Keeps a copy of the network's groups that is refilled each time the network LiveData emits, and
 * a RecyclerView adapter that draws its rows from that copy; an empty copy shows the no-groups
 * view instead. Tapping a row starts GroupControlsActivity with the group's address as an extra,
 * and a long press asks before removing the group from the network. The add button opens a dialog
 * that checks the typed name and hex address and adds the group through the network, staying open
 * until that succeeds or the user cancels.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel;

/**
 * Lists the network's groups. A tap opens the group's controls, a long press offers to delete it;
 * the button creates one.
 */
public class GroupsFragment extends Fragment implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private SharedViewModel mViewModel;
    /**
     * Filled only by the observer in onCreateView; the adapter's positions index into it, so any
     * change to it must be followed by notifyDataSetChanged.
     */
    private final List<Group> mGroups = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_groups, container, false);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SharedViewModel.class);
        final View empty = root.findViewById(R.id.no_groups_configured);
        final RecyclerView list = root.findViewById(R.id.recycler_view_groups);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        final GroupAdapter adapter = new GroupAdapter();
        list.setAdapter(adapter);
        // Bound to the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view registers a fresh observer.
        mViewModel.getNetworkLiveData().observe(getViewLifecycleOwner(), networkLiveData -> {
            mGroups.clear();
            mGroups.addAll(networkLiveData.getMeshNetwork().getGroups());
            adapter.notifyDataSetChanged();
            empty.setVisibility(mGroups.isEmpty() ? View.VISIBLE : View.GONE);
        });
        root.findViewById(R.id.fab_add).setOnClickListener(v -> showCreateGroupDialog());
        return root;
    }

    /**
     * Asks for the group's name and address, offering the next free address of the provisioner's
     * group ranges; stays open while either is wrong.
     */
    private void showCreateGroupDialog() {
        final MeshNetwork network = mViewModel.getNetworkLiveData().getMeshNetwork();
        final View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_fragment_create_group, null);
        final TextInputLayout nameLayout = view.findViewById(R.id.group_name_layout);
        final TextInputLayout addressLayout = view.findViewById(R.id.group_address_layout);
        final EditText nameInput = view.findViewById(R.id.name_input);
        final EditText addressInput = view.findViewById(R.id.address_input);
        // When no address is offered (null), the field is left empty for the user to fill.
        final Integer next = network.nextAvailableGroupAddress(network.getSelectedProvisioner());
        if (next != null) {
            addressInput.setText(MeshAddress.formatAddress(next, false));
        }
        // The positive button gets no listener here, because the builder's own handling would
        // close the dialog on any press; the real check is set below, after show(), since
        // getButton only returns the button once the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.action_create_group)
                .setView(view)
                .setPositiveButton(R.string.common_sure, null)
                .setNegativeButton(R.string.common_cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            final String name = nameInput.getText().toString().trim();
            final String text = addressInput.getText().toString().trim();
            // Accepts one to four hex digits, e.g. "c001" gives 0xC001 = 49153; anything else,
            // such as an empty field or "12345", becomes -1 and fails the range check below.
            final int address = text.matches("[0-9a-fA-F]{1,4}") ? Integer.parseInt(text, 16) : -1;
            nameLayout.setError(name.isEmpty() ? getString(R.string.error_empty_group_name) : null);
            // The address must lie in 0xC000..0xFEFF, so 0xBFFF and 0xFF00 are both refused.
            addressLayout.setError(address < 0xC000 || address > 0xFEFF ? getString(R.string.error_group_address) : null);
            // Both errors are set before returning, so every wrong field is marked at once and a
            // corrected field has its old error cleared.
            if (nameLayout.getError() != null || addressLayout.getError() != null) {
                return;
            }
            // A null from addGroup is reported as the address already being in use.
            if (network.addGroup(name, address) == null) {
                addressLayout.setError(getString(R.string.error_group_address_in_use));
            } else {
                dialog.dismiss();
            }
        });
    }

    private void confirmDelete(final Group group) {
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.title_delete_group, group.getName()))
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    // A false result from removeGroup is reported as the group still having
                    // subscribed models.
                    if (!mViewModel.getNetworkLiveData().getMeshNetwork().removeGroup(group)) {
                        Toast.makeText(requireContext(), R.string.error_group_subscribed, Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    private class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mesh_group_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final Group group = mGroups.get(position);
            ((TextView) holder.itemView.findViewById(R.id.mesh_group_item_name_tv)).setText(group.getName());
            ((TextView) holder.itemView.findViewById(R.id.mesh_group_item_addr_tv)).setText(MeshAddress.formatAddress(group.getAddress(), true));
            // GroupControlsActivity looks the group up again in the network by this address.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(requireContext(), GroupControlsActivity.class)
                    .putExtra(GroupControlsActivity.EXTRA_GROUP_ADDRESS, group.getAddress())));
            // Returning true consumes the long press so it is not also taken as a tap.
            holder.itemView.setOnLongClickListener(v -> {
                confirmDelete(group);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return mGroups.size();
        }
    }
}
