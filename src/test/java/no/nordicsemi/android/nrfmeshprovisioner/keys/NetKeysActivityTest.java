/*
 * Tests the network key screens and holds the UI helpers that the other key and settings tests
 * import. openFromSettings opens the settings screen and then a row's screen through next, which
 * builds whatever activity the previous one asked to start. confirm taps a view, finds the dialog
 * it opened with shownDialog, then fills and submits it with enter. network() is the live
 * in-memory network and stored() a fresh load from storage, so comparing them separates changes
 * held in memory from saved ones.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.NodeStore;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

@RunWith(RobolectricTestRunner.class)
public class NetKeysActivityTest {

    /**
     * Opens the settings from the launcher's menu and taps the settings row that opens the screen.
     */
    public static <T extends Activity> T openFromSettings(final int row, final Class<T> screen) {
        // The launcher menu item opens the settings screen; clicking the row only records an
        // intent, which next then turns into a running activity.
        final MeshSettingActivity settings = AutoProvisionActivityTest.open(R.id.mesh_menu_setting, MeshSettingActivity.class);
        settings.findViewById(row).performClick();
        return next(settings, screen);
    }

    /**
     * Starts the screen the activity asked for.
     */
    public static <T extends Activity> T next(final Activity from, final Class<T> screen) {
        // Takes the next intent Robolectric recorded from the activity's startActivity calls and
        // builds the requested screen from it through setup and visible.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * Taps the view that opens a dialog, types the texts into its fields and presses OK; returns the
     * dialog.
     */
    public static DialogFragment confirm(final FragmentActivity activity, final int view, final String... texts) {
        activity.findViewById(view).performClick();
        return enter(shownDialog(activity), texts);
    }

    public static DialogFragment shownDialog(final FragmentActivity activity) {
        // Idles first so the dialog's fragment transaction, posted by the click, is committed
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        final List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The newest fragment is taken to be the dialog; if the activity's last fragment is
        // anything else, the cast throws ClassCastException.
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    public static DialogFragment enter(final DialogFragment dialog, final String... texts) {
        // One text goes into the single text field; two go into the low and high address fields in
        // that order. More than two texts would run past the two-element array.
        final int[] inputs = texts.length == 1 ? new int[]{R.id.text_input} : new int[]{R.id.low_address_input, R.id.high_address_input};
        for (int i = 0; i < texts.length; i++) {
            ((TextView) dialog.getDialog().findViewById(inputs[i])).setText(texts[i]);
        }
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Checks that the dialog stays open showing the error in the field's layout.
     */
    public static void assertError(final DialogFragment dialog, final int layout, final String error) {
        assertTrue(dialog.getDialog().isShowing());
        // String.valueOf turns a missing error into the text "null", so the comparison fails
        // plainly instead of throwing.
        assertEquals(error, String.valueOf(((TextInputLayout) dialog.getDialog().findViewById(layout)).getError()));
    }

    public static String text(final Activity activity, final int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /**
     * The shown snackbar's text, once an earlier one has slid away and this one in.
     */
    public static String snackbar(final Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text(activity, com.google.android.material.R.id.snackbar_text);
    }

    static MeshNetwork network() {
        return SingletonMgr.getMeshManagerApi().getMeshNetwork();
    }

    /**
     * The network as the app loads it from its store at start.
     */
    public static MeshNetwork stored() {
        // Builds a new MeshManagerApi on the application, separate from the SingletonMgr instance,
        // so its network is not the object the screens are holding.
        return new MeshManagerApi(RuntimeEnvironment.getApplication()).getMeshNetwork();
    }

    @Test
    public void netKeyAddedRenamedEditedAndDeletedIsStored() throws Exception {
        final NetKeysActivity keys = openFromSettings(R.id.net_keys, NetKeysActivity.class);
        keys.fab.performClick();
        final AddNetKeyActivity add = next(keys, AddNetKeyActivity.class);
        confirm(add, R.id.key_name, "Guests");
        add.findViewById(R.id.action_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list shows one row after the add, yet after the later delete the store still holds
        // one key, so this list leaves out a key the network keeps.
        assertEquals(1, keys.netKeysRecyclerView.getAdapter().getItemCount());

        keys.netKeysRecyclerView.getChildAt(0).performClick();
        final ActivityController<EditNetKeyActivity> editScreen = Robolectric.buildActivity(EditNetKeyActivity.class,
                shadowOf(keys).getNextStartedActivity()).setup().visible();
        final EditNetKeyActivity edit = editScreen.get();
        // The value before any edit is read from the live network so it can be compared with the
        // old key kept after the change.
        final byte[] oldKey = network().getNetKey(1).getKey();
        confirm(edit, R.id.key_name, "Visitors");
        // 30 hex digits, two short of 32, so the dialog must stay open with its error; enter then
        // retypes the full value into that same dialog.
        final DialogFragment keyDialog = confirm(edit, R.id.key, "00112233445566778899AABBCCDDEE");
        assertError(keyDialog, R.id.text_input_layout, "A key is 32 hex digits");
        enter(keyDialog, "00112233445566778899AABBCCDDEEFF");
        assertEquals("Name: Visitors", text(edit, R.id.key_name));
        assertEquals("Key: 00112233445566778899AABBCCDDEEFF", text(edit, R.id.key));

        editScreen.pause().stop().destroy();
        final NetworkKey stored = stored().getNetKey(1);
        assertEquals("Visitors", stored.getName());
        assertEquals("00112233445566778899AABBCCDDEEFF", MeshParserUtils.bytesToHex(stored.getKey(), false));
        // Changing the key keeps the previous value as the stored key's old key.
        assertArrayEquals(oldKey, stored.getOldKey());

        keys.mSwipeToDelete.onSwiped(keys.netKeysRecyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, keys.netKeysRecyclerView.getAdapter().getItemCount());
        assertEquals(1, stored().getNetKeys().size());
    }

    /**
     * One key a stored node holds, one an application key is bound to: neither goes.
     */
    @Test
    public void netKeyANodeOrAnAppKeyUsesIsRefused() throws Exception {
        final MeshNetwork network = network();
        // Two new keys join key 0 at indexes 1 and 2; app key 0 is then bound to index 2 and the
        // node below holds index 1, so both new keys are in use.
        network.addNetKey(network.createNetworkKey());
        network.addNetKey(network.createNetworkKey());
        network.getAppKey(0).setBoundNetKeyIndex(2);
        // Passes the changed key back to the network so the new binding is recorded there and not
        // only on the object getAppKey returned.
        network.updateAppKey(network.getAppKey(0));
        final ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.setUuid("0f6c3bd6-6b32-4f8b-9f5c-2a1d3c4b5a69");
        node.setUnicastAddress(0x0002);
        node.setAddedNetKeys(Collections.singletonList(new NodeKey(1)));
        NodeStore.store(network, node);
        MeshActivityTest.restartApp();

        final NetKeysActivity keys = openFromSettings(R.id.net_keys, NetKeysActivity.class);
        // Each of the two rows is swiped and each swipe must show the refusal; afterwards the list
        // and the store still have both keys.
        for (int position = 0; position < 2; position++) {
            keys.mSwipeToDelete.onSwiped(keys.netKeysRecyclerView.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            assertEquals("The key is in use by a node or an application key", snackbar(keys));
        }
        assertEquals(2, keys.netKeysRecyclerView.getAdapter().getItemCount());
        assertNotNull(stored().getNetKey(1));
        assertNotNull(stored().getNetKey(2));
    }
}
