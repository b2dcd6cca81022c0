// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * A configuration status whose first parameter is a status code (Mesh Profile 4.3.5).
 */
public abstract class ConfigStatusMessage extends MeshMessage {

    private static final String[] STATUS_CODE_NAMES = {
            "Success",
            "Invalid Address",
            "Invalid Model",
            "Invalid AppKey Index",
            "Invalid NetKey Index",
            "Insufficient Resources",
            "Key Index Already Stored",
            "Invalid Publish Parameters",
            "Not a Subscribe Model",
            "Storage Failure",
            "Feature Not Supported",
            "Cannot Update",
            "Cannot Remove",
            "Cannot Bind",
            "Temporarily Unable to Change State",
            "Cannot Set",
            "Unspecified Error",
            "Invalid Binding"
    };

    private final int mStatusCode;

    ConfigStatusMessage(@NonNull final byte[] parameters) {
        mParameters = parameters;
        mStatusCode = parameters[0] & 0xFF;
    }

    /**
     * The model identifier at the end of the parameters, from the offset: 2 bytes for a SIG model,
     * 4 for a vendor model (company identifier, then model identifier), each little-endian.
     */
    static int modelIdentifier(final byte[] parameters, final int offset) {
        final int first = (parameters[offset] & 0xFF) | (parameters[offset + 1] & 0xFF) << 8;
        if (parameters.length >= offset + 4) {
            return first << 16 | (parameters[offset + 2] & 0xFF) | (parameters[offset + 3] & 0xFF) << 8;
        }
        return first;
    }

    public boolean isSuccessful() {
        return mStatusCode == 0x00;
    }

    public String getStatusCodeName() {
        return statusCodeName(mStatusCode);
    }

    static String statusCodeName(final int statusCode) {
        if (statusCode >= 0 && statusCode < STATUS_CODE_NAMES.length) {
            return STATUS_CODE_NAMES[statusCode];
        }
        return String.format(Locale.US, "Unknown Status Code 0x%02X", statusCode);
    }
}
