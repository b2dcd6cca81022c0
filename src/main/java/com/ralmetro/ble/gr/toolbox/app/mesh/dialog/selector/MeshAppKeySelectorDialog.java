/*
 * A DialogFragment that lists application keys for the user to pick. The keys come from the
 * constructor or setKeyList; if neither gave a list, onCreateView falls back to the app keys of
 * the current mesh network from SingletonMgr. With no keys it shows a no-data layout instead of
 * the list. A pick dismisses the dialog and then forwards the index and key to itemClickListener.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;

public class MeshAppKeySelectorDialog extends DialogFragment implements MeshAppKeyAdapter.AppKeySelectListener {
    /**
     * Can stay null until onCreateView fills it from the mesh network.
     */
    private List<ApplicationKey> keyList;
    private MeshAppKeyAdapter networkKeyAdapter;
    private MeshAppKeyAdapter.AppKeySelectListener itemClickListener;

    public MeshAppKeySelectorDialog() {
    }

    /**
     * The list is kept by reference and is not saved in the arguments, so a fragment rebuilt
     * through the no-arg constructor falls back to the network's keys.
     */
    public MeshAppKeySelectorDialog(List<ApplicationKey> keyList) {
        this.keyList = keyList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The fallback runs only when no list was given, so an empty list that was given is shown
        // as no data rather than replaced.
        if (keyList == null) {
            MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
            if (meshNetwork != null) {
                keyList = meshNetwork.getAppKeys();
            }
        }

        if (keyList != null && keyList.size() > 0) {
            final View root = inflater.inflate(R.layout.dialog_key_selector, container, false);
            final RecyclerView appKeyRecyclerView = root.findViewById(R.id.mesh_dialog_key_selector_list);
            appKeyRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            appKeyRecyclerView.addItemDecoration(new DividerItemDecoration(appKeyRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
            networkKeyAdapter = new MeshAppKeyAdapter(getContext(), keyList);
            // The dialog itself takes the adapter's clicks, so it can dismiss before the caller's
            // listener runs.
            networkKeyAdapter.setOnItemClickListener(this);
            appKeyRecyclerView.setAdapter(networkKeyAdapter);
            return root;
        } else {
            return inflater.inflate(R.layout.mesh_info_no_data, container, false);
        }
    }

    public MeshAppKeySelectorDialog setKeyList(Collection<ApplicationKey> keyList) {
        // Copies the collection; a null collection throws from the ArrayList constructor.
        this.keyList = new ArrayList<>(keyList);
        return this;
    }

    public MeshAppKeySelectorDialog show(Context host) {
        // Rejects any host that is not an AppCompatActivity, because only that type supplies the
        // support FragmentManager used below.
        if (!(host instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("host is not a AppCompatActivity, but a " + host.getClass().getSimpleName());
        }
        // The class name is used as the fragment tag.
        this.show(((AppCompatActivity) host).getSupportFragmentManager(), this.getClass().getName());
        return this;
    }

    public MeshAppKeySelectorDialog setItemClickListener(MeshAppKeyAdapter.AppKeySelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onAppKeySelected(int index, ApplicationKey networkKey) {
        // The dialog is dismissed before the listener runs, and with no listener set a pick only
        // closes it.
        this.dismiss();
        if (this.itemClickListener != null)
            this.itemClickListener.onAppKeySelected(index, networkKey);
    }
}
