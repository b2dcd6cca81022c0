// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

/**
 * Takes the proxy PDUs MeshManagerApi builds to the connected node's Data In characteristic.
 */
public interface MeshManagerCallbacks {

    void sendPdu(byte[] pdu);
}
