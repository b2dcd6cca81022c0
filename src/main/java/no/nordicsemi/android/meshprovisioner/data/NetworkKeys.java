/*
 * Room relation holder that gathers every NetworkKey row whose mesh_uuid equals the parent row's
 * mesh_uuid.
 */
package no.nordicsemi.android.meshprovisioner.data;

import androidx.room.Relation;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.NetworkKey;

class NetworkKeys {

    @Relation(entity = NetworkKey.class, parentColumn = "mesh_uuid", entityColumn = "mesh_uuid")
    public List<NetworkKey> loadNetworkKeys;

    public String uuid;

}
