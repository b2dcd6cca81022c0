package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.open;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.provision;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class AutoConfigActivityTest {

    private static final int APP_KEY_ADD = 2;
    private static final int SELECT_MODEL = 3;
    private static final int MODEL_APP_BIND = 4;

    /**
     * Provisions the device, connects to it as the proxy, adds the configurations (by their
     * position in the add dialog) with the model selection set to Generic OnOff Server, checks the
     * node and presses Start; returns the lines of the progress log once the run has ended.
     */
    private static List<String> configure(final MeshNode device, final int... configurations) throws InterruptedException {
        provision(device);
        final IGattBearer bearer = SingletonMgr.getGattBear();
        bearer.connect(device.getDevice());
        runUntil(bearer::isGattBearerValid);

        final AutoConfigActivity screen = open(R.id.mesh_menu_auto_config, AutoConfigActivity.class);
        for (int configuration : configurations) {
            screen.findViewById(R.id.mesh_activity_auto_config_add_cfg_btn).performClick();
            final ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            list.performItemClick(list.getAdapter().getView(configuration, null, list), configuration, configuration);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        final EditText modelId = screen.findViewById(R.id.mesh_auto_config_item_switch_selection_model_id_ed);
        modelId.setText("1000");
        ((RecyclerView) screen.findViewById(R.id.mesh_activity_auto_config_node_rv)).getChildAt(0).performClick();
        screen.findViewById(R.id.mesh_activity_auto_config_start_btn).performClick();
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
    public void addsTheAppKeyAndBindsItToTheSelectedModel() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:66", "Lamp");
        final List<String> log = configure(device, APP_KEY_ADD, SELECT_MODEL, MODEL_APP_BIND);

        assertTrue(log.toString(), log.stream().noneMatch(line -> line.contains("Task: ")));
        assertEquals("Complete", log.get(log.size() - 1));
        assertArrayEquals(SingletonMgr.getMeshManagerApi().getMeshNetwork().getAppKeys().get(0).getKey(), device.getAppKey(0));
        assertEquals(Collections.singletonList(0), device.getBoundAppKeys(0x0002, 0x1000));
    }

    @Test
    public void aBindToAKeyTheNodeLacksEndsWithItsStatus() throws InterruptedException {
        final MeshNode device = new MeshNode("00:11:22:33:44:77", "Lamp");
        final List<String> log = configure(device, SELECT_MODEL, MODEL_APP_BIND);

        assertTrue(log.toString(), log.contains("ModelAppBindTask: Invalid AppKey Index"));
        assertEquals(Collections.emptyList(), device.getBoundAppKeys(0x0002, 0x1000));
    }
}
