/*
 * Reads and sets a node's default TTL. A numeric text field replaces the checkbox, the typed
 * decimal value is sent as a one-byte parameter, and the reported value is shown or flagged as
 * prohibited.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.IConfigItem;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;

/**
 * Config item for the default TTL state.
 * - Send:
 *    - 0x800D/Config Default TTL Set
 * - Get:
 *    - 0x800C/Config Default TTL Get
 * - Receive:
 *    - 0x800E/Config Default TTL Status
 *
 */
public class ConfigDefaultTTL extends AbsGenericValueConfigItem {

    @Override
    public String getName() {
        return "Config Default TTL";
    }

    @Override
    public void onCreate(Activity host, ViewGroup container, IConfigItem.IProgressReporter reporter) {
        super.onCreate(host, container, reporter);
        valueSetCb.setVisibility(View.GONE);
        valueSetEd.setVisibility(View.VISIBLE);
        // Restricts the keyboard to digits. An empty field can still reach onCreateSetMessage.
        valueSetEd.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    void initOpCode() {
        opcodeForGet = 0x800C;
        opcodeForStatus = 0x800E;
        opcodeForSet = 0x800D;
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        int value = status.getValue();
        // Valid values are 0 and 2 through 127. For example, 5 shows "5", while 1 or 128 shows
        // "Prohibited #1" or "Prohibited #128".
        if((value >= 2 && value <= 127) || value == 0) {
            valueTv.setText(String.valueOf(value));
        } else {
            valueTv.setText("Prohibited #" + value);
        }
    }

    @Nullable
    @Override
    protected ConfigGenericValueSet onCreateSetMessage() {
        try {
            // parseInt throws on empty or oversized text, which is caught below and turned into a
            // toast and a null return. No range check is made before sending.
            int value = Integer.parseInt(valueSetEd.getText().toString());
            return newSetMsg().setParameters(value, 1).setResponseStatusOpCode(opcodeForStatus);
        } catch (NumberFormatException e) {
            ToastUtil.error(valueSetEd.getContext(), "Please input correct value for Default TTL.").show();
            return null;
        }
    }
}
