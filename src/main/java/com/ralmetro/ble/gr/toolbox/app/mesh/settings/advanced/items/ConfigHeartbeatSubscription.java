/*
 * Builds the five-byte heartbeat subscription Set parameters (source, destination and period log)
 * and decodes the nine-byte Status reply into a summary line. Two address inputs and one slider
 * each patch their byte range of paramOfSetMsg and re-render it as hex into valueSetEd.
 * onCreateSetMessage parses that text back, so hand-typed bytes and widget values share the same
 * array. A widget change re-renders from the array, so typing that has not yet become a Set is
 * lost.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.view.View;

import androidx.annotation.Nullable;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.AddrInputHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.ValueSliderHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputUtil;
import com.ralmetro.ble.gr.toolbox.common.util.HexUtil;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;

// ---------------- Set ----------------
//    0  1  2  3  4
//    ^  ^  ^  ^  ^
//    |  |  |  |  |
//    |  |  |  |  PeriodLog
//    |  |  |  DstAddrHigh
//    |  |  DstAddrLow
//    |  SrcAddrHigh
//    SrcAddrLow
// ---------------- Status ----------------
//     0  1  2  3  4  5  6  7  8
//     ^  ^  ^  ^  ^  ^  ^  ^  ^
//     |  |  |  |  |  |  |  |  |
//     |  |  |  |  |  |  |  |  MaxHops
//     |  |  |  |  |  |  |  MinHops
//     |  |  |  |  |  |  CountLog
//     |  |  |  |  |  PeriodLog
//     |  |  |  |  DstAddrHigh
//     |  |  |  DstAddrLow
//     |  |  SrcAddrHigh
//     |  SrcAddrLow
//     Status
public class ConfigHeartbeatSubscription extends AbsGenericValueConfigItem
        implements AddrInputHolder.AddrInputChangedListener,
        ValueSliderHolder.ValueSliderChangedListener {
    /**
     * Offsets into the five-byte Set block, matching the Set diagram above: source at 0-1,
     * destination at 2-3 and period log at 4.
     */
    private static final int FIELD_SRC_INDEX = 0;
    private static final int FIELD_SRC_SIZE = 2;
    private static final int FIELD_DST_INDEX = 2;
    private static final int FIELD_DST_SIZE = 2;
    private static final int FIELD_PERIOD_INDEX = 4;
    private static final int FIELD_PERIOD_SIZE = 1;

    private AddrInputHolder srcInputHolder;
    private AddrInputHolder dstInputHolder;
    private ValueSliderHolder periodLogSlider;

    /**
     * Starts as five zero bytes, so source, destination and period are all zero until the widgets
     * are used.
     */
    private byte[] paramOfSetMsg = new byte[5];

    @Override
    void initOpCode() {
        opcodeForGet = 32826;
        opcodeForStatus = 32828;
        opcodeForSet = 32827;
    }

    @Override
    public String getName() {
        return "Config Heartbeat Subscription";
    }

    @Override
    protected int getLayout() {
        return R.layout.cfg_item_heartbeat_subscription;
    }

    @Override
    protected void initView() {
        super.initView();

        srcInputHolder = new AddrInputHolder().attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_subscription_src)
                .setCaption(R.string.mesh_source).useInnerDialog(hostActivity, this);
        // The group button is hidden only for the source input; the destination input keeps it.
        srcInputHolder.groupBtn.setVisibility(View.GONE);

        dstInputHolder = new AddrInputHolder().attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_subscription_dst)
                .setCaption(R.string.mesh_destination).useInnerDialog(hostActivity, this);

        // The range is 0x01 to 0x11 (1 to 17), unlike the publication item's 0 to 17; the period
        // byte stays 0 until the slider reports a value.
        periodLogSlider = new ValueSliderHolder().attachView(getContentView(), R.id.mesh_cfg_item_heartbeat_subscription_period_log)
                .setCaption(R.string.mesh_period_log).enableHexInput(1).setRange(0x01, 0x11)
                .setValueChangeListener(uiHandler, this);


        valueSetCb.setVisibility(View.GONE);
        valueSetEd.setVisibility(View.VISIBLE);
        // Renders the initial ten zero hex digits.
        updateValueSetEd();
    }

    private void updateValueSetEd() {
        valueSetEd.setText(HexUtil.encodeHexStr(paramOfSetMsg, false));
    }

    @Override
    void onRxStatus(ConfigGenericValueStatus statusMsg) {

        int index = 0;
        byte[] params = statusMsg.getParameters();
        int status = params[index++] & 0xff;
        // Each two-byte read is followed by a second index++, so the index advances two bytes per
        // address. The reads land on the Status diagram offsets: status 0, source 1-2, destination
        // 3-4, period 5, count 6, min hops 7 and max hops 8.
        int srcAddr = EndianUtil.fromByte(params, index++, 2, false);
        index++;
        int dstAddr = EndianUtil.fromByte(params, index++, 2, false);
        index++;
        int period = params[index++] & 0xff;
        int count = params[index++] & 0xff;
        int minHops = params[index++] & 0xff;
        int maxHops = params[index++] & 0xff;
        valueTv.setText(valueTv.getContext().getString(R.string.mesh_heartbeat_subscription_status_summary,
                status, srcAddr, dstAddr, period, count, minHops, maxHops));
    }

    @Nullable
    @Override
    protected ConfigGenericValueSet onCreateSetMessage() {
        // A Set is built only when the text yields all five bytes; otherwise the box is reset from
        // the array, an error toast is shown, and null is returned.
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
        // Only the period slider exists here, and its value goes into the single byte at offset 4.
        if (container == periodLogSlider) {
            EndianUtil.toByte(value, paramOfSetMsg, FIELD_PERIOD_INDEX, FIELD_PERIOD_SIZE, false);
            updateValueSetEd();
        }
    }


    @Override
    public void onAddrInputChanged(AddrInputHolder addrHold, int addr) {
        // Both address inputs share this listener, so the holder reference decides whether bytes
        // 0-1 or bytes 2-3 are written; any other holder is ignored.
        if (addrHold == srcInputHolder) {
            EndianUtil.toByte(addr, paramOfSetMsg, FIELD_SRC_INDEX, FIELD_SRC_SIZE, false);
            updateValueSetEd();
        } else if (addrHold == dstInputHolder) {
            EndianUtil.toByte(addr, paramOfSetMsg, FIELD_DST_INDEX, FIELD_DST_SIZE, false);
            updateValueSetEd();
        }
    }
}
