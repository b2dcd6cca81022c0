package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.bindAppKey;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.openModel;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.view.ColorBarView;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.view.ColorCircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class LightHslServerActivityTest {

    private static void slide(final LightHslServerActivity screen, final int id, final int progress) {
        final SeekBar seekBar = screen.findViewById(id);
        seekBar.setProgress(progress);
        // setProgress alone is not taken as a user change, so the listener is called by hand with
        // fromUser set to true, as a drag reports it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, progress, true);
    }

    private static EditText value(final LightHslServerActivity screen, final int slider) {
        // The row's child at index 2 is cast to its EditText, so a layout that reorders the row
        // breaks this helper.
        return (EditText) ((ViewGroup) screen.findViewById(slider)).getChildAt(2);
    }

    /**
     * Light HSL Set with a transition of 2.5 s and a delay of 100 ms, the hue at its maximum; after
     * the sliders moved, a read sets them and the picker back to the node's state; at transition 0
     * the delay slider stays off after the answer.
     */
    @Test
    public void hslIsSetWithATransitionAndADelayAndReadBack() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:31", "Lamp");
        final LightHslServerActivity screen = openModel(device, 1, 0x1307, LightHslServerActivity.class);
        bindAppKey(screen);
        runUntil(() -> screen.findViewById(R.id.action_set).isEnabled());

        slide(screen, R.id.transition_seekbar, 25);
        slide(screen, R.id.delay_seekbar, 20);
        value(screen, R.id.light_hsl_lightness).setText("30000");
        value(screen, R.id.light_hsl_hue).setText("65535");
        value(screen, R.id.light_hsl_saturation).setText("40000");
        screen.findViewById(R.id.action_set).performClick();
        // The button is disabled while a message is outstanding, so waiting for both the recorded
        // set and the button being enabled means the exchange has finished.
        runUntil(() -> device.getLastHslSet(0x0003) != null && screen.findViewById(R.id.action_set).isEnabled());
        final byte[] set = device.getLastHslSet(0x0003);
        // Values go out low byte first: lightness 30000 = 0x7530 gives 30 75, hue 65535 gives FF
        // FF, and saturation 40000 = 0x9C40 gives 40 9C. The byte at index 6 is not compared, and
        // indexes 7 and 8 carry the slider positions 25 and 20 unchanged.
        assertArrayEquals(new byte[]{0x30, 0x75, (byte) 0xFF, (byte) 0xFF, 0x40, (byte) 0x9C, 25, 20},
                new byte[]{set[0], set[1], set[2], set[3], set[4], set[5], set[7], set[8]});

        // Edits are made locally without a Set, so after the Read the fields must show the node's
        // stored values, not these.
        value(screen, R.id.light_hsl_hue).setText("100");
        value(screen, R.id.light_hsl_saturation).setText("0");
        slide(screen, R.id.transition_seekbar, 0);
        screen.findViewById(R.id.action_read).performClick();
        runUntil(() -> screen.findViewById(R.id.action_read).isEnabled());

        assertEquals("65535", value(screen, R.id.light_hsl_hue).getText().toString());
        assertEquals("40000", value(screen, R.id.light_hsl_saturation).getText().toString());
        assertEquals("30000", value(screen, R.id.light_hsl_lightness).getText().toString());
        final ColorCircleView circle = screen.findViewById(R.id.light_hsl_picker_circle_view);
        // Hue 65535 maps to a full 360 degree angle on the circle, saturation to the circle's
        // distance as 40000/65535, and lightness to the bar's distance as 30000/65535.
        assertEquals(360f, circle.getAngle().getValue(), 0.01f);
        assertEquals(40000 / 65535f, circle.getDistance().getValue(), 0.0001f);
        assertEquals(30000 / 65535f, ((ColorBarView) screen.findViewById(R.id.light_hsl_picker_bar_view)).getDistance().getValue(), 0.0001f);
        assertFalse(screen.findViewById(R.id.delay_seekbar).isEnabled());
    }
}
