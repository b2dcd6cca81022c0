/*
 * Adds, deletes or updates a network key on the target node, using parameters typed or generated
 * as hex in the raw-data editor. Choosing a key in the selector dialog fills that editor with its
 * two-byte index, low byte first, followed by its 16 key bytes. Each button then parses the editor
 * into a fixed-size buffer and sends it under its own opcode, disabling the controls. Replies with
 * opcode 32836 re-enable the controls and are shown through onRxStatus, which also decodes the
 * index list carried under opcode 32835.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.view.View;
import android.widget.Button;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.NetKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.NetworkKeyAdapter;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.GenericSelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.KeyIndexPackUtil;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.util.ArrayList;

import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class ConfigNetKey extends AbsGenericValueConfigItem implements NetworkKeyAdapter.OnItemClickListener {
    private GenericSelectHolder keySelector;
    private Button addBtn;
    private Button delBtn;
    private Button updateBtn;

    /**
     * The last key picked in the dialog; it is only stored, because the messages are built from
     * the editor text.
     */
    private NetworkKey selectNetKey;

    @Override
    public String getName() {
        return "Config NetKey";
    }

    @Override
    void initOpCode() {
        // Get and set share one opcode; 32835 is the reply that onRxStatus decodes as a list of
        // key indexes.
        opcodeForGet = 32834;
        opcodeForSet = 32834;
        opcodeForStatus = 32835;
    }

    @Override
    protected int getLayout() {
        return R.layout.cfg_item_netkey;
    }

    @Override
    protected void initView() {
        super.initView();
        valueGetCaptionTv.setText(R.string.mesh_result);
        valueTv.setText(R.string.common_not_available);
        valueSetCaptionTv.setText(R.string.mesh_param_raw_data);
        valueSetCb.setVisibility(View.GONE);
        valueSetEd.setVisibility(View.VISIBLE);
        valueSetBtn.setVisibility(View.GONE);

        keySelector = new GenericSelectHolder()
                .attachView(getContentView())
                .setCaption(R.string.mesh_network_key)
                .setOnClickListener(this);
        // The selector shows only its select button, which opens the key dialog.
        keySelector.actionBtn.setVisibility(View.GONE);

        addBtn = findViewById(R.id.cfg_item_netkey_add_btn);
        delBtn = findViewById(R.id.cfg_item_netkey_del_btn);
        updateBtn = findViewById(R.id.cfg_item_netkey_update_btn);
        addBtn.setOnClickListener(new ClickDebounceHelper(this));
        delBtn.setOnClickListener(new ClickDebounceHelper(this));
        updateBtn.setOnClickListener(new ClickDebounceHelper(this));
    }

    @Override
    protected void enableUI(boolean enable) {
        // Disabling also clears the previous result, so stale output is not shown while waiting.
        if (!enable) valueTv.setText(R.string.common_not_available);
        valueGetBtn.setEnabled(enable);
        addBtn.setEnabled(enable);
        delBtn.setEnabled(enable);
        updateBtn.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // Neither the dialog nor any request goes ahead when isUnavailableDst reports no usable
        // destination.
        if (isUnavailableDst()) return;
        super.onClick(v);
        if (v == keySelector.selectBtn) {
            NetKeySelectorDialog dialog = new NetKeySelectorDialog();
            dialog.show(hostActivity).setClickListener(this);
        } else if (v == addBtn) {
            // NetKeyIndex:2 + NetKey:16
            byte[] param = new byte[18];
            // Exactly 18 bytes must be parsed; shorter input shows an error and sends nothing.
            if (HexInputUtil.strToHex(valueSetEd.getText().toString(), param, 0, param.length) != param.length) {
                ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
                return;
            }
            sendMsg(32832, param);
        } else if (v == delBtn) {
            // NetKeyIndex:2
            byte[] param = new byte[2];
            // Delete needs exactly the 2-byte key index.
            if (HexInputUtil.strToHex(valueSetEd.getText().toString(), param, 0, param.length) != param.length) {
                ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
                return;
            }
            sendMsg(32833, param);
        } else if (v == updateBtn) {
            // NetKeyIndex:2 + NewNetKey:16
            byte[] param = new byte[18];
            if (HexInputUtil.strToHex(valueSetEd.getText().toString(), param, 0, param.length) != param.length) {
                ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
                return;
            }
            sendMsg(32837, param);
        }
    }

    private void sendMsg(int opCode, byte[] param) {
        // All three requests expect 32836 in reply, which onMeshMessageReceived watches for.
        ConfigGenericValueSet message = new ConfigGenericValueSet(opCode)
                .setResponseStatusOpCode(32836)
                .setParameters(param);
        enableUI(false);
        sendMeshMessage(message);
    }

    @Override
    public void onItemClick(int position, NetworkKey entity) {
        HexStringBuilder builder = new HexStringBuilder();
        // The selector displays the key name and its bytes as hex.
        keySelector.setNameValue(entity.getName(), builder.append(entity.getKey()).toString());
        selectNetKey = entity;

        // NetKeyIndex:2 + NetKey:16
        builder.clear();
        // The index is written low byte first, so index 0x0102 gives 02 01, followed by the 16 key
        // bytes; this is the 18-byte layout that add and update parse.
        builder.append(entity.getKeyIndex() & 0xFF, 1);
        builder.append((entity.getKeyIndex() >> 8) & 0xFF, 1);
        builder.append(entity.getKey());
        valueSetEd.setText(builder);
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        super.onMeshMessageReceived(src, meshMessage);
        // Only ConfigGenericValueStatus replies with opcode 32836 are handled here, and the UI
        // update is posted to the main thread.
        if (!(meshMessage instanceof ConfigGenericValueStatus)) return;
        ConfigGenericValueStatus status = (ConfigGenericValueStatus) meshMessage;
        if (status.getOpCode() == 32836)
            runOnUiThread(() -> {
                enableUI(true);
                onRxStatus(status);
            });
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        HexStringBuilder builder = new HexStringBuilder();
        byte[] data = status.getParameters();
        builder.append("Raw: ").append(data);
        // A 32835 reply carries packed key indexes starting at byte 0; any other reply is read as
        // a status byte plus a 2-byte index.
        if (status.getOpCode() == 32835) {
            ArrayList<Integer> indexList = KeyIndexPackUtil.unpack(data, 0);
            builder.newLine().append("NetKeyIndexes: ");
            for (Integer idx : indexList) {
                builder.newLine().Ox().append(idx, 2);
            }
        } else {
            // Status is the first byte, followed by the 2-byte key index
            builder.newLine().append("Status: ").Ox().append(data[0]).comment(status.getStatusCodeName());
            // Index bytes 1..2 are little-endian, so byte 2 is printed first to show the value
            // high byte first.
            builder.newLine().append("NetKeyIndex: ").Ox().append(data[2]).append(data[1]);
        }
        valueTv.setText(builder);
    }
}
