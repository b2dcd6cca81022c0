/*
 * Robolectric tests for the advanced model settings screen, reached from a provisioned node's
 * model screen. open() provisions and connects through the model screen helpers, binds the app key
 * and opens this screen from the options menu. item() finds a settings card by its title, and
 * type(), check() and press() fill a card and send its message, then wait for the result text.
 * Each test sets node states, keys, model publication and subscriptions, or health states, and
 * then reads them back from the node or from the test device. The last test checks that input
 * mistakes send nothing.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced;

import static com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshNodeSelectorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import no.nordicsemi.android.meshprovisioner.device.MeshNode;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivityTest;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.ModelConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeshNode.GattShadow.class)
public class AdvancedModelSettingsActivityTest {

    /**
     * Model ids used as keys on the element. The vendor id packs the company identifier into the
     * upper 16 bits, so it equals 0x12340001.
     */
    private static final int HEALTH_SERVER = 0x0002;
    private static final int VENDOR_MODEL = 0x1234 << 16 | 0x0001;
    /**
     * 32 hex digits, a 16-byte Label UUID for the virtual address cards.
     */
    private static final String LABEL = "0123456789ABCDEF0123456789ABCDEF";

    /**
     * Ids of the get and set controls inside the value getter and setter includes, which many
     * cards share.
     */
    private static final int GET = R.id.mesh_cfg_inc_value_getter_get_btn;
    private static final int SET = R.id.mesh_cfg_inc_value_setter_set_btn;
    private static final int SET_CB = R.id.mesh_cfg_inc_value_setter_value_cb;
    private static final int SET_ED = R.id.mesh_cfg_inc_value_setter_value_ed;

    /**
     * Opens the model's screen on the provisioned and connected device, binds the network's app
     * key to the model and opens the advanced settings from the screen's menu.
     */
    private static AdvancedModelSettingsActivity open(final MeshNode device, final int modelId, final Class<? extends AppCompatActivity> screenClass) throws Exception {
        // The app key is bound before the menu is used, so the settings screen opens for a model
        // that already has a key, which the model tests expect at index 0x0000.
        final AppCompatActivity screen = BaseModelConfigurationActivityTest.openModel(device, 0, modelId, screenClass);
        BaseModelConfigurationActivityTest.bindAppKey(screen);
        // The menu is inflated into a RoboMenu and its item is passed to onOptionsItemSelected,
        // the same path a tap takes.
        final RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(R.id.action_advanced_settings));
        // The settings screen is built from the intent the model screen started.
        return Robolectric.buildActivity(AdvancedModelSettingsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
    }

    private static View item(final Activity screen, final String name) {
        final LinearLayout container = screen.findViewById(R.id.mesh_adv_setting_container_ll);
        for (int i = 0; i < container.getChildCount(); i++) {
            // Cards are matched on their title text, and a missing title fails the test with the
            // title as the message.
            if (text(container.getChildAt(i), R.id.mesh_cfg_item_wrapper_name_tv).equals(name)) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    private static int visibleItems(final Activity screen) {
        final LinearLayout container = screen.findViewById(R.id.mesh_adv_setting_container_ll);
        int visible = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Counts only the cards the search has left visible.
            visible += container.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    private static String text(final View root, final int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Types into the view with the id, inside the include with the include id if one is given.
     */
    private static void type(final View item, final int includeId, final int id, final String text) {
        ((TextView) (includeId == 0 ? item : item.findViewById(includeId)).findViewById(id)).setText(text);
        // Idling after the text change lets the card react to it before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void check(final View item, final int id, final boolean checked) {
        ((CheckBox) item.findViewById(id)).setChecked(checked);
    }

    /**
     * Presses the button once its debounce interval has passed and waits for the result view to
     * show the text.
     */
    private static void press(final View item, final int button, final int result, final String expected) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        item.findViewById(button).performClick();
        // The wait uses contains, not equals, so a result only needs to include the expected text.
        runUntil(() -> text(item, result).contains(expected));
    }

    private static void press(final View item, final int button, final String expected) throws InterruptedException {
        press(item, button, R.id.mesh_cfg_inc_value_getter_value_tv, expected);
    }

    /**
     * Clears the shown value and gets it again from the node.
     */
    private static void readBack(final View item, final String expected) throws InterruptedException {
        // Clearing the result view first makes sure the wait is met by the new answer and not by
        // the text the set left there.
        type(item, 0, R.id.mesh_cfg_inc_value_getter_value_tv, "");
        press(item, GET, expected);
    }

    private static int logLines(final Activity screen) {
        // Idles 600 ms so that log entries from the last action are in the adapter before the
        // count is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return ((RecyclerView) screen.findViewById(R.id.mesh_adv_setting_log_list)).getAdapter().getItemCount();
    }

    @Test
    public void opensFromTheModelMenuWithItsHeader() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:01", "Lamp");
        final AdvancedModelSettingsActivity screen = open(device, HEALTH_SERVER, ModelConfigurationActivity.class);

        assertEquals("Advanced Model Settings", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Lamp", screen.getSupportActionBar().getSubtitle().toString());
        // The expected name is read from the network's model entry, so the header is checked
        // against the stored model.
        final MeshModel model = SingletonMgr.getMeshManagerApi().getMeshNetwork().getNode(device.getUnicastAddress())
                .getElements().get(device.getUnicastAddress()).getMeshModels().get(HEALTH_SERVER);
        // Addresses are shown as 0x followed by four upper-case hex digits, for example 2 becomes
        // 0x0002.
        assertEquals(String.format(Locale.US, "0x%04X", device.getUnicastAddress()), text(screen.getWindow().getDecorView(), R.id.mesh_adv_setting_element_addr_tv));
        assertEquals(model.getModelName(), text(screen.getWindow().getDecorView(), R.id.mesh_adv_setting_model_name_tv));
        assertEquals("0x0002", text(screen.getWindow().getDecorView(), R.id.mesh_adv_setting_model_id_tv));
    }

    @Test
    public void searchNarrowsTheItemsAndTheCheckboxWidensThemToAll() throws Exception {
        final AdvancedModelSettingsActivity screen = open(new MeshNode("00:11:22:33:44:02", "Lamp"), HEALTH_SERVER, ModelConfigurationActivity.class);
        final TextView search = screen.findViewById(R.id.mesh_adv_setting_search_ed);
        assertEquals(8, visibleItems(screen)); // the Health Server's, and those for its publication, subscriptions and app keys

        search.setText("health fault");
        assertEquals(1, visibleItems(screen));
        assertEquals(View.VISIBLE, item(screen, "Health Fault").getVisibility());
        search.setText("config key");
        // Config key cards are not among this model's cards, so the search finds none until the
        // checkbox widens it to every card.
        assertEquals(0, visibleItems(screen));

        ((CheckBox) screen.findViewById(R.id.mesh_adv_setting_search_filter_cb)).setChecked(true);
        assertEquals(3, visibleItems(screen)); // Config AppKey, Config NetKey, Config Key Refresh Phase
        search.setText("");
        // With the checkbox set and no search text, every card is shown, 20 in all.
        assertEquals(20, visibleItems(screen));
    }

    @Test
    public void nodeStatesAreSetAndReadBack() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:03", "Lamp");
        final AdvancedModelSettingsActivity screen = open(device, HEALTH_SERVER, ModelConfigurationActivity.class);

        final View beacon = item(screen, "Config Beacon");
        // A fresh node reports its beacon as broadcasting, and unchecking the box turns it off.
        press(beacon, GET, "Broadcasting");
        check(beacon, SET_CB, false);
        press(beacon, SET, "Not broadcasting");
        readBack(beacon, "Not broadcasting");

        // Friend is enabled through the checkbox and read back as enabled.
        final View friend = item(screen, "Config Friend");
        check(friend, SET_CB, true);
        press(friend, SET, "enabled");
        readBack(friend, "enabled");

        final View ttl = item(screen, "Config Default TTL");
        // Default TTL is typed as text, and the same 5 is expected back in the status.
        type(ttl, 0, SET_ED, "5");
        press(ttl, SET, "5");
        readBack(ttl, "5");

        // Setting node identity on reads back as Running.
        final View identity = item(screen, "Config Node Identity");
        check(identity, SET_CB, true);
        press(identity, SET, "Running");
        readBack(identity, "Running");

        final View pollTimeout = item(screen, "Config Low Power Node PollTimeout");
        // PollTimeout needs a node chosen in the selector dialog first, and the first entry is
        // clicked.
        pollTimeout.findViewById(R.id.mesh_cfg_inc_generic_select_select_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final DialogFragment nodes = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MeshNodeSelectorDialog.class.getName());
        ((RecyclerView) nodes.requireView().findViewById(R.id.mesh_dialog_key_selector_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The result shows the chosen node's address as four hex digits, then two spaces and 0.
        press(pollTimeout, GET, String.format(Locale.US, "%04X  0", device.getUnicastAddress()));

        final View heartbeatPublication = item(screen, "Config Heartbeat Publication");
        // Each field sits inside its own include, so the include id picks which input of the card
        // is typed into.
        type(heartbeatPublication, R.id.mesh_cfg_item_heartbeat_publication_dst, R.id.mesh_cfg_inc_addr_input_value_ed, "C000");
        type(heartbeatPublication, R.id.mesh_cfg_item_heartbeat_publication_count_log, R.id.mesh_cfg_inc_value_slider_value_ed, "02");
        type(heartbeatPublication, R.id.mesh_cfg_item_heartbeat_publication_period_log, R.id.mesh_cfg_inc_value_slider_value_ed, "03");
        type(heartbeatPublication, R.id.mesh_cfg_item_heartbeat_publication_ttl, R.id.mesh_cfg_inc_value_slider_value_ed, "0A");
        check(heartbeatPublication, R.id.mesh_cfg_item_heartbeat_publication_bit0_cb, true);
        // Slider values are typed in hex while TTL is shown in decimal, so 0A reads as 10. The
        // checked bit 0 box gives Features 0x0001.
        final String publication = "Status: 0x00\nDestination: 0xC000\nCountLog: 0x02\nPeriodLog: 0x03\nTTL: 10\nFeatures: 0x0001\nNetKeyIndex: 0x000";
        press(heartbeatPublication, SET, publication);
        readBack(heartbeatPublication, publication);

        final View heartbeatSubscription = item(screen, "Config Heartbeat Subscription");
        type(heartbeatSubscription, R.id.mesh_cfg_item_heartbeat_subscription_src, R.id.mesh_cfg_inc_addr_input_value_ed, "0005");
        type(heartbeatSubscription, R.id.mesh_cfg_item_heartbeat_subscription_dst, R.id.mesh_cfg_inc_addr_input_value_ed, "C000");
        type(heartbeatSubscription, R.id.mesh_cfg_item_heartbeat_subscription_period_log, R.id.mesh_cfg_inc_value_slider_value_ed, "04");
        // Only the source, destination and period are set, and the count and hop fields come back
        // as the node reports them.
        final String subscription = "Status: 0x00\nSource: 0x0005\nDestination: 0xC000\nPeriodLog: 0x04\nCountLog: 0x00\nMinHops: 127\nMaxHops: 0";
        press(heartbeatSubscription, SET, subscription);
        readBack(heartbeatSubscription, subscription);
    }

    @Test
    public void keysAreAddedListedRefreshedAndDeleted() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:04", "Lamp");
        final AdvancedModelSettingsActivity screen = open(device, HEALTH_SERVER, ModelConfigurationActivity.class);
        // All three cards act on one device, so later steps build on earlier ones: NetKey 0 must
        // be updated before the AppKey update and the phase changes succeed.
        final View appKey = item(screen, "Config AppKey");
        final View netKey = item(screen, "Config NetKey");
        final View phase = item(screen, "Config Key Refresh Phase");

        // The first three bytes are the two packed key indexes, followed by 16 key bytes.
        type(appKey, 0, SET_ED, "001000" + "11".repeat(16)); // NetKeyIndex 0, AppKeyIndex 1
        press(appKey, R.id.cfg_item_appkey_add_btn, "Status: 0x00 (Success)\nNetKeyIndex: 0x0000\nAppKeyIndex: 0x0001");
        press(appKey, GET, "AppKeyIndexes: \n0x0000\n0x0001");
        // Updating the AppKey fails with Cannot Update while its network key is not being
        // refreshed.
        press(appKey, R.id.cfg_item_appkey_update_btn, "Status: 0x0B (Cannot Update)");

        // NetKeyIndex takes two bytes, low byte first, so 0100 is index 1, as the status confirms.
        type(netKey, 0, SET_ED, "0100" + "22".repeat(16));
        press(netKey, R.id.cfg_item_netkey_add_btn, "Status: 0x00 (Success)\nNetKeyIndex: 0x0001");
        press(netKey, GET, "NetKeyIndexes: \n0x0000\n0x0001");

        type(netKey, 0, SET_ED, "0000" + "33".repeat(16));
        // Updating NetKey 0 puts it in the first key refresh phase, after which the AppKey update
        // under NetKeyIndex 0 succeeds.
        press(netKey, R.id.cfg_item_netkey_update_btn, "Status: 0x00 (Success)\nNetKeyIndex: 0x0000");
        press(phase, GET, "0x01: First phase");
        type(appKey, 0, SET_ED, "000000" + "44".repeat(16));
        press(appKey, R.id.cfg_item_appkey_update_btn, "Status: 0x00 (Success)");
        check(phase, SET_CB, false); // transition 2
        // The phase moves from 1 to 2 and then to normal, and each status names the new phase.
        press(phase, SET, "0x02: Second phase");
        check(phase, SET_CB, true); // transition 3
        press(phase, SET, "0x00: Normal operation");

        // Deleting takes only the packed indexes, with no key bytes.
        type(appKey, 0, SET_ED, "001000");
        press(appKey, R.id.cfg_item_appkey_del_btn, "AppKeyIndex: 0x0001");
        type(netKey, 0, SET_ED, "0100");
        press(netKey, R.id.cfg_item_netkey_del_btn, "Status: 0x00 (Success)\nNetKeyIndex: 0x0001");
        press(netKey, GET, "NetKeyIndexes: \n0x0000");
        // The list must end at 0x0000, so index 1 is gone after the delete.
        assertTrue(text(netKey, R.id.mesh_cfg_inc_value_getter_value_tv).endsWith("0x0000"));
        // The test device no longer holds AppKey index 1.
        assertNull(device.getAppKey(1));
    }

    @Test
    public void modelPublicationAndSubscriptionsToAVirtualAddress() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:05", "Lamp");
        // Model 0x1000 is opened through the Generic OnOff Server screen.
        final AdvancedModelSettingsActivity screen = open(device, 0x1000, GenericOnOffServerActivity.class);
        final int element = device.getUnicastAddress();

        // The app key bound in open() already shows as index 0x0000.
        press(item(screen, "Config SIG Model App Get"), GET, "AppKeyIndexes: \n0x0000");

        final View publicationSet = item(screen, "Config Model Publication Virtual Address Set");
        type(publicationSet, 0, R.id.cfg_item_model_publication_virtual_address_label_uuid_ed, LABEL);
        type(publicationSet, R.id.cfg_item_model_publication_virtual_address_publish_ttl, R.id.mesh_cfg_inc_value_slider_value_ed, "5");
        // The publication set answers Success, and the address it used is found from the device's
        // stored bytes below.
        press(publicationSet, SET, "Status: 0x00 (Success)");
        final byte[] published = device.getPublication(element, 0x1000);
        // The virtual address is read from the device's publication bytes, low byte first, so
        // bytes 0x01 and 0xC0 would give 0xC001.
        final String address = String.format(Locale.US, "0x%04X", (published[1] & 0xFF) << 8 | published[0] & 0xFF);
        assertTrue(text(publicationSet, R.id.mesh_cfg_inc_value_getter_value_tv).contains("PublishAddress: " + address));
        // The get repeats the virtual address along with app key 0x0000 and the TTL of 5 typed
        // above.
        press(item(screen, "Config Model Publication Get"), GET, "PublishAddress: " + address + "\nAppKeyIndex: 0x0000\nCredentialFlag: 0x00\nPublishTTL: 5");

        final View subscription = item(screen, "Config Model Subscription Virtual Address");
        final View subscriptionGet = item(screen, "Config SIG Model Subscription Get");
        type(subscription, 0, R.id.cfg_item_model_subscription_virtual_address_label_uuid_ed, LABEL);
        // Adding the same Label UUID subscribes to the same virtual address the publication uses.
        press(subscription, R.id.cfg_item_model_subscription_virtual_address_add_btn, "Address: " + address);
        press(subscriptionGet, GET, "Addresses: \n" + address);
        // Changing the first label byte to FF gives a different virtual address, which is taken
        // from the device's first subscription.
        type(subscription, 0, R.id.cfg_item_model_subscription_virtual_address_label_uuid_ed, "FF" + LABEL.substring(2));
        press(subscription, R.id.cfg_item_model_subscription_virtual_address_overwrite_btn, "Status: 0x00 (Success)");
        final String overwritten = String.format(Locale.US, "0x%04X", device.getSubscriptions(element, 0x1000).get(0));
        press(subscriptionGet, GET, "Addresses: \n" + overwritten);
        press(subscription, R.id.cfg_item_model_subscription_virtual_address_del_btn, "Address: " + overwritten);
        // After the delete the list is empty and shows None.
        press(subscriptionGet, GET, "Addresses: None");
    }

    @Test
    public void vendorModelItemsShowItsWholeIdentifier() throws Exception {
        final AdvancedModelSettingsActivity screen = open(new MeshNode("00:11:22:33:44:06", "Lamp"), VENDOR_MODEL, VendorModelActivity.class);

        // Vendor model results carry the whole 32-bit identifier, company id included.
        press(item(screen, "Config Vendor Model App Get"), GET, "ModelIdentifier: 0x12340001\nAppKeyIndexes: \n0x0000");
        press(item(screen, "Config Vendor Model Subscription Get"), GET, "ModelIdentifier: 0x12340001\nAddresses: None");
        final View publicationSet = item(screen, "Config Model Publication Virtual Address Set");
        type(publicationSet, 0, R.id.cfg_item_model_publication_virtual_address_label_uuid_ed, LABEL);
        press(publicationSet, SET, "ModelIdentifier: 0x12340001");
    }

    @Test
    public void healthItemsAreSentUnderTheModelsAppKey() throws Exception {
        final AdvancedModelSettingsActivity screen = open(new MeshNode("00:11:22:33:44:07", "Lamp"), HEALTH_SERVER, ModelConfigurationActivity.class);

        final View period = item(screen, "Health Period");
        // Each health card is sent under the app key bound in open(), and its value is typed as
        // text and read back unchanged.
        type(period, 0, R.id.mesh_cfg_inc_value_slider_value_ed, "3");
        press(period, R.id.mesh_cfg_inc_value_slider_set_btn, "FastPeriodDivisor: 3");
        readBack(period, "FastPeriodDivisor: 3");

        final View attention = item(screen, "Health Attention");
        type(attention, 0, R.id.mesh_cfg_inc_value_slider_value_ed, "10");
        press(attention, R.id.mesh_cfg_inc_value_slider_set_btn, "Attention: 10");
        readBack(attention, "Attention: 10");

        final View fault = item(screen, "Health Fault");
        final int result = R.id.mesh_cfg_item_health_fault_result_tv;
        // Fault results go to the card's own result view, which is why the four-argument press is
        // used.
        press(fault, R.id.mesh_cfg_item_health_fault_get_btn, result, "Company ID: 0x1234\nFaultArray: \n0x01 (Battery Low Warning)");
        // The test result lists the same fault, 0x01, with test id 0x00.
        press(fault, R.id.mesh_cfg_item_health_fault_test_btn, result, "Test ID: 0x00\nCompany ID: 0x1234\nFaultArray: \n0x01");
        // After clearing, both the clear answer and a fresh get show no faults.
        press(fault, R.id.mesh_cfg_item_health_fault_clear_btn, result, "FaultArray: None");
        press(fault, R.id.mesh_cfg_item_health_fault_get_btn, result, "FaultArray: None");
    }

    @Test
    public void aMistakeIsReportedWithoutAMessageSent() throws Exception {
        final MeshNode device = new MeshNode("00:11:22:33:44:08", "Lamp");
        final AdvancedModelSettingsActivity screen = open(device, HEALTH_SERVER, ModelConfigurationActivity.class);
        final View appKey = item(screen, "Config AppKey");
        // Baseline count of log lines taken before the bad inputs.
        final int lines = logLines(screen);

        type(appKey, 0, SET_ED, "001000" + "11".repeat(15)); // one byte short
        appKey.findViewById(R.id.cfg_item_appkey_add_btn).performClick();
        // Each mistake is checked through its toast right after its click, before a later toast
        // can replace it.
        assertEquals("Invalid hex value.", ShadowToast.getTextOfLatestToast());
        item(screen, "Config Low Power Node PollTimeout").findViewById(GET).performClick(); // no node picked
        assertEquals("Please select a node.", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that neither mistake sent a message.
        assertEquals(lines, logLines(screen));
        assertNull(device.getAppKey(1));

        press(appKey, GET, "AppKeyIndexes: \n0x0000"); // a sent message and its answer are logged
        assertEquals(lines + 2, logLines(screen));
    }
}
