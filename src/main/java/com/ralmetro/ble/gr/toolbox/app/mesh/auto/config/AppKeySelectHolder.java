/*
 * Binds a label and a button to a selectable application key of the current mesh network.
 * Attaching sets a debounced click listener that opens a dialog listing the network's app keys.
 * When a label is present, attaching also preselects the first key. Choosing a row stores the key
 * and refreshes the label. The network comes from SingletonMgr's MeshManagerApi, so
 * SingletonMgr.setup must have run before attaching or showing.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;
import com.ralmetro.ble.libuihelper.dialog.EasySelectDialog;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;

public class AppKeySelectHolder {
    public TextView nameTv;
    public View showBtn;
    public ApplicationKey selectedKey;
    public final EasySelectDialog<ApplicationKey> dialog;

    private static final String TAG_NAME = "name";
    private static final String TAG_SELECT = "select";
    private HexStringBuilder stringBuilder = new HexStringBuilder(8);

    public AppKeySelectHolder(Context ctx) {
        // Each row shows the key name as its caption and the key value as its description. Picking
        // a row goes through setSelectedAppKey, so the label updates at once.
        dialog = new EasySelectDialog<ApplicationKey>(ctx).setConverter((pos, item, caption, desc) -> {
            caption.put(item.getName());
            desc.put(item.getKey());
        }).setListener((pos, item) -> setSelectedAppKey(item));
    }

    /**
     * Looks up child views tagged "name" and "select". If the "name" view is not a TextView,
     * nameTv keeps its earlier value, and that value is passed on to attachByView.
     */
    public AppKeySelectHolder attachByTag(ViewGroup root) {
        View nameView = root.findViewWithTag(TAG_NAME);
        if (nameView instanceof TextView) {
            nameTv = (TextView) nameView;
        }
        showBtn = root.findViewWithTag(TAG_SELECT);
        return attachByView(nameTv, showBtn);
    }

    public AppKeySelectHolder attachByView(TextView nameTv, View showBtn) {
        this.nameTv = nameTv;
        this.showBtn = showBtn;
        if (showBtn != null) {
            showBtn.setOnClickListener(new ClickDebounceHelper(v -> show()));
        }
        if (nameTv != null) {
            // Preselection happens only when a label exists. With no network or an empty key list,
            // selectedKey stays as it was.
            MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
            if (network != null && network.getAppKeys().size() > 0) {
                setSelectedAppKey(network.getAppKeys().get(0));
            }
        }
        return this;
    }

    public void show() {
        MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        List<ApplicationKey> list = null;
        if (network != null) {
            list = network.getAppKeys();
        }
        // A null list is passed when the network has not loaded yet.
        dialog.setItemList(list).setTitle("Select Application Key").show();
    }

    public ApplicationKey getSelectedKey() {
        return selectedKey;
    }

    @SuppressWarnings("UnusedReturnValue")
    public AppKeySelectHolder setSelectedAppKey(ApplicationKey key) {
        selectedKey = key;
        updateView();
        return this;
    }

    public void updateView() {
        if (nameTv != null) {
            // Reuses one builder for every update. With no selected key, the label shows the
            // not-available string.
            stringBuilder.clear().put(selectedKey != null ? selectedKey.getName() : nameTv.getContext().getText(R.string.common_not_available));
            nameTv.setText(stringBuilder);
        }
    }
}
