/*
 * Robolectric tests of the node configuration screen, which is reached from the launcher's list of
 * provisioned nodes. Each test drives one node action and checks up to three places: the screen's
 * views, the MeshNode device the messages reach through MeshNode.GattShadow, and the network held
 * by SingletonMgr's mesh manager, some after MeshActivityTest.restartApp. Every test first calls
 * openNode, which fills mLauncher and mScreen. press and waitForAnswer treat the progress bar
 * leaving view as the node's answer, and enter fills and confirms whichever dialog opened last.
 * The provisioned node sits at unicast 0x0002 in these tests.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.provision;
import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivityTest;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.device.MeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.BottomSheetDetailsDialogFragment;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ModelConfigurationViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class NodeConfigurationActivityTest {

    /**
     * JUnit builds a fresh instance for each test, so every test provisions its own device at this
     * MAC address, which differs from the ones the other model tests use.
     */
    private final MeshNode mDevice = new MeshNode("00:11:22:33:44:88", "Lamp");
    private MeshActivity mLauncher;
    private NodeConfigurationActivity mScreen;

    /**
     * Provisions the stand-in node, starts the launcher, connects to the node as the proxy and taps the
     * node in its list.
     */
    private void openNode() throws InterruptedException {
        // Provisioning comes first so that the launcher lists the node; the row tapped below is
        // the first one, this device's.
        provision(mDevice);
        mLauncher = MeshActivityTest.launch();
        MeshActivityTest.connect(mLauncher, mDevice);
        ((RecyclerView) mLauncher.findViewById(R.id.recycler_view_provisioned_nodes)).getChildAt(0).performClick();
        // The tap only queues an intent, and start builds the configuration screen from it.
        mScreen = start(mLauncher, NodeConfigurationActivity.class);
    }

    /**
     * Robolectric records started activities instead of launching them. This takes the next
     * recorded intent of the given activity, which removes it from the queue, and drives the
     * screen through setup and visible. Idling the main looper then lets the work the screen
     * posted run before the test looks at it.
     */
    private static <T extends Activity> T start(final Activity from, final Class<T> screen) {
        final T activity = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Presses the button and waits until the node has answered.
     */
    private void press(final int button) throws InterruptedException {
        mScreen.findViewById(button).performClick();
        waitForAnswer();
    }

    private void waitForAnswer() throws InterruptedException {
        // The wait ends once mProgressbar is no longer VISIBLE; INVISIBLE and GONE both count.
        runUntil(() -> mScreen.mProgressbar.getVisibility() != View.VISIBLE);
    }

    private String text(final int view) {
        return ((TextView) mScreen.findViewById(view)).getText().toString();
    }

    /**
     * Joins each child's text in List.toString form, e.g. [A 0x0000, B 0x0001]; every child must
     * be a TextView or the cast throws.
     */
    private static String texts(final View group) {
        final List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) group).getChildAt(i)).getText().toString());
        }
        return texts.toString();
    }

    private static AlertDialog enter(final String text) {
        // Fills whichever dialog was shown last, so the dialog must already be open; the returned
        // dialog lets callers check whether a rejected input kept it showing.
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.text_input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click handling and any work it posts finish before callers assert.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheNodesNameAddressAndTheElementsAndModelsReadByCompositionData() throws InterruptedException {
        openNode();
        press(R.id.action_get_composition_data);

        assertEquals("Lamp", text(R.id.node_name));
        assertEquals("0x0002", text(R.id.unicast));
        final RecyclerView elements = mScreen.findViewById(R.id.recycler_view_elements);
        assertEquals(2, elements.getChildCount());
        // The first element sits at the node's unicast address 0x0002.
        assertEquals("Element: 0x0002 (0x0002)", ((TextView) elements.getChildAt(0).findViewById(R.id.element_name)).getText().toString());
        // SIG model names may be any text without commas, but their ids must be 0x0000, 0x0001,
        // 0x0002, 0x1000 and 0x1002 in that order. The vendor model follows, whose id 0x12340001
        // carries 0x1234 in its high 16 bits.
        assertTrue(texts(elements.getChildAt(0).findViewById(R.id.models)).matches("\\[[^,]+ 0x0000, [^,]+ 0x0001, [^,]+ 0x0002, [^,]+ 0x1000, [^,]+ 0x1002, Vendor Model 0x12340001]"));
        assertTrue(texts(elements.getChildAt(1).findViewById(R.id.models)).matches("\\[Light HSL Server 0x1307]"));
    }

    @Test
    public void readsTheDefaultTtlThenSetsItAndReadsItBack() throws InterruptedException {
        openNode();
        press(R.id.action_get_default_ttl);
        // The node reports 7 before any set.
        assertEquals("Default TTL: 7", text(R.id.default_ttl));

        mScreen.findViewById(R.id.action_set_default_ttl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 9 lies in the accepted range of 2 to 127, which the rejection test below checks, so the
        // dialog sends it.
        enter("9");
        waitForAnswer();
        assertEquals("Default TTL: 9", text(R.id.default_ttl));
        // Reading again shows that the node itself holds 9, not only the screen; the network
        // model's copy is checked next.
        press(R.id.action_get_default_ttl);
        assertEquals("Default TTL: 9", text(R.id.default_ttl));
        assertEquals(Integer.valueOf(9), SingletonMgr.getMeshManagerApi().getMeshNetwork().getNode(0x0002).getTtl());
    }

    @Test
    public void readsTheProxyStateThenSetsItAndReadsItBack() throws InterruptedException {
        openNode();
        press(R.id.action_get_proxy_state);
        assertEquals("GATT proxy enabled", text(R.id.proxy_state_summary));

        // Pressing set while the proxy is enabled turns it off. No dialog opens, so press can wait
        // on the answer directly.
        press(R.id.action_set_proxy_state);
        assertEquals("GATT proxy disabled", text(R.id.proxy_state_summary));
        press(R.id.action_get_proxy_state);
        assertEquals("GATT proxy disabled", text(R.id.proxy_state_summary));
    }

    @Test
    public void renamesTheNodeAndAnElementAndKeepsTheNamesAfterACompositionReadAndARestart() throws Exception {
        openNode();
        shadowOf(mScreen).clickMenuItem(R.id.action_node_name);
        shadowOf(Looper.getMainLooper()).idle();
        // The node rename goes through the same text dialog as the TTL.
        enter("Kitchen");
        ((RecyclerView) mScreen.findViewById(R.id.recycler_view_elements)).getChildAt(1).findViewById(R.id.element_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row tapped above is the second element, at 0x0003, the one whose name is checked
        // after the restart.
        enter("Shade");
        assertEquals("Kitchen", text(R.id.node_name));
        // A composition read after the renames must not replace the names, which the checks after
        // the restart confirm.
        press(R.id.action_get_composition_data);

        // The names are checked on the network as read after restartApp, not on the screen.
        MeshActivityTest.restartApp();
        final ProvisionedMeshNode node = SingletonMgr.getMeshManagerApi().getMeshNetwork().getNode(0x0002);
        assertEquals("Kitchen", node.getNodeName());
        assertEquals("Shade", node.getElements().get(0x0003).getName());
    }

    @Test
    public void anEmptyNodeNameOrAProhibitedTtlKeepsItsDialogOpenWithItsError() throws InterruptedException {
        openNode();
        shadowOf(mScreen).clickMenuItem(R.id.action_node_name);
        shadowOf(Looper.getMainLooper()).idle();
        // A single space is rejected like an empty name.
        final AlertDialog dialog = enter(" ");

        assertTrue(dialog.isShowing());
        assertEquals("Enter a name", ((TextInputLayout) dialog.findViewById(R.id.text_input_layout)).getError().toString());
        // The rejected name leaves the node name in the network unchanged.
        assertEquals("Lamp", SingletonMgr.getMeshManagerApi().getMeshNetwork().getNode(0x0002).getNodeName());

        dialog.dismiss();
        mScreen.findViewById(R.id.action_set_default_ttl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 1 and 128 lie just outside the accepted values 0 and 2 to 127, and the empty string is
        // no number. enter always picks the latest dialog, so all three go into the same open
        // dialog.
        for (String ttl : new String[]{"1", "128", ""}) {
            final AlertDialog ttlDialog = enter(ttl);
            assertTrue(ttl, ttlDialog.isShowing());
            assertEquals("Enter 0 or a TTL from 2 to 127", ((TextInputLayout) ttlDialog.findViewById(R.id.text_input_layout)).getError().toString());
        }
        // INVISIBLE shows that no request went out for any rejected value.
        assertEquals(View.INVISIBLE, mScreen.mProgressbar.getVisibility());
    }

    @Test
    public void aModelOpensTheScreenOfItsKind() throws InterruptedException {
        openNode();
        final RecyclerView elements = mScreen.findViewById(R.id.recycler_view_elements);
        final List<String> screens = new ArrayList<>();
        // Both elements are walked, matching the two shown by the composition test. Each model tap
        // queues one activity start, which is read back at once.
        for (int element = 0; element < 2; element++) {
            final ViewGroup models = elements.getChildAt(element).findViewById(R.id.models);
            for (int model = 0; model < models.getChildCount(); model++) {
                models.getChildAt(model).performClick();
                screens.add(shadowOf(mScreen).getNextStartedActivity().getComponent().getShortClassName());
            }
        }
        // getShortClassName drops the package only when the class name starts with the component's
        // package, so only the Light HSL screen appears in short form.
        assertEquals("[no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationServerActivity, "
                + "no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationClientActivity, "
                + "no.nordicsemi.android.nrfmeshprovisioner.node.ModelConfigurationActivity, "
                + "no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity, "
                + "no.nordicsemi.android.nrfmeshprovisioner.node.GenericLevelServerActivity, "
                + "no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity, .LightHslServerActivity]", screens.toString());
        // The view model from mViewModelFactory keeps the last tapped model, the Light HSL Server
        // on element 0x0003.
        final ModelConfigurationViewModel selection = new ViewModelProvider(mScreen, mScreen.mViewModelFactory).get(ModelConfigurationViewModel.class);
        assertEquals(0x0003, selection.getSelectedElement().getValue().getElementAddress());
        assertEquals(0x1307, selection.getSelectedModel().getValue().getModelId());
    }

    @Test
    public void setsTheNetworkTransmitAndRelaySettings() throws InterruptedException {
        openNode();
        shadowOf(mScreen).clickMenuItem(R.id.action_network_transmit);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.dialog_network_transmit_count_seekbar)).setProgress(3);
        ((SeekBar) dialog.findViewById(R.id.dialog_network_transmit_interval_steps_seekbar)).setProgress(12);
        // Count 3 and interval steps 12 are the seek bars' progress values unscaled, since the
        // device records {3, 12}.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForAnswer();
        assertArrayEquals(new int[]{3, 12}, mDevice.getNetworkTransmit());

        shadowOf(mScreen).clickMenuItem(R.id.action_relay);
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Switch) dialog.findViewById(R.id.switch_relay_state)).setChecked(false);
        ((SeekBar) dialog.findViewById(R.id.dialog_relay_retransmit_count_seekbar)).setProgress(2);
        ((SeekBar) dialog.findViewById(R.id.dialog_relay_interval_steps_seekbar)).setProgress(5);
        // Relay switched off records as 0, followed by retransmit count 2 and interval steps 5.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForAnswer();
        assertArrayEquals(new int[]{0, 2, 5}, mDevice.getRelay());
        // The network model keeps the transmit count too.
        assertEquals(3, SingletonMgr.getMeshManagerApi().getMeshNetwork().getNode(0x0002).getNetworkTransmitSettings().getNetworkTransmitCount());
    }

    @Test
    public void showsTheNodesDetails() throws InterruptedException {
        openNode();
        shadowOf(mScreen).clickMenuItem(R.id.action_node_details);
        final NodeDetailsActivity details = start(mScreen, NodeDetailsActivity.class);

        final String text = ((TextView) details.findViewById(R.id.node_details)).getText().toString();
        final ProvisionedMeshNode node = SingletonMgr.getMeshManagerApi().getMeshNetwork().getNode(0x0002);
        // The details text is one string with a line per field. It starts at the unicast address
        // and ends with the key lines; no application key is bound here, so the last line ends
        // after its label.
        assertTrue(text, text.startsWith("Unicast address: 0x0002\n"));
        assertTrue(text, text.contains("UUID: " + node.getUuid() + "\n"));
        assertTrue(text, text.contains("Features: relay enabled, proxy enabled, friend enabled, low power not supported\n"));
        assertTrue(text, text.endsWith("Network keys: Network Key 1\nApplication keys: "));

        // Tapping the node name opens a bottom sheet showing the same text as the details screen.
        mScreen.findViewById(R.id.node_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 takes the sheet to be the only fragment the screen holds.
        final Fragment sheet = mScreen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof BottomSheetDetailsDialogFragment);
        assertEquals(text, ((TextView) sheet.requireView().findViewById(R.id.node_details)).getText().toString());
    }

    @Test
    public void addsAnAppKeyAndANetworkKeyToTheNodeAndDeletesOne() throws InterruptedException {
        openNode();
        final MeshNetwork network = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        // A second network key is added to the network first, so the net key list has a row for it
        // at index 1.
        network.addNetKey(network.createNetworkKey());

        shadowOf(mScreen).clickMenuItem(R.id.action_app_keys);
        final AddAppKeysActivity appKeys = start(mScreen, AddAppKeysActivity.class);
        final RecyclerView appKeyList = appKeys.findViewById(R.id.recycler_view_keys);
        // The test waits for the row to turn checked, then expects the device to hold the same key
        // bytes at index 0.
        appKeyList.getChildAt(0).performClick();
        runUntil(() -> ((CheckedTextView) appKeyList.getChildAt(0)).isChecked());
        assertArrayEquals(network.getAppKey(0).getKey(), mDevice.getAppKey(0));

        shadowOf(mScreen).clickMenuItem(R.id.action_net_keys);
        final AddNetKeysActivity netKeys = start(mScreen, AddNetKeysActivity.class);
        final RecyclerView netKeyList = netKeys.findViewById(R.id.recycler_view_keys);
        assertEquals("Network Key 2 (1)", ((CheckedTextView) netKeyList.getChildAt(1)).getText().toString());
        netKeyList.getChildAt(1).performClick();
        runUntil(() -> ((CheckedTextView) netKeyList.getChildAt(1)).isChecked());
        assertArrayEquals(network.getNetKey(1).getKey(), mDevice.getNetKey(1));

        // Tapping the checked app key row again deletes the key from the node.
        appKeyList.getChildAt(0).performClick();
        runUntil(() -> !((CheckedTextView) appKeyList.getChildAt(0)).isChecked());
        assertNull(mDevice.getAppKey(0));
        assertEquals(0, network.getNode(0x0002).getAddedAppKeys().size());
        // The node keeps both network keys after the app key is gone.
        assertEquals(2, network.getNode(0x0002).getAddedNetKeys().size());
    }

    @Test
    public void resetsTheNodeWhichLeavesTheListAndTheStore() throws Exception {
        openNode();
        // Reset opens no dialog here, so press waits for the node's answer directly.
        press(R.id.action_reset_node);

        assertTrue(mScreen.isFinishing());
        assertNull(mDevice.getNetworkKey());
        assertEquals(0, ((RecyclerView) mLauncher.findViewById(R.id.recycler_view_provisioned_nodes)).getAdapter().getItemCount());
        MeshActivityTest.restartApp();
        // After restartApp the network holds no nodes.
        assertEquals(0, SingletonMgr.getMeshManagerApi().getMeshNetwork().getNodes().size());
    }
}
