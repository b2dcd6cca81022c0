/*
 * Shows and sets a node's beacon state through a checkbox whose label is set in onCreate. Set
 * messages are built to expect status 0x800B. onRxStatus maps 0 and 1 to text and to the checkbox
 * state, and reports any other value as prohibited.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.IConfigItem;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;

/**
 * Config item for the beacon state.
 * - Send:
 *    - 0x800A/Config Beacon Set
 * - Get:
 *    - 0x8009/Config Beacon Get
 * - Receive:
 *    - 0x800B/Config Beacon Status
 *
 */
public class ConfigBeacon extends AbsGenericValueConfigItem {

    @Override
    public void onCreate(Activity host, ViewGroup container, IConfigItem.IProgressReporter reporter) {
        super.onCreate(host, container, reporter);
        valueSetCb.setText(R.string.mesh_enable_beacon);
    }

    @Override
    public String getName() {
        return "Config Beacon";
    }

    @Override
    void initOpCode() {
        opcodeForGet = 0x8009;
        opcodeForStatus = 0x800B;
        opcodeForSet = 0x800A;
    }

    @Override
    protected ConfigGenericValueSet newSetMsg() {
        // Attaches the status opcode so each set message expects 0x800B in reply.
        return super.newSetMsg().setResponseStatusOpCode(opcodeForStatus);
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        // The checkbox mirrors the reported state, so a later set starts from what the node last
        // reported.
        switch (status.getValue()) {
            case 0x00:
                valueTv.setText("Not broadcasting");
                valueSetCb.setChecked(false);
                break;
            case 0x01:
                valueTv.setText("Broadcasting");
                valueSetCb.setChecked(true);
                break;
            default:
                // Every value above 1 falls here, and the checkbox is cleared rather than left
                // showing enabled.
                valueTv.setText("Prohibited #" + (status.getValue()));
                valueSetCb.setChecked(false);
                break;
        }
    }
}
