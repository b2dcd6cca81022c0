/*
 * Picker dialog that lists the provisioned nodes of the current mesh network and relays the tapped
 * node to a listener the caller sets. onCreateView takes the network from SingletonMgr, hands its
 * node list to a MeshNodeSelectorAdapter and registers the dialog as the adapter's listener.
 * onNodeSelected dismisses the dialog and forwards the node. onStart sets the window width to four
 * fifths of the screen and lets the height wrap the content. The caller sets its listener with
 * setClickListener and opens the dialog with show(Context); both return the dialog.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class MeshNodeSelectorDialog extends DialogFragment implements MeshNodeSelectorAdapter.OnItemClickListener {
    private MeshNodeSelectorAdapter.OnItemClickListener itemClickListener;
    /**
     * Set only when a network exists. It is created even if the node list then turns out to be
     * empty.
     */
    private MeshNodeSelectorAdapter nodeAdapter;

    public MeshNodeSelectorDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        // Without a network there is nothing to list, so the no-data layout is returned before the
        // list layout is inflated.
        if (meshNetwork == null) {
            return inflater.inflate(R.layout.mesh_info_no_data, container, false);
        }

        View root = inflater.inflate(R.layout.dialog_key_selector, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.mesh_dialog_key_selector_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));

        nodeAdapter = new MeshNodeSelectorAdapter(this.getActivity(), meshNetwork.getNodes());
        nodeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(nodeAdapter);
        // If a network exists but has zero nodes, the no-data layout replaces the list view that
        // was just set up.
        if (nodeAdapter.getItemCount() <= 0) {
            View errorView = inflater.inflate(R.layout.mesh_info_no_data, container, false);
            return errorView;
        }
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returns the framework's default dialog unchanged. All window sizing happens in onStart.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A screen 720 pixels wide gives 720 * 4 / 5 = 576 pixels.
        lp.width = dm.widthPixels * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    public MeshNodeSelectorDialog show(Context host) {
        if (!(host instanceof AppCompatActivity)) {
            // Only AppCompatActivity supplies getSupportFragmentManager. The class name becomes
            // the fragment tag.
            throw new IllegalArgumentException("host is not a AppCompatActivity, but a " + host.getClass().getSimpleName());
        }
        this.show(((AppCompatActivity) host).getSupportFragmentManager(), getClass().getName());
        return this;
    }

    public MeshNodeSelectorDialog setClickListener(MeshNodeSelectorAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onNodeSelected(ProvisionedMeshNode node) {
        // The dialog closes first and then forwards the node, so the caller's listener runs once
        // per tap.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onNodeSelected(node);
        }
    }
}
