// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

/**
 * A mesh beacon a device advertises: its type byte followed by the beacon's fields.
 */
public abstract class MeshBeacon {
}
