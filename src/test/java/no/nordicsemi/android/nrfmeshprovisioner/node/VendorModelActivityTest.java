/*
 * Robolectric tests of the vendor model screen. One sends an opcode with parameters and checks
 * both the reply shown and the bytes the node received. The other leaves the opcode empty in the
 * send sheet and checks the error and that nothing reached the node.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.bindAppKey;
import static no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest.openModel;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class VendorModelActivityTest {

    /**
     * Shift binds tighter than |, giving 0x12340001: company id 0x1234 in the high 16 bits and
     * model 0x0001 in the low.
     */
    private static final int VENDOR_MODEL = 0x1234 << 16 | 0x0001;

    @Test
    public void aVendorMessageIsSentAndItsAnswerShown() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:21", "Lamp");
        final VendorModelActivity screen = openModel(device, 0, VENDOR_MODEL, VendorModelActivity.class);
        bindAppKey(screen);
        runUntil(() -> screen.findViewById(R.id.action_send).isEnabled());

        ((EditText) screen.findViewById(R.id.op_code)).setText("01");
        ((EditText) screen.findViewById(R.id.parameters)).setText("a1b2");
        // The opcode and parameters are entered as hex text.
        screen.findViewById(R.id.action_send).performClick();
        final TextView received = screen.findViewById(R.id.received_message);
        runUntil(() -> received.getText().length() > 0);

        // The reply shows its opcode and parameters in upper-case hex.
        assertEquals("Received: opcode C23412, parameters A1B2", received.getText().toString());
        // Opcode 01 goes out as 0xC1, followed by 0x1234 low byte first as 0x34 0x12, then the
        // parameter bytes A1 B2.
        assertArrayEquals(new byte[]{(byte) 0xC1, 0x34, 0x12, (byte) 0xA1, (byte) 0xB2}, device.getLastVendorMessage(0x0002));
    }

    @Test
    public void anEmptyOpCodeShowsItsErrorAndSendsNothing() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:22", "Lamp");
        final VendorModelActivity screen = openModel(device, 0, VENDOR_MODEL, VendorModelActivity.class);
        bindAppKey(screen);
        runUntil(() -> screen.findViewById(R.id.action_send_from_sheet).isEnabled());

        screen.findViewById(R.id.action_send_from_sheet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment is the sheet just opened.
        final DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments()
                .get(screen.getSupportFragmentManager().getFragments().size() - 1);
        final View view = sheet.requireView();
        ((EditText) view.findViewById(R.id.parameters)).setText("A1");
        view.findViewById(R.id.action_send).performClick();
        // Idling a full second lets any delayed send run, so the null check below does not come
        // too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(screen.getString(R.string.error_invalid_op_code), ((TextInputLayout) view.findViewById(R.id.op_code_layout)).getError().toString());
        // A rejected opcode keeps the sheet open.
        assertEquals(true, sheet.isAdded());
        // No vendor message is recorded for 0x0002.
        assertNull(device.getLastVendorMessage(0x0002));
    }
}
