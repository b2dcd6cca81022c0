// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.utils;

public final class MeshParserUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private MeshParserUtils() {
    }

    public static String bytesToHex(final byte[] bytes, final boolean add0x) {
        return bytesToHex(bytes, 0, bytes.length, add0x);
    }

    /**
     * Upper-case hex of length bytes from start, without separators.
     */
    public static String bytesToHex(final byte[] bytes, final int start, final int length, final boolean add0x) {
        final StringBuilder builder = new StringBuilder(2 + 2 * length);
        if (add0x) {
            builder.append("0x");
        }
        for (int i = start; i < start + length; i++) {
            builder.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0F]).append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * The bytes of a hex string without separators, two digits a byte.
     */
    public static byte[] toByteArray(final String hex) {
        final byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * SIG model identifiers are 16 bits; vendor model identifiers carry the company identifier in
     * the upper 16 bits.
     */
    public static boolean isVendorModel(final int modelId) {
        return (modelId & 0xFFFF0000) != 0;
    }

    /**
     * The time a transition of the given steps (0-62; 63 is unknown) takes at the given resolution:
     * 100 ms, 1 s, 10 s or 10 min per step.
     */
    public static String getRemainingTransitionTime(final int resolution, final int steps) {
        if (steps == 0x3F) {
            return "unknown";
        }
        switch (resolution) {
            case 0:
                return steps * 100 + " ms";
            case 1:
                return steps + " s";
            case 2:
                return steps * 10 + " s";
            default:
                return steps * 10 + " min";
        }
    }
}
