// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * Light HSL Set (opcode 0x8276), sent with an application key. Its parameters are the lightness,
 * hue and saturation (16 bits each, little-endian), the transaction identifier and, when a
 * transition is given, the transition time (steps in bits 0-5, resolution in bits 6-7) and the
 * delay in 5 ms steps.
 */
public class LightHslSet extends MeshMessage {

    private static final int OP_CODE = 0x8276;

    private final ApplicationKey mAppKey;

    public LightHslSet(@NonNull final ApplicationKey appKey,
                       final Integer transitionSteps,
                       final Integer transitionResolution,
                       final Integer delay,
                       final int lightness,
                       final int hue,
                       final int saturation,
                       final int tId) {
        mAppKey = appKey;
        final boolean withTransition = transitionSteps != null && transitionResolution != null && delay != null;
        mParameters = new byte[withTransition ? 9 : 7];
        mParameters[0] = (byte) lightness;
        mParameters[1] = (byte) (lightness >> 8);
        mParameters[2] = (byte) hue;
        mParameters[3] = (byte) (hue >> 8);
        mParameters[4] = (byte) saturation;
        mParameters[5] = (byte) (saturation >> 8);
        mParameters[6] = (byte) tId;
        if (withTransition) {
            mParameters[7] = (byte) ((transitionResolution << 6) | (transitionSteps & 0x3F));
            mParameters[8] = (byte) (int) delay;
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
