// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Model Subscription Status (opcode 0x801F): the status code, then the fields of Config
 * Model Subscription Add.
 */
public class ConfigModelSubscriptionStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x801F;

    public ConfigModelSubscriptionStatus(@NonNull final byte[] parameters) {
        super(parameters);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
