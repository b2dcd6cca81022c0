/*
 * Robolectric tests for the automatic provisioning screen, with test devices advertising to a
 * scan. open() enters a screen from the launcher menu, scan() and start() drive the scan and the
 * Select all and Start buttons, and runUntil() waits on a condition. The other screen tests also
 * use these helpers to provision devices first. The tests here check the rows' states, the end
 * dialog and the nodes added to the shared mesh network.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.device.MeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class AutoProvisionActivityTest {

    /**
     * Starts the launcher, picks the menu item and starts the screen it asks for.
     */
    public static <T extends Activity> T open(final int menuItem, final Class<T> screen) {
        // The permissions and the enabled adapter are set before the launcher is built, so they
        // already hold when its screens start.
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The launcher is started from the package's launch intent and made visible so that its
        // menu can be clicked.
        final MeshActivity launcher = Robolectric.buildActivity(MeshActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().get();
        shadowOf(launcher).clickMenuItem(menuItem);
        // The screen is built from the intent the launcher started, so it receives whatever extras
        // the menu action put there.
        return Robolectric.buildActivity(screen, shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * Runs the main looper with its clock beside the wall clock, on which the tasks' timers run.
     */
    public static void runUntil(final BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds of 10 ms of looper time plus 10 ms of sleep, which is about 20
        // seconds of each before the final assert fails the test.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the screen and scans until the scan ends, with the devices advertising.
     */
    private static AutoProvisionActivity scan(final Runnable advertising) {
        final AutoProvisionActivity screen = open(R.id.mesh_menu_auto_provision, AutoProvisionActivity.class);
        // Devices start advertising only after the scan button is pressed, and then 30 seconds of
        // looper time let the scan run out.
        screen.findViewById(R.id.mesh_activity_auto_provision_scan_btn).performClick();
        advertising.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        return screen;
    }

    /**
     * Presses Select all and Start; returns the Start button.
     */
    private static Button start(final AutoProvisionActivity screen) {
        screen.findViewById(R.id.mesh_activity_auto_provision_select_all_btn).performClick();
        // Idling for one second lets the selection reach the list before Start is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final Button start = screen.findViewById(R.id.mesh_activity_auto_provision_start_btn);
        start.performClick();
        return start;
    }

    /**
     * Scans, selects all the devices found and provisions them; returns once the run has ended.
     */
    public static void provision(final MeshNode... devices) throws InterruptedException {
        final Button start = start(scan(() -> Arrays.stream(devices).forEach(MeshNode::advertise)));
        // The button shows other text during a run, so its return to "Start" marks the end of the
        // run.
        runUntil(() -> start.getText().toString().equals("Start"));
    }

    private static View row(final AutoProvisionActivity screen, final MeshNode device) {
        final RecyclerView list = screen.findViewById(R.id.mesh_activity_auto_provision_result_rv);
        // Only attached rows are searched, and a device without a row fails the test with its
        // address as the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            final View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.mesh_list_item_device_selection_addr_tv)).getText().toString().equals(device.getDevice().getAddress())) {
                return row;
            }
        }
        throw new AssertionError(device.getDevice().getAddress());
    }

    private static String state(final AutoProvisionActivity screen, final MeshNode device) {
        return ((TextView) row(screen, device).findViewById(R.id.mesh_list_item_device_selection_state_tv)).getText().toString();
    }

    private static String endMessage() {
        // Reads the latest alert dialog, which both the end of a run and the empty-selection
        // warning show.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void selectAllProvisionsTheSelectableDevicesAsNodesOfTheNetwork() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:55", "Lamp");
        final MeshNode unselectable = new MeshNode("00:11:22:33:44:56", "Plug");
        final AutoProvisionActivity screen = scan(() -> {
            device.advertise();
            // The second device advertises with an argument the first lacks, and the test expects
            // that its row can't be checked and that the device stays unprovisioned.
            unselectable.advertise(20);
        });
        final View unselectableRow = row(screen, unselectable);
        unselectableRow.performClick();
        assertFalse(((CheckBox) unselectableRow.findViewById(R.id.mesh_list_item_device_selection_select_cb)).isChecked());
        final Button start = start(screen);
        runUntil(() -> start.getText().toString().equals("Start"));

        assertEquals("Done", state(screen, device));
        assertEquals(screen.getString(R.string.mesh_provision_finished), endMessage());
        assertNull(unselectable.getNetworkKey());
        final MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        // Only the selectable device becomes a node, so the network holds one node.
        assertEquals(1, network.getNodes().size());
        final ProvisionedMeshNode node = network.getNode(0x0002);
        assertEquals("Lamp", node.getNodeName());
        // The node has two elements at consecutive addresses, starting from its unicast address
        // 0x0002.
        assertEquals(Arrays.asList(0x0002, 0x0003), List.copyOf(node.getElements().keySet()));
        assertEquals(Arrays.asList(0x0000, 0x0001, 0x0002, 0x1000, 0x1002, 0x12340001), List.copyOf(node.getElements().get(0x0002).getMeshModels().keySet()));
        assertEquals(Arrays.asList(0x1307), List.copyOf(node.getElements().get(0x0003).getMeshModels().keySet()));
        assertEquals(0x0002, device.getUnicastAddress());
        // The device was given the network's first network key.
        assertArrayEquals(network.getNetKeys().get(0).getKey(), device.getNetworkKey());
    }

    @Test
    public void cancelWhileTheFirstIsProvisionedStopsAfterItAndStartAgainProvisionsOnlyTheRest() throws InterruptedException {
        final MeshNode first = new MeshNode("00:11:22:33:44:57", "Lamp");
        final MeshNode second = new MeshNode("00:11:22:33:44:58", "Lamp");
        final AutoProvisionActivity screen = scan(() -> {
            first.advertise();
            second.advertise();
        });
        final Button start = start(screen);
        // Waiting for the first device's network key and then pressing the button again cancels
        // while the first device is being provisioned.
        runUntil(() -> first.getNetworkKey() != null);
        start.performClick();
        runUntil(() -> start.getText().toString().equals("Start"));

        assertEquals(start.getContext().getString(R.string.mesh_provision_finished), endMessage());
        // Cancelling lets the current device finish but starts no other, so only one node exists.
        assertNull(second.getNetworkKey());
        assertEquals(1, SingletonMgr.getMeshManagerApi().getMeshNetwork().getNodes().size());

        // Starting again skips the first device, which is already provisioned.
        start.performClick();
        runUntil(() -> start.getText().toString().equals("Start"));
        assertEquals("Done", state(screen, second));
        // The first device's two elements take 0x0002 and 0x0003, so the second device gets the
        // next free address, 0x0004.
        assertEquals(Arrays.asList(0x0002, 0x0004), SingletonMgr.getMeshManagerApi().getMeshNetwork().getNodes().stream()
                .map(ProvisionedMeshNode::getUnicastAddress).collect(Collectors.toList()));
    }

    @Test
    public void turningTheScreenDuringARunEndsItWithoutADialog() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:59", "Lamp");
        final AutoProvisionActivity screen = scan(device::advertise);
        start(screen);
        // Recreating the activity during a run destroys it, and the test expects the run to end
        // without a finished dialog.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(screen.isDestroyed());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startWithNoDeviceSelectedSaysSoAndStartsNothing() {
        final AutoProvisionActivity screen = open(R.id.mesh_menu_auto_provision, AutoProvisionActivity.class);
        final Button start = screen.findViewById(R.id.mesh_activity_auto_provision_start_btn);
        // No scan has run, so no device is selected.
        start.performClick();

        assertEquals("Please select device.", endMessage());
        assertEquals("Start", start.getText().toString());
        // The log list stays hidden, which shows that no run began.
        assertEquals(View.GONE, screen.findViewById(R.id.mesh_activity_auto_provision_log_rv).getVisibility());
    }
}
