// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.provisionerstates;

/**
 * A device while it is being provisioned.
 */
public class UnprovisionedMeshNode {
}
