/*
 * Drives the application key screens end to end. One test opens the list from the settings screen,
 * adds a key through the add screen, renames it and changes its value on the edit screen, and
 * swipes it away, comparing the list with the network read back from storage after each step. A
 * second test stores a node that holds key 0 and has a model bound to key 1, restarts, and checks
 * that swiping either row is refused with a snackbar. The navigation, dialog and store helpers are
 * shared statics of NetKeysActivityTest.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.confirm;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.network;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.next;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.openFromSettings;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.snackbar;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.stored;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.NodeStore;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

@RunWith(RobolectricTestRunner.class)
public class AppKeysActivityTest {

    /**
     * Calls the activity's swipe callback directly on the row's view holder rather than simulating
     * a drag, then drains the main looper so work the callback posts has run before the caller
     * checks.
     */
    private static void swipe(final AppKeysActivity keys, final int position) {
        final RecyclerView list = keys.findViewById(R.id.recycler_view_keys);
        keys.mSwipeToDelete.onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appKeyAddedRenamedEditedAndDeletedIsStored() {
        final AppKeysActivity keys = openFromSettings(R.id.app_keys, AppKeysActivity.class);
        keys.findViewById(R.id.fab_add).performClick();
        final AddAppKeyActivity add = next(keys, AddAppKeyActivity.class);
        confirm(add, R.id.key, "000102030405060708090A0B0C0D0E0F");
        add.findViewById(R.id.action_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = keys.findViewById(R.id.recycler_view_keys);
        // Two rows: the key the network already had and the one just added, so the new key sits at
        // position 1.
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        final ActivityController<EditAppKeyActivity> editScreen = Robolectric.buildActivity(EditAppKeyActivity.class,
                shadowOf(keys).getNextStartedActivity()).setup().visible();
        final EditAppKeyActivity edit = editScreen.get();
        assertEquals("Key: 000102030405060708090A0B0C0D0E0F", text(edit, R.id.key));
        confirm(edit, R.id.key_name, "Lights");
        confirm(edit, R.id.key, "F0E0D0C0B0A090807060504030201000");
        assertEquals("Name: Lights", text(edit, R.id.key_name));
        // The store is read only after the edit screen is paused, stopped and destroyed, so the
        // check covers what is left saved once the screen is gone.
        editScreen.pause().stop().destroy();
        final ApplicationKey stored = stored().getAppKey(1);
        assertEquals("Lights", stored.getName());
        assertEquals("F0E0D0C0B0A090807060504030201000", MeshParserUtils.bytesToHex(stored.getKey(), false));

        // Removing the row at position 1, the added key, leaves one row and one stored key.
        swipe(keys, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, stored().getAppKeys().size());
    }

    /**
     * A stored node holds one key and has a model bound to the other: neither goes.
     */
    @Test
    public void appKeyANodeHoldsOrAModelIsBoundToIsRefused() throws Exception {
        final MeshNetwork network = network();
        network.addAppKey(network.createAppKey());
        // Model 0x1000 is bound to key index 1 and sits in the element keyed by 0x0002, the node's
        // unicast address, while the node itself holds key index 0, so each of the two keys is in
        // use in a different way.
        final MeshModel model = new MeshModel(0x1000);
        model.getBoundAppKeyIndexes().add(1);
        final Map<Integer, MeshModel> models = new LinkedHashMap<>();
        models.put(0x1000, model);
        final Map<Integer, Element> elements = new LinkedHashMap<>();
        elements.put(0x0002, new Element(0x0002, "Element 1", models));
        final ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.setUuid("0f6c3bd6-6b32-4f8b-9f5c-2a1d3c4b5a69");
        node.setUnicastAddress(0x0002);
        node.setAddedAppKeys(Collections.singletonList(new NodeKey(0)));
        node.setElements(elements);
        NodeStore.store(network, node);
        MeshActivityTest.restartApp();

        final AppKeysActivity keys = openFromSettings(R.id.app_keys, AppKeysActivity.class);
        // Both rows are swiped in turn and each must be refused with the same message; afterwards
        // both rows and both stored keys remain.
        for (int position = 0; position < 2; position++) {
            swipe(keys, position);
            assertEquals("The key is in use by a node or a model", snackbar(keys));
        }
        assertEquals(2, ((RecyclerView) keys.findViewById(R.id.recycler_view_keys)).getAdapter().getItemCount());
        assertNotNull(stored().getAppKey(0));
        assertNotNull(stored().getAppKey(1));
    }
}
