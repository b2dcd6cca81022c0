/*
 * Gets or sets one single-byte health value on the selected element and shows the status reply.
 * onCreate first calls initOpCode, which subclasses override, then wires a slider with a set
 * button, a getter row and an unacknowledged checkbox. onClick resolves the first bound app key
 * and sends get or set with the current opcode set. onMeshMessageReceived matches the reply
 * against opcodeStatus, re-enables the buttons and passes the reply to the overridable onRxStatus.
 * Changing opcodes or the label in a subclass therefore reuses the whole flow.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.IConfigItem;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.ValueGetterHolder;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;
import com.ralmetro.ble.libuihelper.sublayout.ValueSliderHolder;

import java.util.List;
import java.util.Locale;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.GenericValueMsg;
import no.nordicsemi.android.meshprovisioner.transport.GenericValueRsp;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class HealthPeriod extends AbsConfigItem implements View.OnClickListener {
    protected ValueSliderHolder valueSliderHolder;
    protected ValueGetterHolder valueGetterHolder;
    protected CheckBox unackCb;

    /**
     * These stay zero until initOpCode runs inside onCreate, so they are valid only after
     * onCreate.
     */
    protected int opcodeGet;
    protected int opcodeSet;
    protected int opcodeSetUnack;
    protected int opcodeStatus;

    @Override
    public String getName() {
        return "Health Period";
    }

    @Override
    public boolean matchModel(int modelId) {
        return modelId == 2;
    }

    /**
     * Default opcode set for the fast period divisor; HealthAttention replaces it with its own
     * set.
     */
    protected void initOpCode() {
        opcodeGet = 32820;
        opcodeSet = 32821;
        opcodeSetUnack = 32822;
        opcodeStatus = 32823;
    }

    @Override
    public void onCreate(Activity host, ViewGroup container, IConfigItem.IProgressReporter reporter) {
        super.onCreate(host, container, reporter);
        // Runs right after super.onCreate and before any listener is attached, so every click and
        // every incoming status uses the overriding class's opcodes.
        initOpCode();

        setContentView(container, R.layout.cfg_item_health_period);
        // The slider holder is wired by hand from this layout's ids: the value editor and seek bar
        // first, then its caption and set-button fields, and the set button is made visible and
        // routed to onClick.
        valueSliderHolder = new ValueSliderHolder().attachView(
                (EditText) findViewById(R.id.mesh_cfg_inc_value_slider_value_ed),
                (SeekBar) findViewById(R.id.mesh_cfg_inc_value_slider_seekbar));
        valueSliderHolder.captionTv = (TextView) findViewById(R.id.mesh_cfg_inc_value_slider_caption_tv);
        valueSliderHolder.setBtn = (Button) findViewById(R.id.mesh_cfg_inc_value_slider_set_btn);
        valueSliderHolder.setBtn.setVisibility(View.VISIBLE);
        valueSliderHolder.setBtn.setOnClickListener(this);

        // The slider range is 0-15, while the editor's input cap is set separately to 0xff.
        valueSliderHolder.setCaption(R.string.mesh_fast_period_divisor).setRange(0, 15);
        valueSliderHolder.setEditorMaxInputValue(0xff);
        valueGetterHolder = new ValueGetterHolder().attachView(getContentView()).setOnClickListener(this);
        unackCb = findViewById(R.id.cfg_item_health_period_uack_cb);
    }

    @Override
    public void onClick(View v) {
        // Zero means no element is selected. Both guards run before any message is built.
        if (targetElementAddr == 0) {
            ToastUtil.error(v.getContext(), R.string.mesh_please_select_node).show();
            return;
        }
        ApplicationKey appKey = getAppKey();
        if (appKey == null) {
            ToastUtil.error(v.getContext(), R.string.mesh_please_bind_model_appkey).show();
            return;
        }

        if (v == valueSliderHolder.setBtn) {
            // The unacknowledged set still registers opcodeStatus as the response opcode. It
            // leaves the buttons enabled because no status reply is awaited to unlock them.
            if (!unackCb.isChecked()) {
                enableUI(false);
            }
            // The payload is one byte, the slider value masked to 0-255; for example, 300 would
            // wrap to 44.
            byte[] param = {(byte) (valueSliderHolder.getValue() & 0xFF)};
            GenericValueMsg msg = new GenericValueMsg(appKey, unackCb.isChecked() ? opcodeSetUnack : opcodeSet);
            msg.setRspOpCode(opcodeStatus);
            msg.setParameters(param);
            SingletonMgr.getMeshManagerApi().createMeshPdu(targetElementAddr, msg);
        }

        if (v == valueGetterHolder.getBtn) {
            // Get carries no parameters and always expects the status, so it locks both buttons
            // until one arrives.
            GenericValueMsg msg = new GenericValueMsg(appKey, opcodeGet).setRspOpCode(opcodeStatus);
            enableUI(false);
            SingletonMgr.getMeshManagerApi().createMeshPdu(targetElementAddr, msg);
        }
    }

    /**
     * Walks from the network to the node, the element and the model by the target fields, then
     * returns the key for the first bound app key index. Any missing link or an empty list yields
     * null, which onClick turns into a toast.
     */
    private ApplicationKey getAppKey() {
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        if (meshNetwork != null) {
            ProvisionedMeshNode node = meshNetwork.getNode(targetNodeAddr);
            if (node != null) {
                Element element = node.getElements().get(targetElementAddr);
                if (element != null) {
                    MeshModel model = element.getMeshModels().get(targetModelId);
                    if (model != null) {
                        final List<Integer> appKeyIndexes = model.getBoundAppKeyIndexes();
                        if (appKeyIndexes.size() > 0) {
                            return meshNetwork.getAppKey(appKeyIndexes.get(0));
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        super.onMeshMessageReceived(src, meshMessage);
        if (meshMessage instanceof GenericValueRsp) {
            GenericValueRsp status = (GenericValueRsp) meshMessage;
            // Compared against the opcodeStatus field rather than a constant, so the subclass's
            // status opcode is the one accepted.
            if (status.getOpCode() == opcodeStatus) {
                runOnUiThread(() -> {
                    enableUI(true);
                    onRxStatus(status);
                });

            }
        }
    }

    /**
     * Hook for showing the status value, called on the UI thread after the buttons are re-enabled;
     * HealthAttention replaces the label.
     */
    protected void onRxStatus(GenericValueRsp status) {
        valueGetterHolder.valueTv.setText(String.format(Locale.US, "FastPeriodDivisor: %d", status.getValue()));
    }

    /**
     * Only toggles the two buttons, so the previous value text stays visible while a request is
     * pending.
     */
    private void enableUI(boolean enable) {
        valueSliderHolder.setBtn.setEnabled(enable);
        valueGetterHolder.getBtn.setEnabled(enable);
    }
}
