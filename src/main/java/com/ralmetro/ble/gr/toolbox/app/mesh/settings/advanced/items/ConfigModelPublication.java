/*
 * Requests a model's publication settings and renders the Status reply as one labelled hex line
 * per field. getParameters builds the Get payload from the element address and model ID held by
 * the parent. It uses a four-byte or six-byte layout depending on whether the model ID is a vendor
 * ID. onRxStatus walks the reply with a running index and applies the same vendor check to the
 * model ID at its end.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigModelPublication extends AbsModelGetter {

    @Override
    public String getName() {
        return "Config Model Publication Get";
    }

    @Override
    protected int getOpCode() {
        return 32792;
    }

    @Override
    protected int getStatusCode() {
        return 32793;
    }

    @Override
    protected byte[] getParameters() {
        // The element address fills bytes 0-1, and a vendor ID adds two more bytes. Example:
        // vendor ID 0x12345678 puts 0x1234 at bytes 2-3 and 0x5678 at bytes 4-5, while a SIG ID
        // uses only bytes 2-3.
        int len = isVendorModel() ? 6 : 4;
        byte[] params = new byte[len];
        EndianUtil.toByte(inputElementAddr, params, 0, 2, false);
        if (isVendorModel()) {
            EndianUtil.toByte((targetModelId >> 16) & 0xffff, params, 2, 2, false);
            EndianUtil.toByte(targetModelId & 0xffff, params, 4, 2, false);
        } else {
            EndianUtil.toByte(targetModelId, params, 2, 2, false);
        }
        return params;
    }

    @Override
    protected void onRxStatus(ConfigGenericValueStatus statusMsg) {
        HexStringBuilder builder = new HexStringBuilder();
        byte[] msg = statusMsg.getParameters();

        builder.append("Raw: ").append(msg);

        // Offsets walked: status 0, element address 1-2, publish address 3-4, key index and
        // credential flag 5-6, TTL 7, period 8, retransmit 9, and the model ID from byte 10.
        int index = 0;
        builder.newLine().append("Status: ").Ox().append(msg[index]).comment(statusMsg.getStatusCodeName());
        index++;
        // Two-byte fields are printed high byte first by appending index+1 before index.
        builder.newLine().append("ElementAddress: ").Ox().append(msg[index + 1]).append(msg[index]);
        index += 2;
        //publish address
        builder.newLine().append("PublishAddress: ").Ox().append(msg[index + 1]).append(msg[index]);
        index += 2;
        // AppKeyIndex and the credential flag share bytes 5-6: the 12-bit index is the low nibble
        // of byte 6 plus byte 5, and the flag is bit 4 of byte 6.
        builder.newLine().append("AppKeyIndex: ").Ox().append(msg[index + 1] & 0x0F, 1).append(msg[index]);
        //credential flag is compressed in 2 bytes
        builder.newLine().append("CredentialFlag: ").Ox().append((msg[index + 1] & 0xF0) >> 4, 1);
        index += 2;
        builder.newLine().append("PublishTTL: ").getBuilder().append(msg[index] & 0xff);
        //publish Period
        index += 1;
        builder.newLine().append("PublishPeriod: ").Ox().append(msg[index]).comment(publishPeriodToString(msg[index]));
        index += 1;
        builder.newLine().append("PublishRetransmit: ").Ox().append(msg[index]).comment(publishRetransmitToString(msg[index]));
        index += 1;
        builder.newLine().append("ModelIdentifier: ").Ox();
        // A vendor ID is printed as two pairs, each with its high byte first; a SIG ID is printed
        // as one pair.
        if (isVendorModel()) {
            builder.append(msg[index + 1]).append(msg[index]);
            index += 2;
            builder.append(msg[index + 1]).append(msg[index]);
        } else {
            builder.append(msg[index + 1]).append(msg[index]);
        }
        valueTv.setText(builder);
    }

    protected boolean isVendorModel() {
        return MeshParserUtils.isVendorModel(targetModelId);
    }

    private String publishPeriodToString(final byte publishPeriod) {
        //publish Period
        int res = (publishPeriod >> 6) & 0x03;
        int steps = publishPeriod & 0x3F;
        String resolution;
        switch (res) {
            case 0:
                resolution = "" + steps * 100 + "ms";
                break;
            case 1:
                resolution = "" + steps + "sec";
                break;
            case 2:
                resolution = "" + steps * 10 + "sec";
                break;
            case 3:
                resolution = "" + steps * 10 + "min";
                break;
            default:
                resolution = "";
                break;
        }
        return resolution;
    }

    private String publishRetransmitToString(final byte publishPeriod) {
        // The low three bits are the count and the upper five bits are the steps; for example,
        // 0x2A gives "2 counts, 5 steps".
        int count = publishPeriod & 0x07;
        int steps = (publishPeriod >> 3) & 0x1F;
        return "" + count + " counts, " + steps + " steps";
    }
}
