/*
 * Shows a picker dialog that lists the elements of every node in the current mesh network and
 * passes the tapped element to a listener the caller sets. onCreateView reads the network from
 * SingletonMgr, fills a MeshElementSelectorAdapter with each node's elements and registers the
 * dialog as the adapter's select listener. onStart then sizes the window. A tap reaches
 * onElementSelected, which closes the dialog and forwards the element. Callers can chain
 * setClickListener and show(Context) in either order, because the listener is read only when a
 * selection happens.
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

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class MeshElementSelectorDialog extends DialogFragment implements MeshElementSelectorAdapter.ElementSelectListener {
    /**
     * The caller's listener. It may stay null, in which case a selection only closes the dialog.
     */
    private MeshElementSelectorAdapter.ElementSelectListener itemClickListener;
    private MeshElementSelectorAdapter nodeAdapter;

    public MeshElementSelectorDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_key_selector, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.mesh_dialog_key_selector_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));

        // Elements are appended node by node in the order getNodes returns the nodes, so every
        // element of the first node comes before any element of the second.
        nodeAdapter = new MeshElementSelectorAdapter(this.getActivity());
        List<ProvisionedMeshNode> nodes = null;
        MeshNetwork mesh = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        if (mesh != null) {
            nodes = mesh.getNodes();
        }
        if (nodes != null) {
            for (ProvisionedMeshNode node : nodes) {
                nodeAdapter.addItems(node.getElements().values());
            }
        }
        nodeAdapter.setSelectListener(this);
        recyclerView.setAdapter(nodeAdapter);
        // The list is empty when there is no network, no nodes, or only nodes without elements. In
        // each case the no-data layout is returned in place of the list.
        if (nodeAdapter.getItemCount() <= 0) {
            View errorView = inflater.inflate(R.layout.mesh_info_no_data, container, false);
            return errorView;
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision. For 1079 pixels this gives 4316 / 5
        // = 863, where dividing first would give 215 * 4 = 860.
        lp.width = dm.widthPixels * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    public MeshElementSelectorDialog show(Context host) {
        if (!(host instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("host is not a AppCompatActivity, but a " + host.getClass().getSimpleName());
        }
        // getSupportFragmentManager exists only on AppCompatActivity, hence the type check above.
        // The fragment tag is this class's full name.
        this.show(((AppCompatActivity) host).getSupportFragmentManager(), getClass().getName());
        return this;
    }

    public MeshElementSelectorDialog setClickListener(MeshElementSelectorAdapter.ElementSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onElementSelected(Element element) {
        // The dialog is dismissed first, so the listener runs with the dialog already closing.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onElementSelected(element);
        }
    }
}
