/*
 * Shows and sets a node's friend feature through a checkbox labelled in initView. Set messages are
 * built to expect status 0x8011, and onRxStatus maps the reported value to text and to the
 * checkbox state.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;

/**
 * Config item for the friend state.
 * - Send:
 *    - 0x8010/Config Friend Set
 * - Get:
 *    - 0x800F/Config Friend Get
 * - Receive:
 *    - 0x8011/Config Friend Status
 *
 */
public class ConfigFriend extends AbsGenericValueConfigItem {


    @Override
    public String getName() {
        return "Config Friend";
    }

    @Override
    void initOpCode() {
        opcodeForGet = 0x800F;
        opcodeForStatus = 0x8011;
        opcodeForSet = 0x8010;
    }

    @Override
    protected void initView() {
        super.initView();
        valueSetCb.setText(R.string.mesh_enable_friend);
    }

    @Override
    protected ConfigGenericValueSet newSetMsg() {
        // Attaches the status opcode so each set message expects 0x8011 in reply.
        return super.newSetMsg().setResponseStatusOpCode(opcodeForStatus);
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        switch (status.getValue()) {
            case 0x00:
                valueTv.setText("disabled");
                valueSetCb.setChecked(false);
                break;
            case 0x01:
                valueTv.setText("enabled");
                valueSetCb.setChecked(true);
                break;
            // Value 2 means the feature is not supported, so the checkbox is cleared rather than
            // left checked.
            case 0x02:
                valueTv.setText("not supported");
                valueSetCb.setChecked(false);
                break;
            default:
                // Values 3 and above are shown as RFU with the raw number, and the checkbox is
                // cleared.
                valueTv.setText("RFU #" + (status.getValue()));
                valueSetCb.setChecked(false);
                break;
        }
    }
}
