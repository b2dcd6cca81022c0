/*
 * Picker dialog that lists the network keys of the current mesh network. A tap on a row's
 * removable view closes the dialog and passes the key and its position to a listener the caller
 * sets. onCreateView reads the network from SingletonMgr, builds a NetworkKeyAdapter from its key
 * list and registers the dialog as the adapter's listener. Unlike the node, group and element
 * pickers, it does not override onStart, so the window keeps its default size.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;

public class NetKeySelectorDialog extends DialogFragment implements NetworkKeyAdapter.OnItemClickListener {
    /**
     * The caller's listener. When it is null, a tap only dismisses the dialog.
     */
    private NetworkKeyAdapter.OnItemClickListener itemClickListener;
    private NetworkKeyAdapter networkKeyAdapter;

    public NetKeySelectorDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        // No network means no keys to list, so the no-data layout is returned straight away.
        if (meshNetwork == null) {
            return inflater.inflate(R.layout.mesh_info_no_data, container, false);
        }

        View root = inflater.inflate(R.layout.dialog_key_selector, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.mesh_dialog_key_selector_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));

        // The adapter copies the key list here, so its row order matches the order getNetKeys
        // returned.
        networkKeyAdapter = new NetworkKeyAdapter(getContext(), meshNetwork.getNetKeys());
        networkKeyAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(networkKeyAdapter);
        // A network with no keys also gets the no-data layout in place of the list.
        if (networkKeyAdapter.getItemCount() <= 0) {
            View errorView = inflater.inflate(R.layout.mesh_info_no_data, container, false);
            return errorView;
        }
        return root;
    }

    public NetKeySelectorDialog show(Context host) {
        // Any Context that is not an AppCompatActivity is rejected, since only that type supplies
        // getSupportFragmentManager here.
        if (!(host instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("host is not a AppCompatActivity, but a " + host.getClass().getSimpleName());
        }
        this.show(((AppCompatActivity) host).getSupportFragmentManager(), getClass().getName());
        return this;
    }

    public NetKeySelectorDialog setClickListener(NetworkKeyAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onItemClick(int position, NetworkKey netKey) {
        // Dismissal comes before the relay. The position passed on is the row index, which equals
        // the key's index in the list getNetKeys returned when the dialog was built.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, netKey);
        }
    }
}
