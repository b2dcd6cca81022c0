/*
 * Queries a low power node's poll timeout by node address, reusing the node identity item's layout
 * with its setter hidden. The key selector row is repurposed to pick a mesh node: onClick opens
 * the node selector and stores the chosen node. onCreateGetMessage then sends that node's unicast
 * address as two bytes. The reply is shown as the node address in hex followed by the timeout in
 * decimal.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.view.View;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshNodeSelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.util.Locale;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class ConfigLPNPollTimeout extends ConfigNodeIdentity {

    /**
     * Null until a node is picked; Get requests are refused while it is null.
     */
    private ProvisionedMeshNode selectNode;

    @Override
    public String getName() {
        return "Config Low Power Node PollTimeout";
    }


    @Override
    void initOpCode() {
        opcodeForGet = 32813;
        opcodeForStatus = 32814;
        // The Set opcode has the same value as the Status opcode; the setter view is hidden in
        // initView.
        opcodeForSet = 32814;
    }

    @Override
    protected void initView() {
        super.initView();
        View setterView = findViewById(R.id.mesh_cfg_inc_value_setter);
        if (setterView != null) {
            setterView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initSelectHolder() {
        // Replaces the inherited selector wiring: clicks are debounced and routed through this
        // item's onClick, and the caption names the LPN address.
        keySelectHolder.setOnClickListener(new ClickDebounceHelper(this));
        keySelectHolder.actionBtn.setVisibility(View.GONE);
        keySelectHolder.captionTv.setText(R.string.mesh_lpn_addr);
    }

    @Nullable
    @Override
    protected ConfigGenericValueGet onCreateGetMessage() {
        if (selectNode != null) {
            return newGetMsg().setParameters(selectNode.getUnicastAddress(), 2);
        } else {
            ToastUtil.error(valueTv.getContext(), R.string.mesh_please_select_node).show();
            return null;
        }
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus statusMsg) {
        byte[] params = statusMsg.getParameters();
        // The address is in bytes 0-1, followed by a three-byte timeout in bytes 2-4; for example,
        // address 0x0005 with timeout 300 shows as "0005  300".
        int lpnAddr = EndianUtil.fromByte(params, 0, 2, false);
        int plTimeout = EndianUtil.fromByte(params, 2, 3, false);
        valueTv.setText(String.format(Locale.US, "%04X  %d", lpnAddr, plTimeout));
    }


    @Override
    public void onClick(View v) {
        // The shared handler processes Get and Set button clicks first; the node selector opens
        // only for the select button.
        handleGetSetBtnClickEvt(v);
        if (v == keySelectHolder.selectBtn) {
            new MeshNodeSelectorDialog().show(hostActivity).setClickListener(
                    node -> {
                        selectNode = node;
                        keySelectHolder.nameTv.setText(node.getNodeName());
                        keySelectHolder.valueTv.setText(String.format(Locale.US, "0x%04X", node.getUnicastAddress()));
                    }
            );
        }
    }
}
