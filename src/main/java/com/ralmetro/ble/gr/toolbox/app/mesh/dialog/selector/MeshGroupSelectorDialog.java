/*
 * Picker dialog that lists the groups of the current mesh network. Tapping one closes the dialog
 * and hands the group to a listener the caller sets. onCreateView checks for groups first and
 * builds the RecyclerView and MeshGroupSelectorAdapter only when there is at least one group. The
 * dialog registers itself as the adapter's listener and relays selections in onGroupSelected.
 * onStart widens the window to four fifths of the screen width. show(Context) and setClickListener
 * both return the dialog, so they can be chained.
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

import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;

public class MeshGroupSelectorDialog extends DialogFragment implements MeshGroupSelectorAdapter.GroupSelectListener {
    /**
     * Listener supplied by the caller. If it is left null, a tap still dismisses the dialog.
     */
    private MeshGroupSelectorAdapter.GroupSelectListener itemClickListener;
    /**
     * Assigned only when the network has groups. It stays null when the no-data view is shown.
     */
    private MeshGroupSelectorAdapter nodeAdapter;

    public MeshGroupSelectorDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<Group> groups = null;
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        if (meshNetwork != null) {
            groups = meshNetwork.getGroups();
        }

        // A missing network and an empty group list both lead to the no-data layout, and in either
        // case neither the list nor the adapter is created.
        if ((groups == null) || (groups.size() <= 0)) {
            View v = inflater.inflate(R.layout.mesh_info_no_data, container, false);
            return v;
        } else {
            View root = inflater.inflate(R.layout.dialog_key_selector, container, false);
            RecyclerView recyclerView = root.findViewById(R.id.mesh_dialog_key_selector_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));

            nodeAdapter = new MeshGroupSelectorAdapter(this.getActivity());
            // The groups are added before setAdapter, so the adapter needs no change notification.
            nodeAdapter.addItems(groups);
            nodeAdapter.setSelectListener(this);
            recyclerView.setAdapter(nodeAdapter);
            return root;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // This is integer arithmetic: a screen 1080 pixels wide gives 1080 * 4 / 5 = 864 pixels.
        // The height follows the content.
        lp.width = dm.widthPixels * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    public MeshGroupSelectorDialog show(Context host) {
        if (!(host instanceof AppCompatActivity)) {
            // Only AppCompatActivity offers getSupportFragmentManager, so any other Context is
            // rejected with its class name in the message.
            throw new IllegalArgumentException("host is not a AppCompatActivity, but a " + host.getClass().getSimpleName());
        }
        this.show(((AppCompatActivity) host).getSupportFragmentManager(), getClass().getName());
        return this;
    }

    public MeshGroupSelectorDialog setClickListener(MeshGroupSelectorAdapter.GroupSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onGroupSelected(Group element) {
        // Dismissal runs before the relay, so the listener is called once per tap with the dialog
        // already closing.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onGroupSelected(element);
        }
    }
}
