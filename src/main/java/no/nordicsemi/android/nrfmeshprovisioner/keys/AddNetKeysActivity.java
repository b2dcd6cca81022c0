/*
 * Fills in the key-specific hooks of AddKeysActivity for network keys: the network's network keys,
 * the node's added ones, and the matching add, delete and get configuration messages.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshKey;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetKeyAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetKeyDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetKeyGet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Adds network keys to the selected node.
 */
public class AddNetKeysActivity extends AddKeysActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_net_keys);
    }

    @Override
    protected List<? extends MeshKey> getKeys() {
        return mNetwork.getNetKeys();
    }

    @Override
    protected List<NodeKey> getNodeKeys() {
        // These are compared with getKeys by key index in the base class's isAdded.
        return mNode.getAddedNetKeys();
    }

    @Override
    protected MeshMessage createAddMessage(@NonNull final MeshKey key) {
        // Keys given here come from getKeys, so they are network keys and the cast holds.
        return new ConfigNetKeyAdd((NetworkKey) key);
    }

    @Override
    protected MeshMessage createDeleteMessage(@NonNull final MeshKey key) {
        return new ConfigNetKeyDelete((NetworkKey) key);
    }

    @Override
    protected MeshMessage createGetMessage() {
        // Unlike the application key request, this one takes no key index.
        return new ConfigNetKeyGet();
    }
}
