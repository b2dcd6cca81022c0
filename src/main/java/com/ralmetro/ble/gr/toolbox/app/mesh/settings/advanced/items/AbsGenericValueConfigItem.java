/*
 * A get/set screen for one generic configuration value. onCreate runs super.onCreate, then
 * initOpCode, then inflates getLayout, then initView, which wires the Get and Set buttons through
 * a click debouncer. A click builds a ConfigGenericValueGet or ConfigGenericValueSet from the
 * subclass's opcodes, sends it and disables the controls. The controls come back either when a
 * status with opcodeForStatus arrives, which is then passed to onRxStatus on the main thread, or
 * when a Set with no response opcode has been processed.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public abstract class AbsGenericValueConfigItem extends AbsConfigItem implements View.OnClickListener {
    /**
     * These stay 0 until the subclass's initOpCode assigns them, and every message built here
     * reads them.
     */
    protected int opcodeForGet, opcodeForStatus, opcodeForSet;

    protected TextView valueGetCaptionTv;
    protected TextView valueTv;
    protected Button valueGetBtn;

    protected TextView valueSetCaptionTv;
    protected CheckBox valueSetCb;
    protected EditText valueSetEd;
    protected Button valueSetBtn;

    @Override
    public void onCreate(Activity host, ViewGroup container, IProgressReporter reporter) {
        super.onCreate(host ,container, reporter);
        // Opcodes are assigned before the view exists, so they are ready before any button can be
        // clicked.
        initOpCode();
        setContentView(container, getLayout());
        initView();
    }

    /**
     * Subclasses may return another layout. initView looks up fixed ids and tolerates missing
     * buttons, but onCreateSetMessage uses valueSetCb without a null check.
     */
    @LayoutRes
    protected int getLayout() {
        return R.layout.cfg_item_simple_value;
    }

    protected void initView() {
        valueGetCaptionTv = findViewById(R.id.mesh_cfg_inc_value_getter_caption_tv);
        valueTv = findViewById(R.id.mesh_cfg_inc_value_getter_value_tv);
        valueGetBtn = findViewById(R.id.mesh_cfg_inc_value_getter_get_btn);

        valueSetCaptionTv = findViewById(R.id.mesh_cfg_inc_value_setter_caption_tv);
        valueSetCb = findViewById(R.id.mesh_cfg_inc_value_setter_value_cb);
        valueSetEd = findViewById(R.id.mesh_cfg_inc_value_setter_value_ed);
        valueSetBtn = findViewById(R.id.mesh_cfg_inc_value_setter_set_btn);

        if (valueSetBtn != null) {
            // The debounce helper wraps this item as the listener, so clicks reach onClick only
            // through it.
            valueSetBtn.setOnClickListener(new ClickDebounceHelper(this));
        }
        if (valueGetBtn != null) {
            valueGetBtn.setOnClickListener(new ClickDebounceHelper(this));
        }
    }

    @Override
    public void onClick(View v) {
        handleGetSetBtnClickEvt(v);
    }

    /**
     * Buttons are matched by id. The controls are disabled only when sendMeshMessage accepts the
     * message; if onCreateGetMessage returns null, for example, it returns false and the controls
     * stay enabled.
     */
    protected void handleGetSetBtnClickEvt(View v) {
        if (isUnavailableDst()) {
            return;
        }
        if (v.getId() == R.id.mesh_cfg_inc_value_getter_get_btn) {
            ConfigGenericValueGet msg = onCreateGetMessage();
            if (sendMeshMessage(msg)) {
                enableUI(false);
            }
        } else if (v.getId() == R.id.mesh_cfg_inc_value_setter_set_btn) {
            ConfigGenericValueSet msg = onCreateSetMessage();
            if (sendMeshMessage(msg)) {
                enableUI(false);
            }
        }
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        super.onMeshMessageReceived(src, meshMessage);
        // Only a status whose opcode equals opcodeForStatus is handled, so statuses meant for
        // other items are ignored.
        if (meshMessage instanceof ConfigGenericValueStatus) {
            if (((ConfigGenericValueStatus) meshMessage).getOpCode() == opcodeForStatus) {
                Log.e("+++++", "config: " + getName() + "   receive ConfigGenericValueStatus " + ((ConfigGenericValueStatus) meshMessage).getValue());
                ConfigGenericValueStatus status = (ConfigGenericValueStatus) meshMessage;
                // The callback may arrive off the main thread; re-enabling the controls and
                // onRxStatus run together on it, in that order.
                runOnUiThread(() -> {
                    enableUI(true);
                    onRxStatus(status);
                });
            }
        }
    }

    @Override
    public void onMeshMessageProcessed(int dst, @NonNull MeshMessage meshMessage) {
        super.onMeshMessageProcessed(dst, meshMessage);
        if (meshMessage instanceof ConfigGenericValueSet) {
            if (((ConfigGenericValueSet) meshMessage).getOpCode() == opcodeForSet) {
                Log.e("+++++", "config: " + getName() + "   sent ConfigGenericValueSet " + ((ConfigGenericValueSet) meshMessage).getOpCode());
                // A response status opcode of 0 means no status will come back to re-enable the
                // controls, so they are re-enabled as soon as the Set has been processed.
                if (((ConfigGenericValueSet) meshMessage).getResponseStatusOpCode() == 0) {
                    runOnUiThread(() -> enableUI(true));
                }
            }
        }
    }

    @Nullable
    protected ConfigGenericValueSet onCreateSetMessage() {
        // A checked box sends 1 and an unchecked box sends 0.
        return newSetMsg().setParameters(valueSetCb.isChecked() ? 1 : 0, 1);
    }

    @Nullable
    protected ConfigGenericValueGet onCreateGetMessage() {
        return newGetMsg();
    }

    // region override these functions
    abstract void initOpCode();

    protected ConfigGenericValueGet newGetMsg() {
        // The status opcode goes into the Get so its reply can be matched against opcodeForStatus.
        return new ConfigGenericValueGet(opcodeForGet, opcodeForStatus);
    }

    protected ConfigGenericValueSet newSetMsg() {
        return new ConfigGenericValueSet(opcodeForSet);
    }

    /**
     * Null checks let layouts leave out any of these widgets; the edit text is not toggled here.
     */
    protected void enableUI(boolean enable) {
        if(valueGetBtn != null) {
            valueGetBtn.setEnabled(enable);
        }
        if(valueSetBtn != null) {
            valueSetBtn.setEnabled(enable);
        }
        if (valueSetCb != null) {
            valueSetCb.setEnabled(enable);
        }
    }

    /**
     * Called on the main thread, after the controls have been re-enabled, with a status whose
     * opcode is opcodeForStatus.
     */
    abstract void onRxStatus(ConfigGenericValueStatus status);
    // endregion

}
