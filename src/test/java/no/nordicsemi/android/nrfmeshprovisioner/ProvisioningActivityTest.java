package no.nordicsemi.android.nrfmeshprovisioner;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest.launch;
import static com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest.restartApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.device.MeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.nrfmeshprovisioner.node.adapter.NodeAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class ProvisioningActivityTest {

    /**
     * Picks the device from the launcher's provisioning scan and presses Provision once the
     * provisioning screen shows its capabilities; returns the screen's controller.
     */
    private static ActivityController<ProvisioningActivity> provision(final MeshActivity launcher, final MeshNode device) throws InterruptedException {
        shadowOf(launcher).clickMenuItem(R.id.mesh_menu_provision_new_device);
        shadowOf(Looper.getMainLooper()).idle();
        device.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        final DialogFragment scanner = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("mesh_scanner_fragment");
        final ListView list = ((AlertDialog) scanner.getDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        final ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        final ActivityController<ProvisioningActivity> controller = Robolectric.buildActivity(ProvisioningActivity.class, started.intent).setup().visible();
        final ProvisioningActivity screen = controller.get();
        final View provision = screen.findViewById(R.id.action_provision_device);
        runUntil(() -> provision.getVisibility() == View.VISIBLE);
        assertEquals("Elements: 2", ((TextView) screen.findViewById(R.id.capabilities_container)).getText().toString());
        provision.performClick();
        return controller;
    }

    /**
     * Provisions the device and hands the screen's result to the launcher once the screen ends.
     */
    private static void provisionToTheEnd(final MeshActivity launcher, final MeshNode device) throws InterruptedException {
        final ProvisioningActivity screen = provision(launcher, device).get();
        runUntil(screen::isFinishing);
        shadowOf(launcher).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeviceProvisionedFromTheScanListBecomesAConfiguredNodeOfTheNetwork() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:88", "Lamp");
        final MeshActivity launcher = launch();
        provisionToTheEnd(launcher, device);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        final RecyclerView nodes = launcher.findViewById(R.id.recycler_view_provisioned_nodes);
        assertEquals(1, nodes.getAdapter().getItemCount());
        assertEquals("Lamp", ((TextView) nodes.getChildAt(0).findViewById(R.id.node_name)).getText().toString());
        assertEquals("0x0002", ((TextView) nodes.getChildAt(0).findViewById(R.id.unicast)).getText().toString());
        assertArrayEquals(SingletonMgr.getMeshManagerApi().getMeshNetwork().getAppKeys().get(0).getKey(), device.getAppKey(0));

        restartApp();
        final RecyclerView restarted = launch().findViewById(R.id.recycler_view_provisioned_nodes);
        final ProvisionedMeshNode node = ((NodeAdapter) restarted.getAdapter()).getItem(0);
        assertEquals("Lamp", node.getNodeName());
        assertEquals(Arrays.asList(0x0002, 0x0003), List.copyOf(node.getElements().keySet()));
        assertEquals(Arrays.asList(0x0000, 0x1000, 0x12340001), List.copyOf(node.getElements().get(0x0002).getMeshModels().keySet()));
        assertEquals(Collections.singletonList(0), node.getAddedAppKeys().stream().map(NodeKey::getIndex).collect(Collectors.toList()));
    }

    @Test
    public void aRefusedAppKeyAddEndsWithTheAppKeyErrorDialog() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:99", "Lamp");
        device.setAppKeyAddStatus(0x05); // Insufficient Resources
        final MeshActivity launcher = launch();
        provisionToTheEnd(launcher, device);

        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(launcher.getString(R.string.title_init_config_error), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(launcher.getString(R.string.init_config_error_app_key_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDeviceThatFailsProvisioningLeavesTheNodesUnchangedAndIsLetGoWithTheScreen() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:AA", "Lamp");
        device.setProvisioningFailure(0x03); // Unexpected PDU
        final MeshActivity launcher = launch();
        final ActivityController<ProvisioningActivity> controller = provision(launcher, device);
        final ProvisioningActivity screen = controller.get();

        final TextView status = screen.findViewById(R.id.info_provisioning_status_container);
        final String failed = screen.getString(R.string.state_provisioning_failed);
        runUntil(() -> status.getText().toString().endsWith(failed));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.provisioning_progress_bar).getVisibility());
        assertTrue(SingletonMgr.getMeshManagerApi().getMeshNetwork().getNodes().isEmpty());
        assertEquals(0, ((RecyclerView) launcher.findViewById(R.id.recycler_view_provisioned_nodes)).getAdapter().getItemCount());

        screen.onBackPressed();
        controller.pause().stop().destroy();
        runUntil(SingletonMgr.getGattBear()::isDisconnected);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
