// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Light HSL Status (opcode 0x8278): the present lightness, hue and saturation (16 bits each,
 * little-endian) and, while a transition runs, the remaining time (steps in bits 0-5, resolution
 * in bits 6-7).
 */
public class LightHslStatus extends MeshMessage {

    private static final int OP_CODE = 0x8278;

    private final int mPresentLightness;
    private final int mPresentHue;
    private final int mPresentSaturation;
    private final int mTransitionSteps;
    private final int mTransitionResolution;

    public LightHslStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
        mPresentLightness = (parameters[0] & 0xFF) | (parameters[1] & 0xFF) << 8;
        mPresentHue = (parameters[2] & 0xFF) | (parameters[3] & 0xFF) << 8;
        mPresentSaturation = (parameters[4] & 0xFF) | (parameters[5] & 0xFF) << 8;
        final int remainingTime = parameters.length > 6 ? parameters[6] & 0xFF : 0;
        mTransitionSteps = remainingTime & 0x3F;
        mTransitionResolution = remainingTime >> 6;
    }

    public int getPresentLightness() {
        return mPresentLightness;
    }

    public int getPresentHue() {
        return mPresentHue;
    }

    public int getPresentSaturation() {
        return mPresentSaturation;
    }

    public int getTransitionSteps() {
        return mTransitionSteps;
    }

    public int getTransitionResolution() {
        return mTransitionResolution;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
