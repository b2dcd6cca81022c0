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
     * SIG model identifiers are 16 bits; vendor model identifiers carry the company identifier in
     * the upper 16 bits.
     */
    public static boolean isVendorModel(final int modelId) {
        return (modelId & 0xFFFF0000) != 0;
    }
}
