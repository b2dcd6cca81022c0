package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import no.nordicsemi.android.meshprovisioner.NodeStore;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.nrfmeshprovisioner.di.MeshApplication;

@RunWith(RobolectricTestRunner.class)
public class MeshActivityTest {

    /**
     * Starts the manifest's launcher in the running application.
     */
    private static MeshActivity launch() {
        final Application app = RuntimeEnvironment.getApplication();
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
