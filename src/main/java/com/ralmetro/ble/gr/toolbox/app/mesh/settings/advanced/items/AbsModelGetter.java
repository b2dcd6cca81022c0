/*
 * A read-only item that queries one value from any model other than ids 0 and 1. onCreate inflates
 * a fixed layout with a Get button and an element address input prefilled from targetElementAddr.
 * A click sends a ConfigGenericValueGet built from the subclass's opcode, status code and
 * parameters, and disables the button. A matching status re-enables the button and goes to
 * onRxStatus on the main thread.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.AddrInputHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public abstract class AbsModelGetter extends AbsConfigItem implements View.OnClickListener, AddrInputHolder.AddrInputChangedListener {
    protected AddrInputHolder elementAddrInput;

    protected TextView valueGetCaptionTv;
    protected TextView valueTv;
    protected Button valueGetBtn;

    /**
     * Starts at 0 and changes only through onAddrInputChanged.
     */
    protected int inputElementAddr;

    /**
     * Model ids 0 and 1 are left to other items; every other model uses this getter.
     */
    @Override
    public boolean matchModel(int modelId) {
        // catch all models except the Configuration Server (0x0000) and Client (0x0001)
        return modelId != 0 && modelId != 1;
    }

    @Override
    public void onCreate(Activity host, ViewGroup container, IProgressReporter reporter) {
        super.onCreate(host, container, reporter);
        setContentView(container, R.layout.cfg_item_model_getter);
        valueGetCaptionTv = findViewById(R.id.mesh_cfg_inc_value_getter_caption_tv);
        valueTv = findViewById(R.id.mesh_cfg_inc_value_getter_value_tv);
        valueGetBtn = findViewById(R.id.mesh_cfg_inc_value_getter_get_btn);
        // No null check here, so the layout must contain the Get button.
        valueGetBtn.setOnClickListener(new ClickDebounceHelper(this));

        elementAddrInput = new AddrInputHolder().attachView(getContentView()).setCaption(R.string.mesh_element_address).useInnerDialog(host, this);
        elementAddrInput.groupBtn.setVisibility(View.GONE);
        // Written as two-byte hex. It shows the target only if setTarget ran before onCreate;
        // otherwise it shows 0.
        elementAddrInput.addrEd.setText(new HexStringBuilder().append(targetElementAddr, 2));
    }

    @Override
    public void onClick(View v) {
        if (isUnavailableDst()) {
            return;
        }
        // Matched by identity, so only the Get button triggers a query.
        if (v == valueGetBtn) {
            ConfigGenericValueGet msg = new ConfigGenericValueGet(getOpCode(), getStatusCode());
            msg.setParameters(getParameters());
            // The button is re-enabled only when a status matching getStatusCode arrives in
            // onMeshMessageReceived.
            valueGetBtn.setEnabled(false);
            valueTv.setText(R.string.common_not_available);
            sendMeshMessage(msg);
        }
    }

    @Override
    public void onAddrInputChanged(AddrInputHolder input, int addr) {
        this.inputElementAddr = addr;
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        super.onMeshMessageReceived(src, meshMessage);
        if (meshMessage instanceof ConfigGenericValueStatus) {
            // Compared with getStatusCode, the same value the Get carried as its status opcode.
            if (((ConfigGenericValueStatus) meshMessage).getOpCode() == getStatusCode()) {
                ConfigGenericValueStatus status = (ConfigGenericValueStatus) meshMessage;
                runOnUiThread(() -> {
                    valueGetBtn.setEnabled(true);
                    onRxStatus(status);
                });
            }
        }
    }

    // region override these functions
    protected abstract void onRxStatus(ConfigGenericValueStatus status);

    /**
     * Subclasses supply the Get opcode, its parameter bytes and the expected status opcode;
     * onClick reads all three each time it sends.
     */
    protected abstract int getOpCode();

    protected abstract byte[] getParameters();

    protected abstract int getStatusCode();
    // endregion
}
