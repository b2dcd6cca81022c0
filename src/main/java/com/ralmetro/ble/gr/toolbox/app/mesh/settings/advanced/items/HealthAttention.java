/*
 * Reuses the Health Period get/set screen for the attention value. Its initOpCode supplies a
 * different opcode set, which the parent calls from onCreate before any request can be sent. Its
 * status hook prints the value under an Attention label.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.IConfigItem;

import java.util.Locale;

import no.nordicsemi.android.meshprovisioner.transport.GenericValueRsp;

public class HealthAttention extends HealthPeriod {
    @Override
    public String getName() {
        return "Health Attention";
    }

    @Override
    public boolean matchModel(int modelId) {
        return modelId == 2;
    }

    @Override
    protected void initOpCode() {
        opcodeGet = 32772;
        opcodeSet = 32773;
        opcodeSetUnack = 32774;
        opcodeStatus = 32775;
    }

    @Override
    public void onCreate(Activity host, ViewGroup container, IConfigItem.IProgressReporter reporter) {
        super.onCreate(host, container, reporter);
        // These calls run after the parent has set its caption and 0-15 range, so they override
        // both and widen the slider to 0-255.
        valueSliderHolder.setCaption(R.string.mesh_attention);
        valueSliderHolder.setRange(0, 255);
    }

    @Override
    protected void onRxStatus(GenericValueRsp status) {
        valueGetterHolder.valueTv.setText(String.format(Locale.US, "Attention: %d", status.getValue()));
    }
}
