/*
 * Edits the filter of the connected proxy: buttons choose white list, black list or off, a dialog
 * adds a hexadecimal address, and a list shows the addresses, which can be removed through the
 * adapter. Each change is sent as a proxy configuration message through the shared mesh manager
 * and also applied to the list returned by the view model, and the adapter is notified so the list
 * redraws. mShown keeps a copy of that list from before each change, because the adapter's removal
 * callback gives only positions. The buttons follow the proxy connection, and incoming filter
 * status messages replace the status text.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigAddAddressToFilter;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigFilterStatus;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigRemoveAddressFromFilter;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigSetFilterType;
import no.nordicsemi.android.meshprovisioner.utils.AddressArray;
import no.nordicsemi.android.nrfmeshprovisioner.adapter.FilterAddressAdapter1;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel;

/**
 * Sets the proxy filter of the connected proxy node.
 */
public class ProxyFilterFragment extends Fragment implements Injectable {

    /**
     * onCreateView builds the view model from this factory, so injection has to happen before the
     * view is created.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    Button actionEnableWhiteList;
    Button actionEnableBlackList;
    Button actionDisable;
    Button actionAddFilterAddress;
    Button actionClearFilterAddress;
    CardView mProxyFilterCard;

    private SharedViewModel mViewModel;
    private TextView mStatusView;
    private FilterAddressAdapter1 mAdapter;
    /**
     * The filter's addresses, which the chips show and edit.
     */
    private ArrayList<AddressArray> mAddresses;
    /**
     * The addresses as the chips showed them last, to tell which one a chip's delete removed.
     */
    private final List<AddressArray> mShown = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_proxy_filter, container, false);
        ButterKnife.bind(this, root);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SharedViewModel.class);
        mStatusView = root.findViewById(R.id.proxy_filter_status);
        // The adapter is given this same list object, so adding to or clearing mAddresses changes
        // what it shows once it is notified.
        mAddresses = mViewModel.getProxyFilterAddresses();
        mAdapter = new FilterAddressAdapter1(requireContext(), mAddresses);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                // Removal notifications carry only positions, so the removed addresses are read by
                // position from the last snapshot; for example, with [A, B, C] shown, a removal at
                // position 1 with count 1 sends a remove for [B]. The sublist is copied so that
                // the message is not affected when showAddresses clears and refills mShown right
                // after.
                send(new ProxyConfigRemoveAddressFromFilter(new ArrayList<>(mShown.subList(positionStart, positionStart + itemCount))));
                showAddresses();
            }
        });
        final RecyclerView list = root.findViewById(R.id.recycler_view_addresses);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(mAdapter);
        // Takes the first snapshot into mShown and hides the card while the adapter reports no
        // items.
        showAddresses();

        actionEnableWhiteList.setOnClickListener(v -> setFilterType(ProxyConfigSetFilterType.WHITE_LIST_FILTER));
        actionEnableBlackList.setOnClickListener(v -> setFilterType(ProxyConfigSetFilterType.BLACK_LIST_FILTER));
        // an empty black list lets everything through
        actionDisable.setOnClickListener(v -> setFilterType(ProxyConfigSetFilterType.BLACK_LIST_FILTER));
        actionAddFilterAddress.setOnClickListener(v -> showAddAddressDialog());
        // One remove message carries every current address; the list is copied first because it is
        // cleared right after, and the adapter then redraws everything.
        actionClearFilterAddress.setOnClickListener(v -> {
            send(new ProxyConfigRemoveAddressFromFilter(new ArrayList<>(mAddresses)));
            mAddresses.clear();
            mAdapter.notifyDataSetChanged();
            showAddresses();
        });

        // All five action buttons follow the proxy connection; while disconnected the status line
        // asks the user to connect, and on connect it is blanked until a filter status arrives.
        mViewModel.isConnectedToProxy().observe(getViewLifecycleOwner(), connected -> {
            for (Button button : new Button[]{actionEnableWhiteList, actionEnableBlackList, actionDisable, actionAddFilterAddress, actionClearFilterAddress}) {
                button.setEnabled(connected);
            }
            mStatusView.setText(connected ? null : getString(R.string.mesh_please_connect_proxy));
        });
        // Only filter status messages are handled here; the text names white list when the type
        // equals the white-list constant and black list for any other value, together with the
        // list size the proxy reports.
        mViewModel.getMeshMessage().observe(getViewLifecycleOwner(), meshMessage -> {
            if (meshMessage instanceof ProxyConfigFilterStatus) {
                final ProxyConfigFilterStatus status = (ProxyConfigFilterStatus) meshMessage;
                mStatusView.setText(getString(R.string.proxy_filter_status, getString(status.getFilterType() == ProxyConfigSetFilterType.WHITE_LIST_FILTER
                        ? R.string.action_white_list : R.string.action_black_list), status.getListSize()));
            }
        });
        return root;
    }

    /**
     * Sets the filter type, which empties the filter.
     */
    private void setFilterType(final int filterType) {
        send(new ProxyConfigSetFilterType(filterType));
        // The local list is emptied to match the proxy without sending any remove messages.
        mAddresses.clear();
        mAdapter.notifyDataSetChanged();
        showAddresses();
    }

    private void showAddAddressDialog() {
        final View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_fragment_filter_address, null);
        final TextInputLayout layout = view.findViewById(R.id.text_input_layout);
        final EditText input = view.findViewById(R.id.text_input);
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.action_add_address)
                .setView(view)
                .setPositiveButton(R.string.common_sure, null)
                .setNegativeButton(R.string.common_cancel, null)
                .show();
        // The positive button's listener is set after show(), because a listener given to the
        // builder would always dismiss the dialog; set this way, invalid input keeps the dialog
        // open and shows an error.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            final String text = input.getText().toString().trim();
            // Accepts one to four hex digits, so 0x0001 to 0xFFFF; any other text, and the value 0
            // itself, ends up as 0 and is rejected; for example "c001" gives 49153, while "12345"
            // and "g1" are rejected.
            final int address = text.matches("[0-9a-fA-F]{1,4}") ? Integer.parseInt(text, 16) : 0;
            if (address == 0) {
                layout.setError(getString(R.string.error_filter_address));
                return;
            }
            // The 16-bit address is passed low byte first and high byte second; for 0xC001 that is
            // 0x01 then 0xC0.
            final AddressArray added = new AddressArray((byte) address, (byte) (address >> 8));
            send(new ProxyConfigAddAddressToFilter(Collections.singletonList(added)));
            mAddresses.add(added);
            // The address was appended at the end, so only that last position is reported as
            // inserted.
            mAdapter.notifyItemInserted(mAddresses.size() - 1);
            showAddresses();
            dialog.dismiss();
        });
    }

    /**
     * Refreshes the snapshot that the removal callback reads, so it has to run after every change
     * to mAddresses.
     */
    private void showAddresses() {
        mShown.clear();
        mShown.addAll(mAddresses);
        mProxyFilterCard.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The message is dropped unless the connection value is exactly true, which includes a null
     * value; the callers update the local list either way.
     */
    private void send(final ProxyConfigMessage message) {
        if (Boolean.TRUE.equals(mViewModel.isConnectedToProxy().getValue())) {
            // 0x0000 is the unassigned address in Bluetooth mesh; proxy configuration messages are
            // sent to it because the connected proxy itself handles them.
            SingletonMgr.getMeshManagerApi().createMeshPdu(0x0000, message);
        }
    }
}
