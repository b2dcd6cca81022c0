/*
 * Reads and sets the node identity state of the target node for one network key. initSelectHolder
 * preselects the node's first added net key from the current mesh network, and the selector dialog
 * can replace it. The get and set builders both refuse to build a message without a selected key.
 * The get request carries the packed key index, the set request adds one byte taken from the
 * checkbox, and onRxStatus maps the top byte of the reply value to a state name.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.view.View;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.NetKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.GenericSelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.KeyIndexPackUtil;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.HexUtil;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class ConfigNodeIdentity extends AbsGenericValueConfigItem {
    protected GenericSelectHolder keySelectHolder;
    /**
     * The key whose index goes into every get and set; it stays null until it is preselected or
     * picked.
     */
    protected NetworkKey selectNetworkKey;

    @Override
    protected int getLayout() {
        return R.layout.cfg_item_simple_value_with_selector;
    }

    @Override
    protected void initView() {
        super.initView();
        valueSetCb.setText(R.string.mesh_start_node_identity);

        keySelectHolder = new GenericSelectHolder();
        keySelectHolder.attachView(contentView);

        initSelectHolder();
    }

    protected void initSelectHolder() {
        // Clicks on the select button reach onClick through the debounce helper.
        keySelectHolder.setOnClickListener(new ClickDebounceHelper(this));
        keySelectHolder.actionBtn.setVisibility(View.GONE);

        // Preselect the first net key added to the target node
        MeshNetwork mesh = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        // Any missing piece (no network, no node for targetNodeAddr, no added keys, or an index
        // the network lacks) leaves the selection null and the selector blank.
        if (mesh != null) {
            ProvisionedMeshNode node = mesh.getNode(targetNodeAddr);
            if (node != null) {
                List<NodeKey> keyList = node.getAddedNetKeys();
                if (keyList.size() > 0) {
                    selectNetworkKey = mesh.getNetKey(keyList.get(0).getIndex());
                    if (selectNetworkKey != null) {
                        keySelectHolder.setNameValue(selectNetworkKey.getName(),
                                HexUtil.encodeHexStr(selectNetworkKey.getKey(), false));
                    }
                }
            }
        }
    }

    @Override
    public String getName() {
        return "Config Node Identity";
    }

    @Override
    void initOpCode() {
        opcodeForGet = 32838;
        opcodeForStatus = 32840;
        opcodeForSet = 32839;
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        int state = status.getValue();
        // Only the highest byte of the value selects the text: 0x01000000 shows Running, and any
        // top byte other than 0, 1 or 2 shows Prohibited with the whole value in decimal.
        switch (state & 0xFF000000) {
            case 0:
                valueTv.setText("Stopped");
                break;
            case 0x01000000:
                valueTv.setText("Running");
                break;
            case 0x02000000:
                valueTv.setText("Not supported");
                break;
            default:
                valueTv.setText("Prohibited #" + state);
                break;
        }
    }

    @Nullable
    @Override
    protected ConfigGenericValueGet onCreateGetMessage() {
        if (selectNetworkKey != null) {
            // The parameters are just the packed index of the selected key.
            byte[] param = KeyIndexPackUtil.pack(selectNetworkKey.getKeyIndex());
            return newGetMsg().setParameters(param);
        } else {
            // Without a key, an error is shown and null is returned instead of a message.
            ToastUtil.error(valueGetBtn.getContext(), R.string.mesh_select_netkey).show();
            return null;
        }
    }

    @Nullable
    @Override
    protected ConfigGenericValueSet onCreateSetMessage() {
        if (selectNetworkKey != null) {
            // The packed key index fills bytes 0..1, and byte 2 is the requested state: 1 when the
            // checkbox is checked, else 0.
            byte[] param = new byte[3];
            KeyIndexPackUtil.pack(selectNetworkKey.getKeyIndex(), param, 0);
            param[2] = (byte) (valueSetCb.isChecked() ? 0x01 : 0x00);
            return newSetMsg()
                    .setParameters(param)
                    .setResponseStatusOpCode(opcodeForStatus);
        } else {
            ToastUtil.error(valueGetBtn.getContext(), R.string.mesh_select_netkey).show();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; only the key selector is handled here.
        super.onClick(v);
        if (v == keySelectHolder.selectBtn) {
            NetKeySelectorDialog dialog = new NetKeySelectorDialog();
            // The picked key replaces any preselected one, and the selector text is updated.
            dialog.show(hostActivity).setClickListener((position, entity) -> {
                selectNetworkKey = entity;
                keySelectHolder.setNameValue(entity.getName(), HexUtil.encodeHexStr(entity.getKey(), false));
            });
        }
    }
}
