package com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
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

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        final MeshActivity launcher = Robolectric.buildActivity(MeshActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().get();
        shadowOf(launcher).clickMenuItem(menuItem);
        return Robolectric.buildActivity(screen, shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * Runs the main looper with its clock beside the wall clock, on which the tasks' timers run.
     */
    public static void runUntil(final BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Scans until the scan ends, checks the device's row and presses Start; returns the row once
     * the run has ended.
     */
    public static View provision(final MeshNode node) throws InterruptedException {
        final AutoProvisionActivity screen = open(R.id.mesh_menu_auto_provision, AutoProvisionActivity.class);
        screen.findViewById(R.id.mesh_activity_auto_provision_scan_btn).performClick();
        node.advertise();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        final View row = ((RecyclerView) screen.findViewById(R.id.mesh_activity_auto_provision_result_rv)).getChildAt(0);
        row.performClick();
        final Button start = screen.findViewById(R.id.mesh_activity_auto_provision_start_btn);
        start.performClick();
        runUntil(() -> start.getText().toString().equals("Start"));
        return row;
    }

    @Test
    public void provisionsTheCheckedDeviceAsANodeOfTheNetwork() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:55", "Lamp");
        final View row = provision(device);

        assertEquals("Done", ((TextView) row.findViewById(R.id.mesh_list_item_device_selection_state_tv)).getText().toString());
        final MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        assertEquals(1, network.getNodes().size());
        final ProvisionedMeshNode node = network.getNode(0x0002);
        assertEquals(((TextView) row.findViewById(R.id.mesh_list_item_device_selection_name_tv)).getText().toString(), node.getNodeName());
        assertEquals(Arrays.asList(0x0002, 0x0003), List.copyOf(node.getElements().keySet()));
        assertEquals(Arrays.asList(0x0000, 0x1000, 0x12340001), List.copyOf(node.getElements().get(0x0002).getMeshModels().keySet()));
        assertEquals(Arrays.asList(0x1307), List.copyOf(node.getElements().get(0x0003).getMeshModels().keySet()));
        assertEquals(0x0002, device.getUnicastAddress());
        assertArrayEquals(network.getNetKeys().get(0).getKey(), device.getNetworkKey());
    }
}
