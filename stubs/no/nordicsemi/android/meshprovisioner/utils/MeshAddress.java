// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.utils;

import java.util.Locale;

/**
 * The 16-bit mesh address types: 0x0000 unassigned, 0x0001-0x7FFF unicast, 0x8000-0xBFFF virtual,
 * 0xC000-0xFFFF group.
 */
public final class MeshAddress {

    private MeshAddress() {
    }

    public static String formatAddress(final int address, final boolean add0x) {
        return String.format(Locale.US, add0x ? "0x%04X" : "%04X", address & 0xFFFF);
    }

    public static boolean isUnassignedAddress(final int address) {
        return address == 0x0000;
    }

    public static boolean isUnicastAddress(final int address) {
        return address >= 0x0001 && address <= 0x7FFF;
    }

    public static boolean isVirtualAddress(final int address) {
        return address >= 0x8000 && address <= 0xBFFF;
    }
}
