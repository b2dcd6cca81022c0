package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivity;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NodeStore;
import no.nordicsemi.android.meshprovisioner.device.MeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ReconnectActivity;
import no.nordicsemi.android.nrfmeshprovisioner.di.MeshApplication;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity;

@RunWith(RobolectricTestRunner.class)
public class MeshActivityTest {

    /**
     * Starts the manifest's launcher in the running application.
     */
    public static MeshActivity launch() {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MeshActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MeshActivity.class, launcher).setup().visible().get();
    }

    /**
     * A new process: a new application, created on the same data, then started.
     */
    public static void restartApp() throws Exception {
        final Application restarted = Instrumentation.newApplication(MeshApplication.class, RuntimeEnvironment.getApplication().getBaseContext());
        RuntimeEnvironment.application = restarted;
        restarted.onCreate();
    }

    /**
     * Stores a node of the network, as provisioning would, restarts the app on it and gives the
     * stand-in device the network's key and the node's address.
     */
    private static MeshNode storedNode(final String address, final String name) throws Exception {
        final MeshNode device = new MeshNode(address, name);
        final ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.setUuid(UUID.randomUUID().toString());
        node.setNodeName(name);
        node.setUnicastAddress(0x0002);
        final MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        NodeStore.store(network, node);
        device.join(network.getNetKeys().get(0).getKey(), 0x0002);
        restartApp();
        return device;
    }

    /**
     * Presses Connect and lets the devices advertise; returns the scan dialog's list.
     */
    private static ListView scanForProxies(final MeshActivity activity, final MeshNode... devices) {
        activity.findViewById(R.id.profile_connect_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (MeshNode device : devices) {
            device.advertise();
        }
        shadowOf(Looper.getMainLooper()).idle();
        final DialogFragment scanner = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mesh_scanner_fragment");
        return ((AlertDialog) scanner.getDialog()).getListView();
    }

    /**
     * Connects to the stand-in proxy as the user does: Connect, its row in the scan dialog, then
     * the reconnect screen it starts, whose result goes back to the main screen.
     */
    public static void connect(final MeshActivity activity, final MeshNode proxy) {
        final ListView list = scanForProxies(activity, proxy);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        final ShadowActivity.IntentForResult reconnect = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ReconnectActivity.class.getName(), reconnect.intent.getComponent().getClassName());
        final ReconnectActivity connecting = Robolectric.buildActivity(ReconnectActivity.class, reconnect.intent).setup().get();
        assertEquals(View.VISIBLE, connecting.findViewById(R.id.connectivity_progress_container).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(connecting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(connecting).getResultCode());
        shadowOf(activity).receiveResult(reconnect.intent, Activity.RESULT_OK, null);
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    @Config(shadows = MeshNode.GattShadow.class)
    public void connectListsOnlyTheProxiesOfThisNetwork() throws Exception {
        final MeshNode proxy = storedNode("00:11:22:33:44:55", "Lamp");
        final MeshNode stranger = new MeshNode("00:11:22:33:44:66", "Stranger");
        stranger.join(new byte[16], 0x0002);

        final MeshNode unprovisioned = new MeshNode("00:11:22:33:44:77", "New");
        final MeshActivity activity = launch();
        final ListView list = scanForProxies(activity, proxy, stranger, unprovisioned);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Lamp\n00:11:22:33:44:55", list.getAdapter().getItem(0));

        activity.getSupportFragmentManager().beginTransaction().remove(activity.getSupportFragmentManager().findFragmentByTag("mesh_scanner_fragment")).commitNow();
        shadowOf(activity).clickMenuItem(R.id.mesh_menu_provision_new_device);
        shadowOf(Looper.getMainLooper()).idle();
        proxy.advertise();
        unprovisioned.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        final DialogFragment scanner = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mesh_scanner_fragment");
        final ListView devices = ((AlertDialog) scanner.getDialog()).getListView();
        assertEquals(1, devices.getAdapter().getCount());
        assertEquals("New\n00:11:22:33:44:77", devices.getAdapter().getItem(0));
    }

    @Test
    @Config(shadows = MeshNode.GattShadow.class)
    public void aPickedProxyIsConnectedSoANodeTapOpensItsScreenUntilDisconnect() throws Exception {
        final MeshNode proxy = storedNode("00:11:22:33:44:55", "Lamp");
        final MeshActivity activity = launch();
        connect(activity, proxy);

        final TextView button = activity.findViewById(R.id.profile_connect_button);
        assertEquals(activity.getString(R.string.common_disconnect), button.getText().toString());
        assertEquals("Lamp", ((TextView) activity.findViewById(R.id.profile_device_name)).getText().toString());
        final RecyclerView nodes = activity.findViewById(R.id.recycler_view_provisioned_nodes);
        nodes.getChildAt(0).performClick();
        assertEquals(NodeConfigurationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.common_connect), button.getText().toString());
        nodes.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.disconnected_network_rationale), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressDeletesTheNodeOnceConfirmed() throws Exception {
        storedNode("00:11:22:33:44:55", "Lamp");
        final MeshActivity activity = launch();
        final RecyclerView nodes = activity.findViewById(R.id.recycler_view_provisioned_nodes);

        nodes.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, nodes.getAdapter().getItemCount());

        nodes.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, nodes.getAdapter().getItemCount());
        restartApp();
        assertTrue(SingletonMgr.getMeshManagerApi().getMeshNetwork().getNodes().isEmpty());
    }

    @Test
    public void startListsTheStoredNetworksNodes() throws Exception {
        assertEquals(0, ((RecyclerView) launch().findViewById(R.id.recycler_view_provisioned_nodes)).getAdapter().getItemCount());

        final ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.setUuid("0f6c3bd6-6b32-4f8b-9f5c-2a1d3c4b5a69");
        node.setNodeName("Lamp");
        node.setUnicastAddress(0x0002);
        NodeStore.store(SingletonMgr.getMeshManagerApi().getMeshNetwork(), node);
        restartApp();

        final RecyclerView nodes = launch().findViewById(R.id.recycler_view_provisioned_nodes);
        assertEquals(1, nodes.getAdapter().getItemCount());
        final View row = nodes.getChildAt(0);
        assertEquals("Lamp", ((TextView) row.findViewById(R.id.node_name)).getText().toString());
        assertEquals("0x0002", ((TextView) row.findViewById(R.id.unicast)).getText().toString());
    }

    /**
     * MeshActivity times the presses with the wall clock, so the test waits for real.
     */
    @Test
    public void backTwiceWithinTwoSecondsExitsWhileLaterPressesShowTheTipAgain() throws InterruptedException {
        final MeshActivity activity = launch();
        final String tip = activity.getString(R.string.mesh_exit_tip);

        activity.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachMenuItemStartsItsScreen() {
        final MeshActivity activity = launch();
        final ShadowActivity shadow = shadowOf(activity);
        final Object[][] screens = {
                {R.id.mesh_menu_setting, MeshSettingActivity.class},
                {R.id.mesh_menu_set_groups, MeshGroupSettingActivity.class},
                {R.id.mesh_menu_set_proxy, MeshProxySettingActivity.class},
                {R.id.mesh_menu_auto_provision, AutoProvisionActivity.class},
                {R.id.mesh_menu_auto_config, AutoConfigActivity.class},
        };
        for (Object[] screen : screens) {
            assertTrue(shadow.clickMenuItem((Integer) screen[0]));
            final Intent started = shadow.getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            final Activity screenActivity = Robolectric.buildActivity((Class<? extends Activity>) screen[1], started).setup().get();
            assertFalse(screenActivity.isFinishing());
        }

        assertTrue(shadow.clickMenuItem(R.id.mesh_menu_provision_new_device));
        shadowOf(Looper.getMainLooper()).idle();
        final DialogFragment scanner = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mesh_scanner_fragment");
        assertTrue(scanner.getDialog().isShowing());
        final TextView title = scanner.getDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.mesh_scan_device), title.getText().toString());
    }
}
