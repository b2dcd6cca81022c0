/*
 * Exercises the model screens reached from the node screen against a MeshNode device, with
 * MeshNode.GattShadow installed as a Robolectric shadow. openModel is the shared entry point: it
 * provisions the device, connects the launcher, sends an application key add and waits for the
 * device to hold it, then opens the node and taps one model. The tests then bind and unbind keys,
 * set and clear a publication, add and remove a subscription, refresh after the phone's copy is
 * wiped, and check a screen whose controls are off. Results are checked on the device's own state,
 * with runUntil waiting for replies to reach the screens.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.provision;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshAppKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.device.MeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class BaseModelConfigurationActivityTest {

    /**
     * Provisions the device, starts the launcher, connects to the device as the proxy, adds the
     * network's application key to it, taps the node on the main screen and, on the node screen, the model of the element at the
     * index; returns the screen the tap opens.
     */
    public static <T extends Activity> T openModel(final MeshNode device, final int element, final int modelId, final Class<T> screen) throws Exception {
        provision(device);
        final MeshActivity launcher = MeshActivityTest.launch();
        MeshActivityTest.connect(launcher, device);
        final MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        // Sends ConfigAppKeyAdd with the first network and application keys to the device's
        // unicast address. runUntil then holds until the device reports app key 0, so the key
        // exists on the node before any model screen tries to bind it.
        SingletonMgr.getMeshManagerApi().createMeshPdu(device.getUnicastAddress(), new ConfigAppKeyAdd(network.getNetKeys().get(0), network.getAppKeys().get(0)));
        runUntil(() -> device.getAppKey(0) != null);
        ((RecyclerView) launcher.findViewById(R.id.recycler_view_provisioned_nodes)).getChildAt(0).performClick();
        final NodeConfigurationActivity node = Robolectric.buildActivity(NodeConfigurationActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The element is looked up at the unicast address plus the index; for example, index 1 on
        // a node at 0x0002 gives 0x0003. The model ids are copied in the map's key order, and the
        // id's position there is taken as the child to tap in the element's models view. An id not
        // on the element gives -1, getChildAt returns null, and the click throws.
        final List<Integer> models = List.copyOf(network.getNode(device.getUnicastAddress()).getElements()
                .get(device.getUnicastAddress() + element).getMeshModels().keySet());
        final RecyclerView elements = node.findViewById(R.id.recycler_view_elements);
        ((ViewGroup) elements.getChildAt(element).findViewById(R.id.models)).getChildAt(models.indexOf(modelId)).performClick();
        final Intent intent = shadowOf(node).getNextStartedActivity();
        // Checks that the tap opened the expected class before building it, so a wrong model
        // position fails here with the class name rather than later with a cast.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /**
     * Binds the network's application key to the screen's model through its app key card.
     */
    public static void bindAppKey(final AppCompatActivity screen) {
        screen.findViewById(R.id.action_bind_app_key).performClick();
        pickAppKey(screen);
    }

    private static void pickAppKey(final AppCompatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle commits the transaction, the selector dialog is found by the tag it is
        // shown with, its class name, and the first key row is tapped.
        final DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MeshAppKeySelectorDialog.class.getName());
        final RecyclerView keys = dialog.requireView().findViewById(R.id.mesh_dialog_key_selector_list);
        keys.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(final Activity screen, final int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anAppKeyIsBoundToTheModelAndUnbound() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:01", "Lamp");
        final ModelConfigurationActivity screen = openModel(device, 0, 0x0002, ModelConfigurationActivity.class);

        bindAppKey(screen);
        // The binding is checked on the device at element 0x0002, model 0x0002, where openModel
        // tapped for element index 0.
        runUntil(() -> text(screen, R.id.bound_keys).equals("Application Key 1"));
        assertEquals(Collections.singletonList(0), device.getBoundAppKeys(0x0002, 0x0002));

        // Tapping the bound keys view and picking the same first key again unbinds it, as the
        // empty text and the device's empty list confirm.
        screen.findViewById(R.id.bound_keys).performClick();
        pickAppKey(screen);
        runUntil(() -> text(screen, R.id.bound_keys).equals(screen.getString(R.string.no_app_keys_bound)));
        assertEquals(Collections.emptyList(), device.getBoundAppKeys(0x0002, 0x0002));
    }

    /**
     * Opens a value dialog of the publication screen by tapping the view, types the value and
     * presses OK.
     */
    private static void enter(final PublicationSettingsActivity screen, final int view, final String value) {
        screen.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog just opened is taken to be the newest fragment, and its AlertDialog is driven
        // directly.
        final AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().getFragments()
                .get(screen.getSupportFragmentManager().getFragments().size() - 1)).requireDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPublicationIsSetThroughThePublicationScreenAndCleared() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:02", "Lamp");
        final GenericOnOffServerActivity screen = openModel(device, 0, 0x1000, GenericOnOffServerActivity.class);
        screen.findViewById(R.id.action_set_publication).performClick();
        final ActivityController<PublicationSettingsActivity> controller = Robolectric.buildActivity(PublicationSettingsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible();
        final PublicationSettingsActivity publication = controller.get();

        publication.findViewById(R.id.publish_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The address dialog is taken as the first fragment. Selecting address type 1 is followed
        // by an idle so the selection's listener has run before the address is typed.
        final AlertDialog addressDialog = (AlertDialog) ((DialogFragment) publication.getSupportFragmentManager().getFragments().get(0)).requireDialog();
        ((Spinner) addressDialog.findViewById(R.id.address_types)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) addressDialog.findViewById(R.id.address_input)).setText("C001");
        addressDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        publication.findViewById(R.id.publication_ttl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog ttlDialog = (AlertDialog) ((DialogFragment) publication.getSupportFragmentManager().getFragments()
                .get(publication.getSupportFragmentManager().getFragments().size() - 1)).requireDialog();
        // The default TTL box is tapped before typing 7, the same step the bad-TTL test takes
        // before its values are refused.
        ttlDialog.findViewById(R.id.chk_default_ttl).performClick();
        ((EditText) ttlDialog.findViewById(R.id.text_input)).setText("7");
        ttlDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enter(publication, R.id.pub_interval, "10");
        ((android.widget.SeekBar) publication.findViewById(R.id.publish_interval_seek_bar)).setProgress(1);
        enter(publication, R.id.retransmit_count, "3");
        enter(publication, R.id.retransmit_interval, "4");
        publication.findViewById(R.id.fab_apply).performClick();
        // Waits for the publication screen to close before the device's state is read.
        runUntil(publication::isFinishing);

        // Worked through: address C001 is stored low byte first as 0x01, 0xC0, and the next two
        // bytes are zero. Then come TTL 7, the period byte (resolution 1 shifted left 6 plus 10
        // steps, 64 + 10 = 74) and the retransmit byte (interval 4 shifted left 3 plus count 3, 32
        // + 3 = 35).
        assertArrayEquals(new byte[]{0x01, (byte) 0xC0, 0x00, 0x00, 7, (1 << 6) | 10, (4 << 3) | 3}, device.getPublication(0x0002, 0x1000));
        // The publication screen is torn down before waiting on the model screen, which then shows
        // the new address as 0xC001.
        controller.pause().stop().destroy();
        runUntil(() -> text(screen, R.id.publish_address).equals("0xC001"));

        screen.findViewById(R.id.action_clear_publication).performClick();
        runUntil(() -> text(screen, R.id.publish_address).equals(screen.getString(R.string.no_publication)));
        assertNull(device.getPublication(0x0002, 0x1000));
    }

    @Test
    public void aRefusedSubscriptionAddressKeepsTheDialogWithItsMessageAndAnAcceptedOneIsAddedAndRemoved() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:03", "Lamp");
        final GenericOnOffServerActivity screen = openModel(device, 0, 0x1000, GenericOnOffServerActivity.class);

        screen.findViewById(R.id.action_subscribe_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The subscription dialog is a framework AlertDialog with ids from the mesh module's
        // resources, so it is found through ShadowAlertDialog rather than the fragment manager.
        final android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        final EditText input = dialog.findViewById(com.ralmetro.ble.gr.toolbox.app.mesh.R.id.mesh_dialog_hex_input_value_ed);
        // 0005 has the right length but is refused, with the subscription address message shown in
        // the dialog's summary.
        input.setText("0005");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.error_subscription_address),
                ((TextView) dialog.findViewById(com.ralmetro.ble.gr.toolbox.app.mesh.R.id.mesh_dialog_hex_input_summary_tv)).getText().toString());
        // Inputs that are too short or too long are refused by toast: C7 has 2 of the 4 digits
        // needed and C0020 has one more than 4.
        input.setText("C7");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("2 more characters needed", ShadowToast.getTextOfLatestToast());
        input.setText("C0020");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Too many characters, remove 1", ShadowToast.getTextOfLatestToast());
        // Lets the toasts and any posted work settle, then checks that none of the three refused
        // attempts reached the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.emptyList(), device.getSubscriptions(0x0002, 0x1000));

        input.setText("C002");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // C002 is accepted: the dialog closes and the device lists 0xC002 for the model.
        assertFalse(dialog.isShowing());
        runUntil(() -> text(screen, R.id.subscribe_addresses).equals("0xC002"));
        assertEquals(Collections.singletonList(0xC002), device.getSubscriptions(0x0002, 0x1000));

        screen.findViewById(R.id.subscribe_addresses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The subscription list opens as an androidx AlertDialog found as the latest dialog;
        // clicking its first item removes that address.
        final ListView items = ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        runUntil(() -> text(screen, R.id.subscribe_addresses).equals(screen.getString(R.string.no_subscriptions)));
        assertEquals(Collections.emptyList(), device.getSubscriptions(0x0002, 0x1000));
    }

    @Test
    public void aPublicationDialogKeepsAnAddressOfTheWrongTypeOrABadTtlWithItsErrorAndNoneIsSent() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:05", "Lamp");
        final GenericOnOffServerActivity screen = openModel(device, 0, 0x1000, GenericOnOffServerActivity.class);
        screen.findViewById(R.id.action_set_publication).performClick();
        final PublicationSettingsActivity publication = Robolectric.buildActivity(PublicationSettingsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();

        publication.findViewById(R.id.publish_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is kept so it can be dismissed after its error check, since a refused
        // dialog stays open.
        final DialogFragment addressFragment = (DialogFragment) publication.getSupportFragmentManager().getFragments().get(0);
        final AlertDialog addressDialog = (AlertDialog) addressFragment.requireDialog();
        ((Spinner) addressDialog.findViewById(R.id.address_types)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) addressDialog.findViewById(R.id.address_input)).setText("0005");
        addressDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(publication.getString(R.string.error_invalid_address),
                ((TextInputLayout) addressDialog.findViewById(R.id.group_address_layout)).getError().toString());
        assertTrue(addressDialog.isShowing());
        addressFragment.dismiss();

        publication.findViewById(R.id.publication_ttl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog ttlDialog = (AlertDialog) ((DialogFragment) publication.getSupportFragmentManager().getFragments()
                .get(publication.getSupportFragmentManager().getFragments().size() - 1)).requireDialog();
        ttlDialog.findViewById(R.id.chk_default_ttl).performClick();
        // An empty value, 1 and 128 must each leave the TTL dialog open with the invalid TTL
        // error; the loop reuses the same dialog for all three.
        for (String ttl : new String[]{"", "1", "128"}) {
            ((EditText) ttlDialog.findViewById(R.id.text_input)).setText(ttl);
            ttlDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(publication.getString(R.string.error_invalid_ttl),
                    ((TextInputLayout) ttlDialog.findViewById(R.id.text_input_layout)).getError().toString());
            assertTrue(ttlDialog.isShowing());
        }

        // Applying with nothing accepted must leave the screen showing no publication and the
        // device without one, checked after a one second idle.
        publication.findViewById(R.id.fab_apply).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(publication.getString(R.string.no_publication), text(publication, R.id.publish_address));
        assertNull(device.getPublication(0x0002, 0x1000));
    }

    /**
     * The node holds a binding, publication and subscription the phone's store has lost; a
     * refresh reads them back.
     */
    @Test
    public void aRefreshReadsTheBindingsPublicationAndSubscriptionsAgain() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:06", "Lamp");
        final GenericOnOffServerActivity screen = openModel(device, 0, 0x1000, GenericOnOffServerActivity.class);
        bindAppKey(screen);
        // The publication and subscription are sent straight as PDUs to the node at 0x0002,
        // element 0x0002, model 0x1000, bypassing the screens.
        SingletonMgr.getMeshManagerApi().createMeshPdu(0x0002, new ConfigModelPublicationSet(0x0002, 0xC005, 0, false, 5, 0, 0, 0, 0, 0x1000));
        SingletonMgr.getMeshManagerApi().createMeshPdu(0x0002, new ConfigModelSubscriptionAdd(0x0002, 0xC006, 0x1000));
        runUntil(() -> text(screen, R.id.subscribe_addresses).equals("0xC006"));
        // The phone's copy of the model loses its bindings, subscriptions and publication, and the
        // three views are blanked, so only the refresh can bring back what is checked next.
        final MeshModel stored = SingletonMgr.getMeshManagerApi().getMeshNetwork().getNode(0x0002).getElements().get(0x0002).getMeshModels().get(0x1000);
        stored.getBoundAppKeyIndexes().clear();
        stored.getSubscribedAddresses().clear();
        stored.setPublicationSettings(null);
        for (int id : new int[]{R.id.bound_keys, R.id.publish_address, R.id.subscribe_addresses}) {
            ((TextView) screen.findViewById(id)).setText("");
        }

        final SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection and called as a pull to refresh would call it.
        final Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        runUntil(() -> text(screen, R.id.subscribe_addresses).equals("0xC006") && text(screen, R.id.publish_address).equals("0xC005")
                && text(screen, R.id.bound_keys).equals("Application Key 1"));

        // The stored model itself gets index 0 back, not only the view's text.
        assertEquals(Collections.singletonList(0), stored.getBoundAppKeyIndexes());
    }

    @Test
    public void theConfigurationClientsControlsAreDisabled() throws Exception {
        final ConfigurationClientActivity screen = openModel(new MeshNode("00:11:22:33:44:04", "Lamp"), 0, 0x0001, ConfigurationClientActivity.class);

        // Each of the five controls, the refresh layout included, must be disabled on this screen.
        for (int id : new int[]{R.id.action_bind_app_key, R.id.action_set_publication, R.id.action_clear_publication, R.id.action_subscribe_address, R.id.swipe_refresh}) {
            assertTrue(!screen.findViewById(id).isEnabled());
        }
    }
}
