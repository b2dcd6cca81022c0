/*
 * Lets the user add, delete, update and query the application keys of a target mesh node by
 * sending config messages built from raw hex parameters, then shows the decoded reply. setTarget
 * preselects the node's first added net key and app key. initView shows whichever keys are
 * selected when it runs and seeds the get-parameter field from the net key index. Picking a key in
 * either selector dialog rebuilds the 19-byte hex field for add, delete and update. Each of those
 * three sends disables the UI, which is enabled again when a 0x8003 or 0x8002 status arrives and
 * onRxStatus renders it.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshAppKeyAdapter;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshAppKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.NetKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.NetworkKeyAdapter;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.GenericSelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputFilter;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.KeyIndexPackUtil;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.HexUtil;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * Config item for the AppKey of a node.
 * - Send:
 *    - 0x0000/Config AppKey Add
 *    - 0x8000/Config AppKey Delete
 *    - 0x0001/Config AppKey Update
 * - Get:
 *    - 0x8001/Config AppKey Get
 * - Receive:
 *    - 0x8003/reply to Add, Delete and Update
 *    - 0x8002/reply to Get
 *
 */
public class ConfigAppKey extends AbsGenericValueConfigItem implements NetworkKeyAdapter.OnItemClickListener, MeshAppKeyAdapter.AppKeySelectListener {
    /**
     * Key selectors. Their select buttons open the net key and app key dialogs from onClick, and
     * the dialogs call back into onItemClick and onAppKeySelected.
     */
    private GenericSelectHolder netKeySelector;
    private GenericSelectHolder appKeySelector;
    private Button addBtn;
    private Button delBtn;
    private Button updateBtn;
    /**
     * Holds the two-byte parameter for the get message as four hex digits. It is seeded from the
     * selected net key index.
     */
    private EditText rawDataForGetEd;

    /**
     * These stay null until setTarget finds keys on the node or the user picks one.
     * updateValueSetEd uses index 0 for a null key, and initView shows a selector value only when
     * its key is non-null.
     */
    private NetworkKey selectNetKey;
    private ApplicationKey selectAppKey;

    @Override
    public String getName() {
        return "Config AppKey";
    }

    @Override
    void initOpCode() {
        // The get and status opcodes are used by the base class. Add, delete and update go through
        // sendMsg with their own opcodes instead.
        opcodeForGet = 0x8001;
        opcodeForSet = 0x8001;
        opcodeForStatus = 0x8002;
    }


    @Override
    public void setTarget(int nodeAddr, int elementAddr, int modelId) {
        super.setTarget(nodeAddr, elementAddr, modelId);
        // Preselect the first net key and app key added to the target node
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        // When there is no network or no node for the address, the current selections are left as
        // they were.
        if(meshNetwork == null)return;
        ProvisionedMeshNode node = meshNetwork.getNode(targetNodeAddr);
        if(node == null)return;
        List<NodeKey> keys = node.getAddedNetKeys();
        // Only the first added key is used. An empty list leaves the selection unchanged.
        if(keys.size() > 0) {
            NodeKey key = keys.get(0);
            selectNetKey = meshNetwork.getNetKey(key.getIndex());
        }
        keys = node.getAddedAppKeys();
        if(keys.size() > 0) {
            NodeKey key = keys.get(0);
            selectAppKey = meshNetwork.getAppKey(key.getIndex());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.cfg_item_appkey;
    }

    @Override
    protected void initView() {
        super.initView();
        valueGetCaptionTv.setText(R.string.mesh_result);
        valueTv.setText(R.string.common_not_available);
        valueSetCaptionTv.setText(R.string.mesh_param_raw_data);
        // The raw hex field replaces the checkbox. The generic set button is hidden because the
        // add, delete and update buttons do the sending.
        valueSetCb.setVisibility(View.GONE);
        valueSetEd.setVisibility(View.VISIBLE);
        valueSetBtn.setVisibility(View.GONE);

        netKeySelector = new GenericSelectHolder().attachView(getContentView(), R.id.cfg_item_appkey_nid)
                .setCaption(R.string.mesh_network_key).setOnClickListener(this);
        netKeySelector.actionBtn.setVisibility(View.GONE);
        if(selectNetKey != null)netKeySelector.setNameValue(selectNetKey.getName(), HexUtil.encodeHexStr(selectNetKey.getKey(), false));
        appKeySelector = new GenericSelectHolder().attachView(getContentView(), R.id.cfg_item_appkey_aid)
                .setCaption(R.string.mesh_app_key).setOnClickListener(this);
        appKeySelector.actionBtn.setVisibility(View.GONE);
        if(selectAppKey != null)appKeySelector.setNameValue(selectAppKey.getName(), HexUtil.encodeHexStr(selectAppKey.getKey(), false));
        addBtn = (Button) findViewById(R.id.cfg_item_appkey_add_btn);
        delBtn = (Button) findViewById(R.id.cfg_item_appkey_del_btn);
        updateBtn = (Button) findViewById(R.id.cfg_item_appkey_update_btn);
        // Each debounced listener forwards to this item's onClick, which tells the buttons apart
        // by view identity.
        addBtn.setOnClickListener(new ClickDebounceHelper(this));
        delBtn.setOnClickListener(new ClickDebounceHelper(this));
        updateBtn.setOnClickListener(new ClickDebounceHelper(this));

        rawDataForGetEd = (EditText) findViewById(R.id.cfg_item_appkey_raw_data_for_get_ed);
        // The hex filter together with the length limit of 4 caps input at two bytes. This matches
        // the 2-byte buffer in onCreateGetMessage.
        InputFilter[] filters = {new HexInputFilter(), new InputFilter.LengthFilter(4)};
        rawDataForGetEd.setFilters(filters);
        // The key index is byte-swapped over 2 bytes before formatting, so the field carries it in
        // the reverse byte order.
        if(selectNetKey != null)rawDataForGetEd.setText(new HexStringBuilder().append(EndianUtil.changeEndian(selectNetKey.getKeyIndex(), 2), 2));
    }

    @Override
    protected void enableUI(boolean enable) {
        // Disabling also clears the result text, so a stale reply is not shown while a new one is
        // awaited.
        if(!enable)valueTv.setText(R.string.common_not_available);
        valueGetBtn.setEnabled(enable);
        addBtn.setEnabled(enable);
        delBtn.setEnabled(enable);
        updateBtn.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // Nothing is handled, not even the key selectors, while the destination is unavailable.
        if(isUnavailableDst())return;
        super.onClick(v);

        if(v == netKeySelector.selectBtn) {
            new NetKeySelectorDialog().show(hostActivity).setClickListener(this);
        } else if(v == appKeySelector.selectBtn) {
            new MeshAppKeySelectorDialog().show(hostActivity).setItemClickListener(this);
        } else if(v == addBtn) {
            // 19 bytes are 3 bytes of packed net and app key indexes plus the 16-byte key, the
            // layout that updateValueSetEd writes. Unless strToHex fills exactly 19 bytes, a toast
            // is shown and nothing is sent.
            byte[] buf = new byte[19];
            int res = HexInputUtil.strToHex(valueSetEd.getText().toString(), buf, 0, buf.length);
            if(res != buf.length) {
                ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
                return;
            }
            sendMsg(0, buf);
        } else if (v == delBtn) {
            // Delete carries only the 3-byte packed index pair from the start of the same field.
            byte[] buf = new byte[3];
            int res = HexInputUtil.strToHex(valueSetEd.getText().toString(), buf, 0, buf.length);
            if(res != buf.length) {
                ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
                return;
            }
            sendMsg(0x8000, buf);
        } else if (v == updateBtn) {
            // Update uses the same 19-byte layout as add and differs only in opcode 1.
            byte[] buf = new byte[19];
            int res = HexInputUtil.strToHex(valueSetEd.getText().toString(), buf, 0, buf.length);
            if(res != buf.length) {
                ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
                return;
            }
            sendMsg(1, buf);
        }
    }

    /**
     * All three commands expect status 0x8003. The UI stays disabled until onMeshMessageReceived
     * sees that status or 0x8002.
     */
    private void sendMsg(int opcode, byte[] msgBuf) {
        ConfigGenericValueSet msg = new ConfigGenericValueSet(opcode).setResponseStatusOpCode(0x8003).setParameters(msgBuf);
        enableUI(false);
        sendMeshMessage(msg);
    }

    @Nullable
    @Override
    protected ConfigGenericValueGet onCreateGetMessage() {
        // When the field does not hold exactly two bytes of hex, a toast is shown and null is
        // returned.
        byte[] buf = new byte[2];
        int res = HexInputUtil.strToHex(rawDataForGetEd.getText().toString(), buf, 0, buf.length);
        if(res != buf.length) {
            ToastUtil.error(rawDataForGetEd.getContext(), R.string.mesh_invalid_hex_value).show();
            return null;
        }
        return newGetMsg().setParameters(buf);
    }

    @Override
    public void onItemClick(int position, NetworkKey item) {
        // Choosing a net key also refreshes the get parameter with its swapped index and rebuilds
        // the set field.
        selectNetKey = item;
        netKeySelector.setNameValue(item.getName(), HexUtil.encodeHexStr(item.getKey(), false));
        rawDataForGetEd.setText(new HexStringBuilder().append(EndianUtil.changeEndian(selectNetKey.getKeyIndex(), 2), 2));
        updateValueSetEd();
    }

    @Override
    public void onAppKeySelected(int pos, ApplicationKey key) {
        selectAppKey = key;
        appKeySelector.setNameValue(key.getName(), HexUtil.encodeHexStr(key.getKey(), false));
        updateValueSetEd();
    }

    /**
     * Rebuilds the set field. Bytes 0–2 hold the net and app key indexes packed by
     * KeyIndexPackUtil, with 0 for a missing key. Bytes 3–18 hold the app key, or stay zero when
     * no app key is selected.
     */
    private void updateValueSetEd() {
        HexStringBuilder sb = new HexStringBuilder();
        byte[] buf = new byte[19];
        int net = selectNetKey == null ? 0 : selectNetKey.getKeyIndex();
        int app = selectAppKey == null ? 0 : selectAppKey.getKeyIndex();
        KeyIndexPackUtil.pack(net, app, buf, 0);
        // Copies exactly 16 bytes, the application key length assumed by the 19-byte buffer.
        if(selectAppKey != null)System.arraycopy(selectAppKey.getKey(), 0, buf, 3, 16);
        sb.append(buf);
        valueSetEd.setText(sb);
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        super.onMeshMessageReceived(src, meshMessage);
        // Other statuses are ignored, which leaves the UI disabled. Work for matching replies is
        // posted to the UI thread because it touches views.
        if(meshMessage instanceof ConfigGenericValueStatus) {
            final int opCode = ((ConfigGenericValueStatus) meshMessage).getOpCode();
            if(opCode != 0x8003 && opCode != 0x8002)return;
            runOnUiThread(()-> {
                enableUI(true);
                onRxStatus((ConfigGenericValueStatus) meshMessage);
            });
        }
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        // For 0x8002 the layout is a status byte, a 2-byte net key index low byte first, and then
        // the packed app key indexes. For the other accepted status, a status byte is followed by
        // one packed net and app index pair.
        HexStringBuilder sb = new HexStringBuilder();
        byte[] data = status.getParameters();
        sb.append("Raw: ").append(data);
        if(status.getOpCode() == 0x8002) {
            int cur = 0;
            sb.newLine().append("Status: ").Ox().append(data[cur++]).comment(status.getStatusCodeName());
            // Little-endian index shown high byte first
            sb.newLine().append("NetKeyIndex: ").Ox().append(data[cur + 1]).append(data[cur]);
            cur += 2;
            // The packed app key indexes begin at offset 3, after the status byte and the net key
            // index.
            ArrayList<Integer> keys = KeyIndexPackUtil.unpack(data, cur);
            sb.newLine().append("AppKeyIndexes: ");
            if(keys.size() > 0) {
                for (Integer key : keys) {
                    sb.newLine().Ox().append(key, 2);
                }
            } else {
                sb.append("None");
            }
        } else {
            int cur = 0;
            sb.newLine().append("Status: ").Ox().append(data[cur++]).comment(status.getStatusCodeName());
            ArrayList<Integer> keys = KeyIndexPackUtil.unpack(data, cur++);
            // The unpacked pair yields the net key index first and the app key index second.
            sb.newLine().append("NetKeyIndex: ").Ox().append(keys.get(0), 2);
            sb.newLine().append("AppKeyIndex: ").Ox().append(keys.get(1), 2);
        }

        valueTv.setText(sb);
    }
}
