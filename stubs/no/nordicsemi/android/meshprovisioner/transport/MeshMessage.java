// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * An access-layer message sent to or received from a node.
 */
public abstract class MeshMessage {
}
