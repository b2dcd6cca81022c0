/*
 * Fills in the key-specific hooks of AddKeysActivity for application keys: the network's
 * application keys, the node's added ones, and the add, delete and get configuration messages.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshKey;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyGet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Adds application keys to the selected node, each with the network key it is bound to.
 */
public class AddAppKeysActivity extends AddKeysActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_app_keys);
    }

    @Override
    protected List<? extends MeshKey> getKeys() {
        return mNetwork.getAppKeys();
    }

    @Override
    protected List<NodeKey> getNodeKeys() {
        return mNode.getAddedAppKeys();
    }

    @Override
    protected MeshMessage createAddMessage(@NonNull final MeshKey key) {
        final ApplicationKey appKey = (ApplicationKey) key;
        // Keys given here come from getKeys, so they are application keys; each message pairs the
        // key with the network key found by its bound index.
        return new ConfigAppKeyAdd(mNetwork.getNetKey(appKey.getBoundNetKeyIndex()), appKey);
    }

    @Override
    protected MeshMessage createDeleteMessage(@NonNull final MeshKey key) {
        final ApplicationKey appKey = (ApplicationKey) key;
        return new ConfigAppKeyDelete(mNetwork.getNetKey(appKey.getBoundNetKeyIndex()), appKey);
    }

    /**
     * Reads the application keys bound to the node's first network key.
     */
    @Override
    protected MeshMessage createGetMessage() {
        // get(0) needs the node to hold at least one network key, and the request carries only
        // that one key's index.
        return new ConfigAppKeyGet(mNode.getAddedNetKeys().get(0).getIndex());
    }
}
