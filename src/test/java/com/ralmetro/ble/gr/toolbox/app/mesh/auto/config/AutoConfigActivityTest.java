package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.open;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.provision;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class AutoConfigActivityTest {

    private static final int APP_KEY_ADD = 2;
    private static final int SELECT_MODEL = 3;
    private static final int MODEL_APP_BIND = 4;
    private static final int SUBSCRIPTION_ADD = 5;
    private static final int PUBLICATION_SET = 6;

    /**
     * Provisions the devices, connects to the first as the proxy, adds the configurations (by
     * their position in the add dialog) with the model selection set to Generic OnOff Server, the
     * subscription to group 0xC000 and the publication to group 0xC001, checks every node and
     * presses Start.
     */
    private static AutoConfigActivity start(final List<MeshNode> devices, final int... configurations) throws InterruptedException {
        provision(devices.toArray(new MeshNode[0]));
        final IGattBearer bearer = SingletonMgr.getGattBear();
        bearer.connect(devices.get(0).getDevice());
        runUntil(bearer::isGattBearerValid);

        final AutoConfigActivity screen = open(R.id.mesh_menu_auto_config, AutoConfigActivity.class);
        for (int configuration : configurations) {
            screen.findViewById(R.id.mesh_activity_auto_config_add_cfg_btn).performClick();
            final ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            list.performItemClick(list.getAdapter().getView(configuration, null, list), configuration, configuration);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        setText(screen, R.id.mesh_auto_config_item_switch_selection_model_id_ed, "1000");
        setText(screen, R.id.mesh_auto_config_item_model_subscription_add_addr_ed, "C000");
        setText(screen, R.id.mesh_auto_config_item_model_publication_set_addr_ed, "C001");
        final RecyclerView nodes = screen.findViewById(R.id.mesh_activity_auto_config_node_rv);
        for (int i = 0; i < nodes.getChildCount(); i++) {
            nodes.getChildAt(i).performClick();
        }
        screen.findViewById(R.id.mesh_activity_auto_config_start_btn).performClick();
        return screen;
    }

    private static void setText(final AutoConfigActivity screen, final int id, final String text) {
        final EditText field = screen.findViewById(id);
        if (field != null) {
            field.setText(text);
        }
    }

    /**
     * Returns the lines of the progress log once the run has ended.
     */
    private static List<String> awaitEnd(final AutoConfigActivity screen) throws InterruptedException {
        final String finished = screen.getString(R.string.mesh_provision_finished);
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && finished.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final RecyclerView log = screen.findViewById(R.id.mesh_activity_auto_config_log_rv);
        final List<String> lines = new ArrayList<>();
        for (int i = 0; i < log.getAdapter().getItemCount(); i++) {
            final RecyclerView.ViewHolder holder = log.getAdapter().createViewHolder(log, 0);
            log.getAdapter().bindViewHolder(holder, i);
            lines.add(((TextView) holder.itemView).getText().toString());
        }
        return lines;
    }

    @Test
    public void configuresEachStepOnBothNodesTheSecondThroughTheFirst() throws InterruptedException {
        final List<MeshNode> devices = List.of(new MeshNode("00:11:22:33:44:66", "Lamp"), new MeshNode("00:11:22:33:44:67", "Lamp"));
        final List<String> log = awaitEnd(start(devices, APP_KEY_ADD, SELECT_MODEL, MODEL_APP_BIND, SUBSCRIPTION_ADD, PUBLICATION_SET));

        assertTrue(log.toString(), log.stream().noneMatch(line -> line.contains("Task: ")));
        assertEquals(2, log.stream().filter(line -> line.startsWith("Configure Node: ")).count());
        assertEquals("Complete", log.get(log.size() - 1));
        for (MeshNode device : devices) {
            final int element = device.getUnicastAddress();
            assertArrayEquals(SingletonMgr.getMeshManagerApi().getMeshNetwork().getAppKeys().get(0).getKey(), device.getAppKey(0));
            assertEquals(Collections.singletonList(0), device.getBoundAppKeys(element, 0x1000));
            assertEquals(Collections.singletonList(0xC000), device.getSubscriptions(element, 0x1000));
            assertArrayEquals(new byte[]{0x01, (byte) 0xC0}, Arrays.copyOf(device.getPublication(element, 0x1000), 2));
        }
    }

    @Test
    public void cancelMidwayStopsBeforeTheSecondNode() throws InterruptedException {
        final List<MeshNode> devices = List.of(new MeshNode("00:11:22:33:44:68", "Lamp"), new MeshNode("00:11:22:33:44:69", "Lamp"));
        final AutoConfigActivity screen = start(devices, APP_KEY_ADD, SELECT_MODEL, MODEL_APP_BIND);
        // one message at a time, until the first node has taken the AppKey
        for (int i = 0; i < 1000 && devices.get(0).getAppKey(0) == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        screen.findViewById(R.id.mesh_activity_auto_config_cancel_btn).performClick();
        final List<String> log = awaitEnd(screen);

        assertEquals(1, log.stream().filter(line -> line.startsWith("Configure Node: ")).count());
        assertEquals(Collections.emptyList(), devices.get(0).getBoundAppKeys(devices.get(0).getUnicastAddress(), 0x1000));
        assertNull(devices.get(1).getAppKey(0));
    }

    @Test
    public void aBindToAKeyTheNodeLacksEndsWithItsStatus() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:77", "Lamp");
        final List<String> log = awaitEnd(start(List.of(device), SELECT_MODEL, MODEL_APP_BIND));

        assertTrue(log.toString(), log.contains("ModelAppBindTask: Invalid AppKey Index"));
        assertEquals(Collections.emptyList(), device.getBoundAppKeys(0x0002, 0x1000));
    }
}
