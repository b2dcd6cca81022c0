/*
 * Sends a model subscription query for one element and model, and shows the status reply as hex
 * text. getParameters packs the element address and model id into the request. onRxStatus splits
 * the reply into status, element, model id and the subscription address list. Both switch layout
 * on isVendorModel, which subclasses override to use a four-byte model id.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigSigModelSubscription extends AbsModelGetter {
    @Override
    public String getName() {
        return "Config SIG Model Subscription Get";
    }

    @Override
    protected int getOpCode() {
        return 32809;
    }

    @Override
    protected int getStatusCode() {
        return 32810;
    }

    @Override
    protected byte[] getParameters() {
        // The request is the 2-byte element address plus a 2-byte SIG model id, or a 4-byte vendor
        // id written as the upper half then the lower half. For example, 0x12345678 goes in as
        // 0x1234 then 0x5678.
        byte[] param = new byte[isVendorModel() ? 6 : 4];
        EndianUtil.toByte(inputElementAddr, param, 0, 2, false);
        if (isVendorModel()) {
            EndianUtil.toByte(targetModelId >> 16 & 0xFFFF, param, 2, 2, false);
            EndianUtil.toByte(targetModelId & 0xFFFF, param, 4, 2, false);
        } else {
            EndianUtil.toByte(targetModelId, param, 2, 2, false);
        }
        return param;
    }

    @Override
    protected void onRxStatus(ConfigGenericValueStatus status) {
        HexStringBuilder hex = new HexStringBuilder();
        // Reply layout: byte 0 is the status, bytes 1-2 the element, then the model id. The
        // address list therefore starts at byte 5, or at byte 7 when the id takes four bytes.
        int addrStartPos = 5;
        final byte[] parameters = status.getParameters();
        hex.append("Raw: ").append(parameters);
        hex.newLine().append("Status: ").Ox().append(parameters[0]).comment(status.getStatusCodeName());
        hex.newLine().append("ElementAddress: ").Ox().append(parameters[2]).append(parameters[1]);
        hex.newLine().append("ModelIdentifier: ").Ox();
        if (isVendorModel()) {
            hex.append(parameters[4]).append(parameters[3]);
            hex.append(parameters[6]).append(parameters[5]);
            addrStartPos = 7;
        } else {
            hex.append(parameters[4]).append(parameters[3]);
        }
        hex.newLine().append("Addresses: ");
        if (parameters.length > addrStartPos) {
            // Addresses are read in byte pairs, and each pair is printed higher index first. The i
            // + 1 bound drops an odd trailing byte, so a 10-byte SIG reply lists two addresses and
            // ignores byte 9.
            for (int i = addrStartPos; i + 1 < parameters.length; i += 2) {
                hex.newLine().Ox().append(parameters[i + 1]).append(parameters[i]);
            }
        } else {
            hex.append("None");
        }
        valueTv.setText(hex);
    }

    @Override
    public boolean matchModel(int modelId) {
        // Vendor ids are excluded here, and the vendor subclass replaces this check to take them.
        return super.matchModel(modelId) && !MeshParserUtils.isVendorModel(modelId);
    }

    protected boolean isVendorModel() {
        return false;
    }
}
