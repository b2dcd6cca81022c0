/*
 * Builds and sends a raw message that sets a model's publication to a virtual (label UUID)
 * address, and shows the decoded status reply. setTarget sizes one byte array for the target model
 * (25 bytes for a SIG model, 27 for a vendor one) and writes the model identifier into it. The
 * widgets built in initView write their fields into that same array, through the nested message
 * class or by direct byte copies, and each change re-renders the whole array as hex in the
 * editable value field. On send, onCreateSetMessage parses that hex text back into the array, so
 * hand edits to the text are what gets sent. setTarget must run before initView, because the views
 * write into the array and message object that setTarget creates.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshAppKeyAdapter;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshAppKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.AddrInputHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.GenericSelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.ValueSliderHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.BitBuffer;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputFilter;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.util.List;
import java.util.Locale;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigModelPublicationVirtualAddress extends AbsGenericValueConfigItem implements
        AddrInputHolder.AddrInputChangedListener,
        ValueSliderHolder.ValueSliderChangedListener,
        CompoundButton.OnCheckedChangeListener,
        MeshAppKeyAdapter.AppKeySelectListener {

    // region Constants
    private final static int FIELD_SIZE_ELEMENT_ADDRESS = 16;
    /**
     * The publish address field is 128 bits wide: it holds the full 16-byte label UUID, not a
     * 16-bit address.
     */
    private final static int FIELD_SIZE_PUBLISH_ADDRESS = 16 * 8;
    private final static int FIELD_SIZE_APPKEY_INDEX = 12;
    private final static int FIELD_SIZE_CREDENTIAL_FLAG = 1;
    private final static int FIELD_SIZE_RFU = 3;
    private final static int FIELD_SIZE_PUBLISH_TTL = 8;
    private final static int FIELD_SIZE_PUBLISH_PERIOD = 8;
    private final static int FIELD_SIZE_PUBLISH_RETRANSMIT_COUNT = 3;
    private final static int FIELD_SIZE_PUBLISH_RETRANSMIT_INTERVAL_STEPS = 5;
    private final static int FIELD_SIZE_MODEL_IDENTIFIER = 16;

    /**
     * Each position is the previous position plus the previous size, in bits. That gives element
     * address 0, publish address 16, AppKey index 144, credential flag 156, RFU 157, TTL 160,
     * period 168, retransmit count 176, interval steps 179 and model identifier 184, which is byte
     * 23.
     */
    private final static int FIELD_POS_ELEMENT_ADDRESS = 0;
    private final static int FIELD_POS_PUBLISH_ADDRESS = FIELD_POS_ELEMENT_ADDRESS + FIELD_SIZE_ELEMENT_ADDRESS;
    private final static int FIELD_POS_APPKEY_INDEX = FIELD_POS_PUBLISH_ADDRESS + FIELD_SIZE_PUBLISH_ADDRESS;
    private final static int FIELD_POS_CREDENTIAL_FLAG = FIELD_POS_APPKEY_INDEX + FIELD_SIZE_APPKEY_INDEX;
    private final static int FIELD_POS_RFU = FIELD_POS_CREDENTIAL_FLAG + FIELD_SIZE_CREDENTIAL_FLAG;
    private final static int FIELD_POS_PUBLISH_TTL = FIELD_POS_RFU + FIELD_SIZE_RFU;
    private final static int FIELD_POS_PUBLISH_PERIOD = FIELD_POS_PUBLISH_TTL + FIELD_SIZE_PUBLISH_TTL;
    private final static int FIELD_POS_PUBLISH_RETRANSMIT_COUNT = FIELD_POS_PUBLISH_PERIOD + FIELD_SIZE_PUBLISH_PERIOD;
    private final static int FIELD_POS_PUBLISH_RETRANSMIT_INTERVAL_STEPS = FIELD_POS_PUBLISH_RETRANSMIT_COUNT + FIELD_SIZE_PUBLISH_RETRANSMIT_COUNT;
    private final static int FIELD_POS_MODEL_IDENTIFIER = FIELD_POS_PUBLISH_RETRANSMIT_INTERVAL_STEPS + FIELD_SIZE_PUBLISH_RETRANSMIT_INTERVAL_STEPS;
    // endregion

    // region fields
    private AddrInputHolder elementAddressInput;
    private EditText publishAddressEd;
    private CheckBox credentialFlagCb;
    private GenericSelectHolder appkeySelector;
    private ValueSliderHolder ttlSlider;
    private ValueSliderHolder periodSlider;
    private ValueSliderHolder retransmitCountSlider;
    private ValueSliderHolder retransmitIntervalStepSlider;
    /**
     * One array shared by msgBitBuffer, virtualAddressSetMessage and the UUID text watcher. All of
     * them must point at the same instance, or edits go to an array that is no longer sent.
     */
    private byte[] msgBuffer;
    private BitBuffer msgBitBuffer;
    private ModelPublicationVirtualAddressSetMessage virtualAddressSetMessage;
    /**
     * Picks the model identifier width (16 or 32 bits) both when building the message and when
     * decoding the status.
     */
    private boolean isVendorModel;
    // endregion

    @Override
    public String getName() {
        return "Config Model Publication Virtual Address Set";
    }

    /**
     * Offers this item for every model id except 0 and 1, vendor ids included.
     */
    @Override
    public boolean matchModel(int modelId) {
        // Not applicable to the Configuration Server (0x0000) and Client (0x0001) models
        if (modelId != 0 && modelId != 1) {
            return true;
        }
        return false;
    }

    @Override
    void initOpCode() {
        // The status opcode is attached to the outgoing message in onCreateSetMessage as the
        // expected response.
        opcodeForSet = 32794;
        opcodeForStatus = 32793;
    }

    @Override
    public void setTarget(int nodeAddr, int elementAddr, int modelId) {
        super.setTarget(nodeAddr, elementAddr, modelId);
        isVendorModel = MeshParserUtils.isVendorModel(modelId);
        // Example: a SIG model gives (184 + 16) / 8 = 25 bytes, and a vendor model gives (184 +
        // 32) / 8 = 27 bytes.
        int modelIdLen = isVendorModel  ? 32 : 16;
        int bufferSize = (FIELD_POS_MODEL_IDENTIFIER + modelIdLen) / 8;
        if(msgBuffer == null) {
            msgBuffer = new byte[bufferSize];
        } else if (msgBuffer.length != bufferSize) {
            // Resize buffer, keeping the existing content
            byte[] tmp = new byte[bufferSize];
            // Copying the overlapping prefix keeps the fields already entered. Going from vendor
            // to SIG drops the last two bytes, and going from SIG to vendor zero-fills them until
            // the model id is written below.
            System.arraycopy(msgBuffer, 0, tmp, 0, Math.min(msgBuffer.length, bufferSize));
            msgBuffer = tmp;
        }
        if (msgBitBuffer == null) {
            msgBitBuffer = new BitBuffer(msgBuffer);
        } else {
            // The bit buffer and the message object both keep their own reference to the array, so
            // each one is re-pointed after a resize.
            msgBitBuffer.setBuffer(msgBuffer);
        }
        if (virtualAddressSetMessage == null) {
            virtualAddressSetMessage = new ModelPublicationVirtualAddressSetMessage(msgBuffer);
        } else {
            virtualAddressSetMessage.buffer = msgBuffer;
        }
        // ModelIdentifier to buffer
        if (isVendorModel) {
            // A vendor id is written as two 16-bit halves, high half first. For example,
            // 0x12345678 puts 0x1234 at bit 184 and 0x5678 at bit 200.
            msgBitBuffer.setValue(FIELD_POS_MODEL_IDENTIFIER, 16, false, (modelId >> 16) & 0xffff);
            msgBitBuffer.setValue(FIELD_POS_MODEL_IDENTIFIER + 16, 16, false, modelId & 0xffff);
        } else {
            msgBitBuffer.setValue(FIELD_POS_MODEL_IDENTIFIER, 16, false, modelId & 0xffff);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.cfg_item_model_publication_virtual_address;
    }

    @Override
    protected void initView() {
        super.initView();
        // This item only sends Set and shows the reply, so the Get button and the value checkbox
        // are hidden and the raw hex editor is shown instead.
        valueGetBtn.setVisibility(View.GONE);
        valueGetCaptionTv.setText(R.string.mesh_result);
        valueTv.setText(R.string.common_not_available);
        valueSetCb.setVisibility(View.GONE);
        valueSetEd.setVisibility(View.VISIBLE);
        // Init View
        elementAddressInput = new AddrInputHolder()
                .attachView(getContentView(), R.id.cfg_item_model_publication_virtual_address_element_address)
                .setCaption(R.string.mesh_element_address)
                .useInnerDialog(hostActivity, this);
        elementAddressInput.groupBtn.setVisibility(View.GONE);
        // Prefills the target element address as four uppercase hex digits. For example, address 2
        // becomes "0002".
        elementAddressInput.addrEd.setText(String.format(Locale.US, "%04X", targetElementAddr));
        // ----------------------------------------------------------------------------
        // UUID
        publishAddressEd = (EditText) findViewById(R.id.cfg_item_model_publication_virtual_address_label_uuid_ed);
        // Allows up to 32 hex characters, which is at most 16 bytes, matching the label UUID
        // field.
        publishAddressEd.setFilters(new InputFilter[]{new HexInputFilter(), new InputFilter.LengthFilter(32)});
        publishAddressEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String vaStr = s.toString();
                // Parses the typed hex into bytes 2 to 17 of the message. The returned count is
                // used as the number of bytes written.
                int len = HexInputUtil.strToHex(vaStr, msgBuffer, FIELD_POS_PUBLISH_ADDRESS / 8, 16);
                // Zeroes the rest of the UUID field so a shorter entry does not leave old bytes
                // behind. For example, "AB12" gives a count of 2, so bytes 4 to 17 are cleared.
                for(int i=len;i<16;i++){
                    msgBuffer[i + FIELD_POS_PUBLISH_ADDRESS / 8] = 0;
                }
                updateMsgEd();
            }
        });
        // ----------------------------------------------------------------------------
        // Credential Cb
        credentialFlagCb = (CheckBox) findViewById(R.id.cfg_item_model_publication_virtual_address_flag_cb);
        credentialFlagCb.setOnCheckedChangeListener(this);
        // Application Key selector
        appkeySelector = new GenericSelectHolder()
                .attachView(getContentView(), R.id.cfg_item_model_publication_virtual_address_app_key)
                .setCaption(R.string.mesh_app_key)
                .setOnClickListener(new ClickDebounceHelper(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the key picker only when the target node, element (looked up by
                        // address) and model all exist in the current network. Otherwise it falls
                        // through to the error toast.
                        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
                        // Check current node
                        ProvisionedMeshNode node = meshNetwork.getNode(targetNodeAddr);
                        if (node != null) {
                            Element element = node.getElements().get(targetElementAddr);
                            if (element != null) {
                                MeshModel model = element.getMeshModels().get(targetModelId);
                                if (model != null) {
                                    MeshAppKeySelectorDialog dialog = new MeshAppKeySelectorDialog();
                                    // The chosen key comes back through onAppKeySelected.
                                    dialog.show(hostActivity)
                                            .setItemClickListener(ConfigModelPublicationVirtualAddress.this);
                                    return;
                                }
                            }
                        }
                        ToastUtil.error(appkeySelector.captionTv.getContext(), R.string.mesh_please_select_node).show();
                    }
                }));
        // Each slider's range matches its field width: TTL 0 to 127, period one byte (0 to 255,
        // also typed as hex), retransmit count 3 bits (0 to 7) and interval steps 5 bits (0 to
        // 31).
        appkeySelector.actionBtn.setVisibility(View.GONE);
        // ----------------------------------------------------------------------------
        ttlSlider = new ValueSliderHolder()
                .attachView(getContentView(), R.id.cfg_item_model_publication_virtual_address_publish_ttl)
                .setRange(0, 127)
                .setCaption(R.string.mesh_title_publish_ttl)
                .setValueChangeListener(uiHandler, this);
        periodSlider = new ValueSliderHolder()
                .attachView(getContentView(), R.id.cfg_item_model_publication_virtual_address_publish_period)
                .setRange(0, 255)
                .enableHexInput(1)
                .setCaption(R.string.mesh_title_publish_period)
                .setValueChangeListener(uiHandler, this);
        retransmitCountSlider = new ValueSliderHolder()
                .attachView(getContentView(), R.id.cfg_item_model_publication_virtual_address_retransmit_count)
                .setRange(0, 7)
                .setCaption(R.string.mesh_publish_retransmit_count)
                .setValueChangeListener(uiHandler, this);
        retransmitIntervalStepSlider = new ValueSliderHolder()
                .attachView(getContentView(), R.id.cfg_item_model_publication_virtual_address_retransmit_interval_steps)
                .setRange(0, 31)
                .setCaption(R.string.mesh_publish_retransmit_interval_steps)
                .setValueChangeListener(uiHandler, this);

        // Initial values
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        if (meshNetwork != null) {
            ProvisionedMeshNode node = meshNetwork.getNode(targetNodeAddr);
            if (node != null) {
                // Preselects the first AppKey the node reports. This happens only when the network
                // still knows that key index, and then both the buffer and the hex text are
                // updated.
                List<NodeKey> infos = node.getAddedAppKeys();
                if (infos.size() > 0) {
                    NodeKey nodeKey = infos.get(0);
                    ApplicationKey appKey = meshNetwork.getAppKey(nodeKey.getIndex());
                    if (appKey != null) {
                        virtualAddressSetMessage.setAppKeyIndex(appKey.getKeyIndex());
                        appkeySelector.setNameValue(appKey.getName(), new HexStringBuilder().append(appKey.getKey()).toString());
                        updateMsgEd();
                    }
                }
            }
        }
    }

    /**
     * Re-renders the whole message array as hex into the editable field. Every field callback
     * calls this, which overwrites any hand edits made to the text.
     */
    private void updateMsgEd(){
        HexStringBuilder sb = new HexStringBuilder();
        sb.append(msgBuffer);
        valueSetEd.setText(sb.toString());
    }

    @Override
    @Nullable
    protected ConfigGenericValueSet onCreateSetMessage() {
        String str = valueSetEd.getText().toString();
        // The text must parse to exactly the buffer length (25 or 27 bytes). Any other count shows
        // an error toast and returns null instead of a message.
        int len = HexInputUtil.strToHex(str, msgBuffer, 0, msgBuffer.length);
        if (len != msgBuffer.length) {
            ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
            return null;
        }
        return newSetMsg().setResponseStatusOpCode(opcodeForStatus).setParameters(msgBuffer);
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus status) {
        byte[] param = status.getParameters();
        HexStringBuilder sb = new HexStringBuilder();
        sb.append("Raw: ").append(param);
        // Each getValue takes the next n bits in order, so the reads must stay in field order. The
        // widths add up to 96 bits, or 12 bytes, for a SIG model and 112 for a vendor model. The status
        // carries a 16-bit publish address, not the 16-byte label UUID.
        BitBuffer bitBuffer = new BitBuffer(status.getParameters());
        sb.newLine().append("Status: ").Ox().append(bitBuffer.getValue(8), 1).comment(status.getStatusCodeName());
        sb.newLine().append("ElementAddress: ").Ox().append(bitBuffer.getValue(16), 2);
        sb.newLine().append("PublishAddress: ").Ox().append(bitBuffer.getValue(16), 2);
        sb.newLine().append("AppKeyIndex: ").Ox().append(bitBuffer.getValue(12), 2);
        sb.newLine().append("CredentialFlag: ").append(bitBuffer.getValue(1), 1);
        sb.newLine().append("RFU: ").Ox().append(bitBuffer.getValue(3), 1);
        sb.newLine().append("PublishTTL: ").Ox().append(bitBuffer.getValue(8), 1);
        sb.newLine().append("PublishPeriod: ").Ox().append(bitBuffer.getValue(8), 1);
        sb.newLine().append("PublishRetransmitCount: ").Ox().append(bitBuffer.getValue(3), 1);
        sb.newLine().append("PublishRetransmitIntervalSteps: ").Ox().append(bitBuffer.getValue(5), 1);
        // The shift binds tighter than the OR, so the first 16 bits read become the high half. For
        // example, 0x1234 then 0x5678 gives 0x12345678, printed as 4 bytes. The width comes from
        // the current target, not from the reply length.
        sb.newLine().append("ModelIdentifier: ").Ox().append(isVendorModel ? bitBuffer.getValue(16) << 16 | bitBuffer.getValue(16) : bitBuffer.getValue(16), isVendorModel ? 4 : 2);
        valueTv.setText(sb.toString());
    }

    // region Callbacks
    @Override
    public void onAddrInputChanged(AddrInputHolder input, int addr) {
        // Writes the 2-byte element address at byte 0.
        virtualAddressSetMessage.setElementAddress(addr);
        updateMsgEd();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is stored as bit 4 of byte 19, and the RFU bits in the same byte are left as
        // they were.
        virtualAddressSetMessage.setCredentialFlag(isChecked ? 1 : 0);
        updateMsgEd();
    }

    @Override
    public void OnValueSliderChanged(ValueSliderHolder slider, int value) {
        // Dispatches by instance identity. Whichever slider fired, the hex text is refreshed
        // afterwards.
        if (slider == ttlSlider) {
            virtualAddressSetMessage.setPublishTTL(value);
        } else if (slider == periodSlider) {
            virtualAddressSetMessage.setPublishPeriod(value);
        } else if (slider == retransmitCountSlider) {
            virtualAddressSetMessage.setPublishRetransmitCount(value);
        } else if (slider == retransmitIntervalStepSlider) {
            virtualAddressSetMessage.setPublishRetransmitIntervalSteps(value);
        }
        updateMsgEd();
    }
    @Override
    public void onAppKeySelected(int position, ApplicationKey appKey) {
        // Stores only the 12-bit key index in the message. The name and key bytes are just shown
        // in the selector.
        virtualAddressSetMessage.setAppKeyIndex(appKey.getKeyIndex());
        appkeySelector.setNameValue(appKey.getName(), new HexStringBuilder().append(appKey.getKey()).toString());
        updateMsgEd();
    }
    // endregion

    public static class ModelPublicationVirtualAddressSetMessage {

        private final static int BUFFER_SIZE_WITH_SIG = FIELD_POS_MODEL_IDENTIFIER / 8 + 2;
        private final static int BUFFER_SIZE_WITH_VENDOR = FIELD_POS_MODEL_IDENTIFIER / 8 + 4;

        private byte[] buffer;

        public ModelPublicationVirtualAddressSetMessage(byte[] buffer) {
            this.buffer = buffer;
            if(this.buffer == null) {
                // With no array given, it allocates the larger vendor size of 27 bytes, so either
                // model id width fits.
                this.buffer = new byte[BUFFER_SIZE_WITH_VENDOR];
            }
        }

        public byte[] getBuffer() {
            return buffer;
        }

        public int getElementAddress() {
            return EndianUtil.fromByte(buffer, FIELD_POS_ELEMENT_ADDRESS / 8, FIELD_SIZE_ELEMENT_ADDRESS / 8, false);
        }

        public void setElementAddress(int value) {
            EndianUtil.toByte(value, buffer, FIELD_POS_ELEMENT_ADDRESS / 8, FIELD_SIZE_ELEMENT_ADDRESS / 8, false);
        }

        public byte[] getPublishAddress() {
            byte[] value = new byte[FIELD_SIZE_PUBLISH_ADDRESS / 8];
            // Returns a new 16-byte copy of bytes 2 to 17. Changing the result does not touch the
            // message.
            System.arraycopy(buffer, FIELD_POS_PUBLISH_ADDRESS / 8, value, 0, FIELD_SIZE_PUBLISH_ADDRESS / 8);
            return value;
        }

        public void setPublishAddress(byte[] value) {
            // Copies exactly 16 bytes from value, so value must be at least that long or arraycopy
            // throws.
            System.arraycopy(value, 0, buffer, FIELD_POS_PUBLISH_ADDRESS / 8, FIELD_SIZE_PUBLISH_ADDRESS / 8);
        }

        public int getAppKeyIndex() {
            // The index spans byte 18 (low 8 bits) and the low nibble of byte 19 (high 4 bits).
            // For example, 0x34 in byte 18 and 0x2 in the nibble gives 0x234.
            return ((buffer[FIELD_POS_APPKEY_INDEX / 8 + 1] & 0x0f) << 8)
                    | (buffer[FIELD_POS_APPKEY_INDEX / 8] & 0xff);
        }

        public void setAppKeyIndex(int value) {
            buffer[FIELD_POS_APPKEY_INDEX / 8] = (byte) (value & 0xff);
            // Clears only the low nibble of byte 19, keeping the credential flag and RFU bits that
            // share that byte.
            buffer[FIELD_POS_APPKEY_INDEX / 8 + 1] &= 0xf0;
            buffer[FIELD_POS_APPKEY_INDEX / 8 + 1] |= (value >> 8) & 0x0f;
        }

        public int getCredentialFlag() {
            // The flag sits at bit 156, which is byte 19 bit 4, hence the mask 0x10 and the shift
            // of 156 % 8 = 4.
            return ((buffer[FIELD_POS_CREDENTIAL_FLAG / 8] & 0x10) >> (FIELD_POS_CREDENTIAL_FLAG % 8)) & 1;
        }

        public void setCredentialFlag(int value) {
            buffer[FIELD_POS_CREDENTIAL_FLAG / 8] &= 0xef;
            buffer[FIELD_POS_CREDENTIAL_FLAG / 8] |= (value & 1) << (FIELD_POS_CREDENTIAL_FLAG % 8);
        }

        public int getPublishTTL() {
            return buffer[FIELD_POS_PUBLISH_TTL / 8] & 0xff;
        }

        public void setPublishTTL(int value) {
            buffer[FIELD_POS_PUBLISH_TTL / 8] = (byte) (value & 0xff);
        }

        public int getPublishPeriod() {
            return buffer[FIELD_POS_PUBLISH_PERIOD / 8] & 0xff;
        }

        public void setPublishPeriod(int value) {
            buffer[FIELD_POS_PUBLISH_PERIOD / 8] = (byte) (value & 0xff);
        }

        public int getPublishRetransmitCount() {
            return buffer[FIELD_POS_PUBLISH_RETRANSMIT_COUNT / 8] & 0x07;
        }

        public void setPublishRetransmitCount(int value) {
            // The retransmit count is the low 3 bits of byte 22. The upper 5 bits, which hold the
            // interval steps, are kept.
            buffer[FIELD_POS_PUBLISH_RETRANSMIT_COUNT / 8] &= 0xf8;
            buffer[FIELD_POS_PUBLISH_RETRANSMIT_COUNT / 8] |= value & 0x07;
        }

        public int getPublishRetransmitIntervalSteps() {
            return (buffer[FIELD_POS_PUBLISH_RETRANSMIT_INTERVAL_STEPS / 8] & 0xf8) >> (FIELD_POS_PUBLISH_RETRANSMIT_INTERVAL_STEPS % 8);
        }

        public void setPublishRetransmitIntervalSteps(int value) {
            buffer[FIELD_POS_PUBLISH_RETRANSMIT_INTERVAL_STEPS / 8] &= 0x07;
            // The steps occupy bits 3 to 7 of byte 22 (179 % 8 = 3). For example, 5 shifts to
            // 0x28, and with a count of 3 already present the byte becomes 0x2B.
            buffer[FIELD_POS_PUBLISH_RETRANSMIT_INTERVAL_STEPS / 8] |= (value << (FIELD_POS_PUBLISH_RETRANSMIT_INTERVAL_STEPS % 8)) & 0xf8;
        }

        public int getModelIdentifier() {
            int size;
            // The id width is inferred from the array length: anything longer than the 25-byte SIG
            // size is read as a 4-byte vendor id.
            if(buffer.length > BUFFER_SIZE_WITH_SIG){
                size = 4;
            } else {
                size = 2;
            }
            return EndianUtil.fromByte(buffer, FIELD_POS_MODEL_IDENTIFIER / 8, size, false);
        }

        public void setModelIdentifier(int value) {
            int size;
            // Uses the same length rule as the getter, so a 25-byte array stores only 2 bytes of
            // value.
            if(buffer.length > BUFFER_SIZE_WITH_SIG){
                size = 4;
            } else {
                size = 2;
            }
            EndianUtil.toByte(value, buffer, FIELD_POS_MODEL_IDENTIFIER / 8, size, false);
        }
    }
}
