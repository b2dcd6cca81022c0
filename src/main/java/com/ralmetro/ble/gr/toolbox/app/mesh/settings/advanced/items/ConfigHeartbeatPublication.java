/*
 * Builds the nine-byte parameter block of a heartbeat publication Set message and shows the
 * decoded Status reply. Each widget patches its own byte range of paramOfSetMsg and then
 * re-renders the whole array as hex into valueSetEd. The widgets are a network key picker, a
 * destination address input, count, period and TTL sliders, and four feature checkboxes. When a
 * Set is built, onCreateSetMessage parses the hex text, not the array, so the text must hold
 * exactly nine bytes. All listeners are attached in initView, which also renders the initial
 * all-zero block.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.NetKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.NetworkKeyAdapter;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.AddrInputHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.GenericSelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.ValueSliderHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputUtil;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.HexUtil;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;

// ---------------- Set ----------------
//    0  1  2  3  4  5  6  7  8
//    ^  ^  ^  ^  ^  ^  ^  ^  ^
//    |  |  |  |  |  |  |  |  |
//    |  |  |  |  |  |  |  |  NetKeyIndexHigh
//    |  |  |  |  |  |  |  NetKeyIndexLow
//    |  |  |  |  |  |  FeatureSetHigh
//    |  |  |  |  |  FeatureSetLow
//    |  |  |  |  TTL
//    |  |  |  PeriodLog
//    |  |  CountLog
//    |  DstAddrHigh
//    DstAddrLow
public class ConfigHeartbeatPublication extends AbsGenericValueConfigItem
        implements ValueSliderHolder.ValueSliderChangedListener,
        NetworkKeyAdapter.OnItemClickListener,
        AddrInputHolder.AddrInputChangedListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Byte offsets and widths inside paramOfSetMsg, matching the layout diagram above; FT is the
     * feature field and NID the network key index. The offsets and sizes tile the nine bytes
     * without gaps: 0-1, 2, 3, 4, 5-6 and 7-8.
     */
    private static final int FIELD_DST_INDEX = 0;
    private static final int FIELD_DST_SIZE = 2;
    private static final int FIELD_COUNT_INDEX = 2;
    private static final int FIELD_COUNT_SIZE = 1;
    private static final int FIELD_PERIOD_INDEX = 3;
    private static final int FIELD_PERIOD_SIZE = 1;
    private static final int FIELD_TTL_INDEX = 4;
    private static final int FIELD_TTL_SIZE = 1;
    private static final int FIELD_FT_INDEX = 5;
    private static final int FIELD_FT_SIZE = 2;
    private static final int FIELD_NID_INDEX = 7;
    private static final int FIELD_NID_SIZE = 2;


    /**
     * View holders created in initView; they are null before it runs, so no listener may fire
     * earlier.
     */
    private GenericSelectHolder nidSelectHolder;
    private AddrInputHolder dstSelectHolder;
    private ValueSliderHolder countLogSlider;
    private ValueSliderHolder periodLogSlider;
    private ValueSliderHolder ttlSlider;

    /**
     * Last key chosen in the selector; only its key index reaches the message, in bytes 7-8.
     */
    private NetworkKey selectNetworkKey;
    /**
     * Backing store for the Set parameters, starting as nine zero bytes; widgets write single
     * fields into it, and onCreateSetMessage overwrites it from the hex text.
     */
    private byte[] paramOfSetMsg = new byte[9];

    @Override
    void initOpCode() {
        // Get and Set use two-byte opcodes while the Status reply uses a one-byte opcode;
        // onCreateSetMessage passes opcodeForStatus so the reply can be matched.
        opcodeForGet = 32824;
        opcodeForStatus = 6;
        opcodeForSet = 32825;
    }

    @Override
    public String getName() {
        return "Config Heartbeat Publication";
    }

    @Override
    protected int getLayout() {
        return R.layout.cfg_item_heartbeat_publication;
    }

    @Override
    protected void initView() {
        super.initView();

        // Wires the four feature checkboxes; their changes all go through onCheckedChanged.
        setupBitSelection();

        nidSelectHolder = new GenericSelectHolder()
                .attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_publication_nid)
                .setCaption(R.string.mesh_network_key);
        // Only key selection is offered on this row; the chosen key comes back through
        // onItemClick.
        nidSelectHolder.actionBtn.setVisibility(View.GONE);
        nidSelectHolder.selectBtn.setOnClickListener(new ClickDebounceHelper(v -> {
            new NetKeySelectorDialog()
                    .show(hostActivity)
                    .setClickListener(ConfigHeartbeatPublication.this);
        }));

        dstSelectHolder = new AddrInputHolder().attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_publication_dst)
                .setCaption(R.string.mesh_dst_addr).useInnerDialog(hostActivity, this);

        // Count and period log sliders accept 0x00 to 0x11 (0 to 17) and TTL accepts 0x00 to 0x7f
        // (0 to 127); each value fits the single byte its field gets in OnValueSliderChanged.
        countLogSlider = new ValueSliderHolder().attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_publication_count_log)
                .setCaption(R.string.mesh_count_log).enableHexInput(1).setRange(0x00, 0x11)
                .setValueChangeListener(uiHandler, this);

        periodLogSlider = new ValueSliderHolder().attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_publication_period_log)
                .setCaption(R.string.mesh_period_log).enableHexInput(1).setRange(0x00, 0x11)
                .setValueChangeListener(uiHandler, this);

        ttlSlider = new ValueSliderHolder().attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_publication_ttl)
                .setCaption(R.string.mesh_ttl).enableHexInput(1).setRange(0x00, 0x7f)
                .setValueChangeListener(uiHandler, this);


        valueSetCaptionTv.setText(R.string.mesh_param_raw_data);
        // The raw hex edit box replaces the checkbox setter, so the user may also type the nine
        // bytes directly; the first render shows eighteen zero digits.
        valueSetCb.setVisibility(View.GONE);
        valueSetEd.setVisibility(View.VISIBLE);
        updateValueSetEd();
    }

    /**
     * Re-renders the whole array as hex, which discards any typing in the box that has not yet
     * been parsed. A widget change after a hand edit therefore overwrites that edit unless a Set
     * was built in between.
     */
    private void updateValueSetEd() {
        valueSetEd.setText(HexUtil.encodeHexStr(paramOfSetMsg, false));
    }

    private void setupBitSelection() {
        CheckBox cb;
        cb = (CheckBox) findViewById(R.id.mesh_cfg_item_heartbeat_publication_bit0_cb);
        cb.setOnCheckedChangeListener(this);
        cb = (CheckBox) findViewById(R.id.mesh_cfg_item_heartbeat_publication_bit1_cb);
        cb.setOnCheckedChangeListener(this);
        cb = (CheckBox) findViewById(R.id.mesh_cfg_item_heartbeat_publication_bit2_cb);
        cb.setOnCheckedChangeListener(this);
        cb = (CheckBox) findViewById(R.id.mesh_cfg_item_heartbeat_publication_bit3_cb);
        cb.setOnCheckedChangeListener(this);
    }


    /**
     * The Status layout is the Set layout shifted by one leading status byte: status at 0,
     * destination 1-2, count 3, period 4, TTL 5, features 6-7 and net key index 8-9, so ten bytes
     * are read.
     */
    @Override
    void onRxStatus(ConfigGenericValueStatus statusMsg) {
        byte[] params = statusMsg.getParameters();
        int index = 0;
        int status = params[index++] & 0xff;
        int dstAddr = EndianUtil.fromByte(params, index, 2, false);
        index += 2;
        int count = params[index++] & 0xff;
        int period = params[index++] & 0xff;
        int ttl = params[index++] & 0xff;
        int feature = EndianUtil.fromByte(params, index, 2, false);
        index += 2;
        int ni = EndianUtil.fromByte(params, index, 2, false);
        valueTv.setText(valueTv.getContext().getString(R.string.mesh_heartbeat_publication_status_summary,
                status, dstAddr, count, period, ttl, feature, ni));
    }

    @Nullable
    @Override
    protected ConfigGenericValueSet onCreateSetMessage() {

        // The text is the source of truth here: it is parsed back into paramOfSetMsg, and a Set is
        // built only when exactly nine bytes come out. On shorter or invalid input the box is
        // restored from the array, an error toast is shown, and null is returned so that nothing
        // is sent.
        String hex = valueSetEd.getText().toString();
        int len = HexInputUtil.strToHex(hex, paramOfSetMsg, 0, paramOfSetMsg.length);
        if (len == paramOfSetMsg.length) {
            return newSetMsg().setParameters(paramOfSetMsg).setResponseStatusOpCode(opcodeForStatus);
        } else {
            updateValueSetEd();
            ToastUtil.error(valueSetEd.getContext(), R.string.mesh_invalid_hex_value).show();
            return null;
        }

    }

    @Override
    public void OnValueSliderChanged(ValueSliderHolder container, int value) {
        // Routes by holder identity; each slider owns one byte and writes it with the same order
        // flag used for the two-byte fields.
        if (container == countLogSlider) {
            EndianUtil.toByte(value, paramOfSetMsg, FIELD_COUNT_INDEX, FIELD_COUNT_SIZE, false);
            updateValueSetEd();
        } else if (container == periodLogSlider) {
            EndianUtil.toByte(value, paramOfSetMsg, FIELD_PERIOD_INDEX, FIELD_PERIOD_SIZE, false);
            updateValueSetEd();
        } else if (container == ttlSlider) {
            EndianUtil.toByte(value, paramOfSetMsg, FIELD_TTL_INDEX, FIELD_TTL_SIZE, false);
            updateValueSetEd();
        }
    }

    @Override
    public void onItemClick(int position, NetworkKey netKey) {
        // Stores the key, shows its name and its key bytes in hex, and writes its index into bytes
        // 7-8.
        selectNetworkKey = netKey;
        nidSelectHolder.setNameValue(netKey.getName(), HexUtil.encodeHexStr(netKey.getKey(), false));
        EndianUtil.toByte(selectNetworkKey.getKeyIndex(), paramOfSetMsg, FIELD_NID_INDEX, FIELD_NID_SIZE, false);
        updateValueSetEd();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();
        // 0xff marks a view that is none of the four boxes; the mask values 1, 2, 4 and 8 are bits
        // 0 to 3 of the low feature byte.
        int val = 0xff;
        if (viewId == R.id.mesh_cfg_item_heartbeat_publication_bit0_cb) {
            val = 1;
        }
        if (viewId == R.id.mesh_cfg_item_heartbeat_publication_bit1_cb) {
            val = 2;
        }
        if (viewId == R.id.mesh_cfg_item_heartbeat_publication_bit2_cb) {
            val = 4;
        }
        if (viewId == R.id.mesh_cfg_item_heartbeat_publication_bit3_cb) {
            val = 8;
        }
        if (val == 0xff) {
            return;
        }
        // Only byte 5 (FeatureSetLow) is changed; byte 6 stays as typed or zero. Example: with ft
        // 0x05, unchecking bit 2 gives 0x05 & ~0x04 = 0x01, and then checking bit 3 gives 0x09.
        int ft = paramOfSetMsg[FIELD_FT_INDEX] & 0xff;
        if (isChecked) {
            ft |= val;
        } else {
            ft &= (0xff & ~val);
        }
        paramOfSetMsg[FIELD_FT_INDEX] = (byte) (ft & 0xff);
        updateValueSetEd();
    }

    @Override
    public void onAddrInputChanged(AddrInputHolder addrHold, int addr) {
        // Writes the address as two bytes at offset 0; there is no holder check because this item
        // has a single address input.
        EndianUtil.toByte(addr, paramOfSetMsg, FIELD_DST_INDEX, FIELD_DST_SIZE, false);
        updateValueSetEd();
    }
}
