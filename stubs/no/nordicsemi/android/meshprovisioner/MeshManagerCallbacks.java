// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

/**
 * Takes the proxy PDUs MeshManagerApi builds to the connected node's Data In characteristic, and
 * hears of each change to the stored network.
 */
public interface MeshManagerCallbacks {

    void sendPdu(byte[] pdu);

    void onNetworkUpdated(MeshNetwork meshNetwork);
}
