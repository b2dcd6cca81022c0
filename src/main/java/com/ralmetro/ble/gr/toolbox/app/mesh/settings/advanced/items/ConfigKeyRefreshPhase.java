/*
 * Reuses the node identity item's network key selection and checkbox to query and set a key
 * refresh phase. The top byte of the Status value is read as the phase. The Set message carries
 * the chosen key's packed index plus a transition byte.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.KeyIndexPackUtil;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;

public class ConfigKeyRefreshPhase extends ConfigNodeIdentity {


    @Override
    public String getName() {
        return "Config Key Refresh Phase";
    }


    @Override
    void initOpCode() {
        opcodeForGet = 32789;
        opcodeForStatus = 32791;
        opcodeForSet = 32790;
    }

    @Override
    protected void initView() {
        super.initView();

        valueSetCb.setText(R.string.mesh_select_transition);
    }

    /**
     * Only the high byte of getValue() picks the text; for example, 0x01000000 maps to the first
     * phase. Any other high byte prints the whole value in decimal as prohibited.
     */
    @Override
    void onRxStatus(ConfigGenericValueStatus statusMsg) {
        int val = statusMsg.getValue();
        int phase = val & 0xff000000;
        switch (phase) {
            case 0x00000000:
                valueTv.setText("0x00: Normal operation; Key Refresh procedure is not active");
                break;
            case 0x01000000:
                valueTv.setText("0x01: First phase of Key Refresh procedure");
                break;
            case 0x02000000:
                valueTv.setText("0x02: Second phase of Key Refresh procedure");
                break;
            default:
                valueTv.setText("Prohibited #" + val);
        }
    }

    @Nullable
    @Override
    protected ConfigGenericValueSet onCreateSetMessage() {
        // Needs a key chosen through the inherited selector; without one an error toast is shown
        // and null is returned, so nothing is sent.
        if (selectNetworkKey != null) {
            byte[] params = new byte[3];
            KeyIndexPackUtil.pack(selectNetworkKey.getKeyIndex(), params, 0);
            // Byte 2 holds the transition: 3 when the checkbox is checked, else 2. Bytes 0-1 hold
            // the key index packed by KeyIndexPackUtil.
            params[2] = (byte) (valueSetCb.isChecked() ? 3 : 2);
            return newSetMsg().setParameters(params).setResponseStatusOpCode(opcodeForStatus);
        } else {
            ToastUtil.error(valueTv.getContext(), R.string.mesh_select_netkey).show();
            return null;
        }
    }
}
