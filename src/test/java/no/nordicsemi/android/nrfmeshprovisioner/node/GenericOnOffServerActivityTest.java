/*
 * Robolectric test that opens the generic on/off model screen for a MeshNode reached through
 * MeshNode.GattShadow, binds an application key, switches the node on and reads the state back.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.bindAppKey;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.openModel;
import static org.junit.Assert.assertEquals;

import android.widget.Switch;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class GenericOnOffServerActivityTest {

    @Test
    public void onOffIsSetAndReadBack() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:11", "Lamp");
        final GenericOnOffServerActivity screen = openModel(device, 0, 0x1000, GenericOnOffServerActivity.class);
        bindAppKey(screen);
        // The set button is used only once it is enabled after the key binding.
        runUntil(() -> screen.findViewById(R.id.action_set).isEnabled());
        final TextView state = screen.findViewById(R.id.generic_state);

        ((Switch) screen.findViewById(R.id.generic_on_off_switch)).setChecked(true);
        screen.findViewById(R.id.action_set).performClick();
        runUntil(() -> "State: On".equals(state.getText().toString()));
        // The node at unicast 0x0002 records on as 1.
        assertEquals(Integer.valueOf(1), device.getOnOff(0x0002));

        // The text is cleared first so that only the read answer can write State: On again; the
        // wait below cannot pass on the earlier set answer.
        state.setText("");
        screen.findViewById(R.id.action_read).performClick();
        runUntil(() -> "State: On".equals(state.getText().toString()));
    }
}
