// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * A transport control message, such as a segment acknowledgement.
 */
public abstract class ControlMessage {
}
