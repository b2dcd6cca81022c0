// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.utils.AddressArray;

/**
 * A proxy configuration message between the app and the proxy node it is connected to: a
 * one-byte opcode and its parameters, carried in a proxy configuration PDU that no other node
 * sees.
 */
public abstract class ProxyConfigMessage extends MeshMessage {

    /**
     * The addresses as a proxy configuration message carries them, two bytes each, big-endian.
     */
    static byte[] toParameters(final List<AddressArray> addresses) {
        final byte[] parameters = new byte[addresses.size() * 2];
        for (int i = 0; i < addresses.size(); i++) {
            parameters[2 * i] = addresses.get(i).getAddress()[1];
            parameters[2 * i + 1] = addresses.get(i).getAddress()[0];
        }
        return parameters;
    }
}
