/*
 * Builds and sends the parameters that subscribe a model to a virtual label, for the target
 * element and model. setTarget sizes a shared byte buffer (20 bytes, or 22 for a vendor model) and
 * writes the model identifier at offset 18. The element-address input and the hex label field then
 * write into the same buffer at offsets 0 and 2, and each change re-renders the whole buffer as
 * hex in the raw-data editor. On a button click the raw-data text is parsed back into the buffer,
 * so manual edits there win, and the pressed button picks one of three opcodes. The status reply
 * is decoded field by field into the result view.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.AddrInputHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputFilter;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigModelSubscriptionVirtualAddress extends AbsGenericValueConfigItem implements AddrInputHolder.AddrInputChangedListener {
    /**
     * Byte layout of the request: element address at 0..1, the 16-byte label at 2..17, and the
     * model identifier from 18 (2 bytes, or 4 for a vendor model).
     */
    private static final int FIELD_POS_ELEMENT_ADDRESS = 0;
    private static final int FIELD_SIZE_ELEMENT_ADDRESS = 2;
    private static final int FIELD_POS_LABEL = 2;
    private static final int FIELD_SIZE_LABEL = 16;
    private static final int FIELD_POS_MODEL_IDENTIFIER = 18;
    private static final int FIELD_SIZE_MODEL_IDENTIFIER = 2;

    /**
     * Request parameters shared by setTarget, the input listeners and onClick; only setTarget
     * replaces the array, and the listeners read the field, so they always see the current one.
     */
    private byte[] msgBuffer;
    /**
     * Little-endian view over msgBuffer used for the 16-bit writes; it must be re-wrapped whenever
     * msgBuffer is replaced, as setTarget does, or writes would land in the old array.
     */
    private ByteBuffer bufferWrapper;
    /**
     * Set in setTarget and reused by onRxStatus to decide whether the reply carries a 2- or 4-byte
     * model identifier.
     */
    private boolean isVendorModel;

    private AddrInputHolder elementAddressInput;
    private EditText publishAddressEd;
    private Button addBtn;
    private Button delBtn;
    private Button overwriteBtn;

    @Override
    public String getName() {
        return "Config Model Subscription Virtual Address";
    }

    @Override
    public boolean matchModel(int modelId) {
        // Every model is offered this item except the Configuration Server (0x0000) and Client (0x0001).
        return modelId != 0 && modelId != 1;
    }

    @Override
    void initOpCode() {
        // onClick builds its messages with literal opcodes and takes only opcodeForStatus from
        // here as the expected reply.
        opcodeForSet = 32800;
        opcodeForGet = 32799;
        opcodeForStatus = 32799;
    }

    @Override
    public void setTarget(int targetNodeAddr, int elementAddr, int modelId) {
        super.setTarget(targetNodeAddr, elementAddr, modelId);

        isVendorModel = MeshParserUtils.isVendorModel(modelId);
        // 18 + 2 = 20 bytes for a SIG model; a vendor model adds 2 for its 4-byte identifier,
        // giving 22.
        int msgBufferLen = FIELD_POS_MODEL_IDENTIFIER + FIELD_SIZE_MODEL_IDENTIFIER;
        if (isVendorModel) msgBufferLen += 2;

        if (msgBuffer == null) {
            msgBuffer = new byte[msgBufferLen];
        } else if (msgBuffer.length != msgBufferLen) {
            byte[] temp = new byte[msgBufferLen];
            System.arraycopy(msgBuffer, 0, temp, 0, Math.min(msgBuffer.length, msgBufferLen));
            msgBuffer = temp;
        }
        bufferWrapper = ByteBuffer.wrap(msgBuffer);
        bufferWrapper.order(ByteOrder.LITTLE_ENDIAN);

        // The model identifier is written after the copy, so it overwrites whatever the old buffer
        // held from offset 18.
        bufferWrapper.position(FIELD_POS_MODEL_IDENTIFIER);
        if (isVendorModel) {
            // A vendor identifier is written as two little-endian halves, high half first:
            // 0x12345678 becomes bytes 34 12 78 56.
            int hi = (modelId >> 16) & 0xFFFF;
            int lo = modelId & 0xFFFF;
            bufferWrapper.putShort((short) hi)
                    .putShort((short) lo);
        } else {
            // A SIG identifier such as 0x1000 becomes bytes 00 10.
            bufferWrapper.putShort((short) (modelId & 0xFFFF));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.cfg_item_model_subscription_virtual_address;
    }

    @Override
    protected void initView() {
        super.initView();
        // The get button and set checkbox and button are hidden; the raw hex editor and the three
        // action buttons below take their place.
        valueGetBtn.setVisibility(View.GONE);
        valueGetCaptionTv.setText(R.string.mesh_result);
        valueTv.setText(R.string.common_not_available);
        valueSetCaptionTv.setText(R.string.mesh_param_raw_data);
        valueSetCb.setVisibility(View.GONE);
        valueSetEd.setVisibility(View.VISIBLE);
        valueSetBtn.setVisibility(View.GONE);

        elementAddressInput = new AddrInputHolder()
                .attachView(getContentView(), R.id.cfg_item_model_subscription_virtual_address_element_address)
                .setCaption(R.string.mesh_element_address)
                .useInnerDialog(hostActivity, this);
        elementAddressInput.groupBtn.setVisibility(View.GONE);
        // Prefilled with the target element address as four uppercase hex digits, so 2 becomes
        // 0002.
        elementAddressInput.addrEd.setText(String.format(Locale.US, "%04X", targetElementAddr));

        publishAddressEd = findViewById(R.id.cfg_item_model_subscription_virtual_address_label_uuid_ed);
        // Hex digits only, and at most 32 characters, which is the 16-byte label.
        publishAddressEd.setFilters(new InputFilter[]{
                new HexInputFilter(),
                new InputFilter.LengthFilter(FIELD_SIZE_LABEL * 2)
        });
        publishAddressEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String labelStr = s.toString();
                // Parses the label hex into offsets 2..17 of msgBuffer and returns how many bytes
                // were written.
                int len = HexInputUtil.strToHex(labelStr, msgBuffer, FIELD_POS_LABEL, FIELD_SIZE_LABEL);
                // Keep the rest to 0
                for (int i = len; i < FIELD_SIZE_LABEL; i++) {
                    msgBuffer[i + FIELD_POS_LABEL] = 0;
                }
                // Re-render so that the raw-data editor, which onClick sends from, reflects the
                // new label.
                updateMsgEd();
            }
        });

        addBtn = findViewById(R.id.cfg_item_model_subscription_virtual_address_add_btn);
        addBtn.setOnClickListener(new ClickDebounceHelper(this));
        delBtn = findViewById(R.id.cfg_item_model_subscription_virtual_address_del_btn);
        delBtn.setOnClickListener(new ClickDebounceHelper(this));
        overwriteBtn = findViewById(R.id.cfg_item_model_subscription_virtual_address_overwrite_btn);
        overwriteBtn.setOnClickListener(new ClickDebounceHelper(this));
    }

    /**
     * Rewrites the raw-data editor from the full msgBuffer; called after every field change.
     */
    private void updateMsgEd() {
        HexStringBuilder builder = new HexStringBuilder();
        builder.append(msgBuffer);
        valueSetEd.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent when isUnavailableDst reports no usable destination.
        if (isUnavailableDst()) return;
        String hexStr = valueSetEd.getText().toString();
        // The raw text must fill the buffer exactly (20 or 22 bytes), otherwise an error is shown
        // and nothing is sent. Hand edits made in the raw editor are copied into msgBuffer here
        // and stay there for later field edits.
        if (HexInputUtil.strToHex(hexStr, msgBuffer, 0, msgBuffer.length) != msgBuffer.length) {
            ToastUtil.error(v.getContext(), R.string.mesh_invalid_hex_value).show();
            return;
        }

        ConfigGenericValueSet message = null;
        int id = v.getId();
        // Add, delete and overwrite send the same parameters under opcodes 32800, 32801 and 32802,
        // and each expects opcodeForStatus in reply.
        if (R.id.cfg_item_model_subscription_virtual_address_add_btn == id) {
            message = new ConfigGenericValueSet(32800)
                    .setResponseStatusOpCode(opcodeForStatus)
                    .setParameters(msgBuffer);
        } else if (R.id.cfg_item_model_subscription_virtual_address_del_btn == id) {
            message = new ConfigGenericValueSet(32801)
                    .setResponseStatusOpCode(opcodeForStatus)
                    .setParameters(msgBuffer);
        } else if (R.id.cfg_item_model_subscription_virtual_address_overwrite_btn == id) {
            message = new ConfigGenericValueSet(32802)
                    .setResponseStatusOpCode(opcodeForStatus)
                    .setParameters(msgBuffer);
        }
        if (message != null) {
            // The old result is cleared and the buttons are disabled while the request is in
            // flight.
            valueTv.setText(R.string.common_not_available);
            enableUI(false);
            sendMeshMessage(message);
        }
    }

    @Override
    protected void enableUI(boolean enable) {
        // Only the three action buttons are toggled; the get button stays hidden.
        addBtn.setEnabled(enable);
        delBtn.setEnabled(enable);
        overwriteBtn.setEnabled(enable);
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        HexStringBuilder builder = new HexStringBuilder();
        builder.append("Raw: ").append(status.getParameters());

        // Reply layout, little-endian: status (1 byte), element address (2), address (2), then the
        // model identifier (2, or 4 for a vendor model).
        ByteBuffer buffer = ByteBuffer.wrap(status.getParameters());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);
        builder.newLine().append("Status: ").Ox().append(buffer.get() & 0xFF, 1).comment(status.getStatusCodeName());
        builder.newLine().append("ElementAddress: ").Ox().append(buffer.getShort() & 0xFFFF, 2);
        int address = buffer.getShort() & 0xFFFF;
        builder.newLine().append("Address: ").Ox().append(address, 2);
        builder.newLine().append("ModelIdentifier: ").Ox();
        if (isVendorModel) {
            int hi = buffer.getShort() & 0xFFFF;
            int lo = buffer.getShort() & 0xFFFF;
            // Reassembled the same way setTarget split it, so bytes 34 12 78 56 give 0x12345678.
            int modelId = hi << 16 | lo;
            builder.append(modelId, 4);
        } else {
            builder.append(buffer.getShort() & 0xFFFF, 2);
        }

        valueTv.setText(builder.toString());
    }

    @Override
    public void onAddrInputChanged(AddrInputHolder inputHolder, int value) {
        // The element address goes little-endian into bytes 0..1, so 0x0102 becomes 02 01; the
        // label and model identifier are left untouched.
        bufferWrapper.position(FIELD_POS_ELEMENT_ADDRESS);
        bufferWrapper.putShort((short) (value & 0xFFFF));
        updateMsgEd();
    }
}
