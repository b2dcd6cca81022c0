/*
 * Robolectric UI tests of the group settings screen, with MeshNode.GattShadow standing in for the
 * GATT connection and helpers borrowed from the auto-config, auto-provision and main activity
 * tests. The first test creates a group through its dialog, checks that it survives an app
 * restart, subscribes two simulated nodes to it, switches them on and off from
 * GroupControlsActivity, and shows that deletion is refused until every node's subscription is
 * removed. The second test checks that invalid dialog input keeps the dialog open with an error on
 * each field. The helpers drive the create and delete dialogs and idle the main looper after each
 * press, so posted work finishes before the assertions run.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivityTest.APP_KEY_ADD;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivityTest.MODEL_APP_BIND;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivityTest.SELECT_MODEL;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivityTest.SUBSCRIPTION_ADD;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivityTest.awaitEnd;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivityTest.start;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.open;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.device.MeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionDelete;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class GroupsFragmentTest {

    /**
     * Opens the group setting screen from its menu entry through AutoProvisionActivityTest.open
     * and returns its group list.
     */
    private static RecyclerView openGroups() {
        return open(R.id.mesh_menu_set_groups, MeshGroupSettingActivity.class).findViewById(R.id.recycler_view_groups);
    }

    /**
     * Presses Create group, types the name and, unless null, the address over the one offered, and
     * presses OK; returns the dialog.
     */
    private static AlertDialog create(final RecyclerView groups, final String name, final String address) {
        ((ViewGroup) groups.getParent()).findViewById(R.id.fab_add).performClick();
        // The create dialog is the latest dialog Robolectric recorded after the click.
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_input)).setText(name);
        // With null, the address the dialog offers is kept; for the first group that is 0xC000.
        if (address != null) {
            ((EditText) dialog.findViewById(R.id.address_input)).setText(address);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the OK press posted, so callers see the updated list.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void delete(final RecyclerView groups) {
        // A long press on the first row opens a confirmation dialog, and its positive button asks
        // for the deletion.
        groups.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when the device reports the given on/off state for its own unicast address.
     */
    private static boolean isOn(final MeshNode device, final int state) {
        return Integer.valueOf(state).equals(device.getOnOff(device.getUnicastAddress()));
    }

    @Test
    public void aGroupIsCreatedSwitchesItsSubscribedNodesAndIsDeletedOnceNothingSubscribes() throws Exception {
        create(openGroups(), "Kitchen", null);
        // Restarting before reading the list shows that the created group was stored.
        MeshActivityTest.restartApp();
        RecyclerView groups = openGroups();
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("Kitchen", ((TextView) groups.getChildAt(0).findViewById(R.id.mesh_group_item_name_tv)).getText().toString());
        // The first group received 0xC000, the low end of the default group range.
        assertEquals("0xC000", ((TextView) groups.getChildAt(0).findViewById(R.id.mesh_group_item_addr_tv)).getText().toString());

        // both nodes' generic on/off servers bound to the key and subscribed to 0xC000, the first the proxy
        final List<MeshNode> devices = List.of(new MeshNode("00:11:22:33:44:66", "Lamp"), new MeshNode("00:11:22:33:44:67", "Lamp"));
        awaitEnd(start(devices, APP_KEY_ADD, SELECT_MODEL, MODEL_APP_BIND, SUBSCRIPTION_ADD));

        groups = openGroups();
        // Clicking the row starts GroupControlsActivity; Robolectric only records the intent, so
        // the activity is built from it below.
        groups.getChildAt(0).performClick();
        final GroupControlsActivity controls = Robolectric.buildActivity(GroupControlsActivity.class,
                shadowOf((MeshGroupSettingActivity) groups.getContext()).getNextStartedActivity()).setup().visible().get();
        // One entry for each subscribed model, one from each of the two nodes.
        assertEquals(2, ((ViewGroup) controls.findViewById(R.id.subscribed_models)).getChildCount());
        controls.findViewById(R.id.action_on).performClick();
        // runUntil keeps polling until every device reports on, since the switch reaches the nodes
        // asynchronously.
        runUntil(() -> devices.stream().allMatch(device -> isOn(device, 1)));
        controls.findViewById(R.id.action_off).performClick();
        runUntil(() -> devices.stream().allMatch(device -> isOn(device, 0)));

        // The first delete is refused while nodes still subscribe: the error toast appears and the
        // group stays in the list.
        delete(groups);
        assertEquals(groups.getContext().getString(R.string.error_group_subscribed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, groups.getAdapter().getItemCount());
        final MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        for (MeshNode device : devices) {
            // Removes the element's subscription of model 0x1000 to 0xC000 on each node.
            SingletonMgr.getMeshManagerApi().createMeshPdu(device.getUnicastAddress(), new ConfigModelSubscriptionDelete(device.getUnicastAddress(), 0xC000, 0x1000));
            // Waits until the network's copy of the node shows no subscriptions, so the next
            // delete no longer meets a subscriber.
            runUntil(() -> network.getNode(device.getUnicastAddress()).getElements().get(device.getUnicastAddress())
                    .getMeshModels().get(0x1000).getSubscribedAddresses().isEmpty());
        }
        delete(groups);
        assertEquals(0, groups.getAdapter().getItemCount());
        // A restart shows the deletion was stored, not just removed from the list.
        MeshActivityTest.restartApp();
        assertTrue(SingletonMgr.getMeshManagerApi().getMeshNetwork().getGroups().isEmpty());
    }

    @Test
    public void anEmptyNameOrAnAddressOutsideTheGroupRangeKeepsTheDialogOpenWithItsError() {
        final RecyclerView groups = openGroups();
        // An empty name and address 0002, which lies below the group range starting at 0xC000, so
        // both fields are invalid.
        final AlertDialog dialog = create(groups, "", "0002");
        // The rejected OK leaves the dialog showing.
        assertTrue(dialog.isShowing());
        assertEquals(groups.getContext().getString(R.string.error_empty_group_name),
                ((TextInputLayout) dialog.findViewById(R.id.group_name_layout)).getError().toString());
        assertEquals(groups.getContext().getString(R.string.error_group_address),
                ((TextInputLayout) dialog.findViewById(R.id.group_address_layout)).getError().toString());
        assertEquals(0, groups.getAdapter().getItemCount());
    }
}
