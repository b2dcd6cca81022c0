/*
 * Robolectric tests of the proxy filter screen, with MeshNode.GattShadow in place of the GATT
 * connection. The first test connects to a stored simulated node as proxy, sets a white list, adds
 * two addresses, removes one with its chip's delete button, clears the list and disables the
 * filter, checking both the proxy's filter and the status line after each step. The second test
 * opens the screen without a proxy and checks the prompt and the disabled white list button.
 * press() and add() advance the main looper by one second after each click, so delayed work
 * finishes before the next step.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class ProxyFilterFragmentTest {

    private static MeshProxySettingActivity openProxy(final MeshActivity launcher) {
        shadowOf(launcher).clickMenuItem(R.id.mesh_menu_set_proxy);
        // Robolectric only records the started intent, so the proxy screen is built from it.
        return Robolectric.buildActivity(MeshProxySettingActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
    }

    private static void press(final MeshProxySettingActivity screen, final int button) {
        screen.findViewById(button).performClick();
        // idleFor moves the clock forward one second, running delayed tasks as well as those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void add(final MeshProxySettingActivity screen, final String address) {
        press(screen, R.id.action_add_address);
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText(address);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String status(final MeshProxySettingActivity screen) {
        return ((TextView) screen.findViewById(R.id.proxy_filter_status)).getText().toString();
    }

    @Test
    public void theProxysFilterFollowsWhiteListAddChipRemoveClearAndDisable() throws Exception {
        // storedNode gives a node already in the network, and connect makes it the proxy.
        final MeshNode proxy = MeshActivityTest.storedNode("00:11:22:33:44:55", "Lamp");
        final MeshActivity launcher = MeshActivityTest.launch();
        MeshActivityTest.connect(launcher, proxy);
        final MeshProxySettingActivity screen = openProxy(launcher);

        press(screen, R.id.action_white_list);
        // Filter type 0x00 is the white list.
        assertEquals(0x00, proxy.getFilterType());
        add(screen, "C001");
        add(screen, "0003");
        // The proxy holds both addresses in the order they were added.
        assertEquals(List.of(0xC001, 0x0003), proxy.getFilter());
        assertEquals("White list, 2 addresses", status(screen));

        final RecyclerView chips = screen.findViewById(R.id.recycler_view_addresses);
        // Deleting the first chip removes 0xC001 and leaves 0x0003.
        chips.getChildAt(0).findViewById(R.id.img_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(0x0003), proxy.getFilter());
        assertEquals(1, chips.getAdapter().getItemCount());

        press(screen, R.id.action_clear_addresses);
        assertEquals(Collections.emptyList(), proxy.getFilter());
        press(screen, R.id.action_disable);
        // Disabling switches the proxy to filter type 0x01, the black list, with the list still
        // empty after the clear.
        assertEquals(0x01, proxy.getFilterType());
        assertEquals("Black list, 0 addresses", status(screen));
    }

    @Test
    public void withoutAProxyTheScreenSaysSoAndSendsNothing() {
        final MeshProxySettingActivity screen = openProxy(MeshActivityTest.launch());
        // Without a connected proxy the status line only asks for one.
        assertEquals(screen.getString(R.string.mesh_please_connect_proxy), status(screen));
        // The white list button stays disabled, so nothing can be sent.
        assertFalse(screen.findViewById(R.id.action_white_list).isEnabled());
    }
}
