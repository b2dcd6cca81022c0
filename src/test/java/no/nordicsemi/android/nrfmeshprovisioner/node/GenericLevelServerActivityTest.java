/*
 * Robolectric test that opens the generic level model screen for a MeshNode reached through
 * MeshNode.GattShadow, binds an application key, sets a negative level and reads it back. The test
 * writes and reads the seek bar. The state text and the node's stored level confirm that the set
 * arrived.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.bindAppKey;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.openModel;
import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class GenericLevelServerActivityTest {

    @Test
    public void aNegativeLevelIsSetAndReadBack() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:12", "Lamp");
        // Element index 0 and model id 0x1002 pick the generic level model on the node's first
        // element.
        final GenericLevelServerActivity screen = openModel(device, 0, 0x1002, GenericLevelServerActivity.class);
        bindAppKey(screen);
        runUntil(() -> screen.findViewById(R.id.action_set).isEnabled());
        final TextView state = screen.findViewById(R.id.generic_state);
        final SeekBar level = screen.findViewById(R.id.generic_level_seekbar);

        // Progress 32768 - 1200 = 31568 must show as level -1200, so the screen maps progress p to
        // level p - 32768.
        level.setProgress(32768 - 1200);
        screen.findViewById(R.id.action_set).performClick();
        runUntil(() -> "State: -1200".equals(state.getText().toString()));
        assertEquals(Integer.valueOf(-1200), device.getLevel(0x0002));

        // The bar is zeroed first so that only the read answer can bring it back to 31568.
        level.setProgress(0);
        screen.findViewById(R.id.action_read).performClick();
        runUntil(() -> level.getProgress() == 32768 - 1200);
    }
}
