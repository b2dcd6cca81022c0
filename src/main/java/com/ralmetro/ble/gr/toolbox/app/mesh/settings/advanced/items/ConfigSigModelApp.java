/*
 * Requests the app key list bound to a SIG model on an element and shows the decoded reply.
 * getParameters packs the element address and model identifier for opcode 32843, and onRxStatus
 * prints the status, element address, model identifier and the key indexes that follow.
 * isVendorModel always returns false here, so the 4-byte request and 5-byte reply header are the
 * ones used, and matchModel also hides the item for vendor models.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.KeyIndexPackUtil;

import java.util.ArrayList;

import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigSigModelApp extends AbsModelGetter {
    @Override
    public String getName() {
        return "Config SIG Model App Get";
    }

    @Override
    protected int getOpCode() {
        return 32843;
    }

    @Override
    protected int getStatusCode() {
        return 32844;
    }

    @Override
    protected byte[] getParameters() {
        // 4 bytes: the element address, then the 2-byte model identifier; the 6-byte vendor layout
        // applies only when isVendorModel is overridden.
        byte[] param = new byte[isVendorModel() ? 6 : 4];
        EndianUtil.toByte(inputElementAddr, param, 0, 2, false);
        if (isVendorModel()) {
            EndianUtil.toByte((targetModelId >> 16) & 0xFFFF, param, 2, 2, false);
            EndianUtil.toByte(targetModelId & 0xFFFF, param, 4, 2, false);
        } else {
            EndianUtil.toByte(targetModelId, param, 2, 2, false);
        }
        return param;
    }

    @Override
    protected void onRxStatus(ConfigGenericValueStatus status) {
        // Where the packed key indexes begin: after status (1), element address (2) and a 2- or
        // 4-byte model identifier.
        int keyIdxStartPos;
        HexStringBuilder builder = new HexStringBuilder();
        byte[] data = status.getParameters();
        builder.append("Raw: ").append(data);
        builder.newLine().append("Status: ").Ox().append(data[0]).comment(status.getStatusCodeName());
        // Little-endian fields are printed high byte first, so bytes 01 02 show as 0x0201.
        builder.newLine().append("ElementAddress: ").Ox().append(data[2]).append(data[1]);
        builder.newLine().append("ModelIdentifier: ").Ox();
        if (isVendorModel()) {
            builder.append(data[4]).append(data[3]);
            builder.append(data[6]).append(data[5]);
            keyIdxStartPos = 7;
        } else {
            builder.append(data[4]).append(data[3]);
            keyIdxStartPos = 5;
        }
        builder.newLine().append("AppKeyIndexes: ");
        // A 5-byte reply for a SIG model carries no indexes and shows None.
        if (data.length > keyIdxStartPos) {
            ArrayList<Integer> indexList = KeyIndexPackUtil.unpack(data, keyIdxStartPos);
            for (Integer idx : indexList) {
                builder.newLine().Ox().append(idx, 2);
            }
        } else {
            builder.append("None");
        }

        valueTv.setText(builder);
    }

    @Override
    public boolean matchModel(int modelId) {
        // Vendor models are excluded on top of the base rule.
        return super.matchModel(modelId)
                && !MeshParserUtils.isVendorModel(modelId);
    }

    /**
     * SIG models only, so false by default
     *
     * @return isVendorModel
     */
    protected boolean isVendorModel() {
        return false;
    }
}
