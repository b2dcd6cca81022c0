/*
 * Robolectric tests of the provisioner settings screens, reached through NetKeysActivityTest's
 * helpers: the provisioner list, the add and edit screens, and the address ranges screen behind
 * them. Each test changes values through dialogs, then compares the screens with the network that
 * stored() returns. The checks expect each change to be stored without leaving the screen.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.assertError;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.confirm;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.enter;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.next;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.openFromSettings;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.shownDialog;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.stored;
import static no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.meshprovisioner.Range;

@RunWith(RobolectricTestRunner.class)
public class ProvisionersActivityTest {

    /**
     * Taps the ranges row and returns the ranges screen built from the intent that the tap queued.
     */
    private static RangesActivity openRanges(final EditProvisionerActivity provisioner) {
        provisioner.findViewById(R.id.provisioner_ranges).performClick();
        return next(provisioner, RangesActivity.class);
    }

    /**
     * The list's first row is the provisioner that stored() reports as selected.
     */
    private static EditProvisionerActivity editFirst(final ProvisionersActivity list) {
        list.mRecyclerView.getChildAt(0).performClick();
        return next(list, EditProvisionerActivity.class);
    }

    /**
     * Taps the row of the range list and enters the range into the dialog it opens.
     */
    private static DialogFragment changeRange(final RangesActivity ranges, final int row, final String low, final String high) {
        ((RecyclerView) ranges.findViewById(R.id.recycler_view_ranges)).getChildAt(row).performClick();
        // Returns the dialog so that callers can check an error it shows.
        return enter(shownDialog(ranges), low, high);
    }

    /**
     * Each row reads as its id text and range text, e.g. Unicast 0x1000 to 0x1FFF; the row reuses
     * the app key row's view ids.
     */
    private static List<String> rows(final RangesActivity ranges) {
        final RecyclerView list = ranges.findViewById(R.id.recycler_view_ranges);
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            final View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.app_key_id)).getText() + " " + ((TextView) row.findViewById(R.id.app_key)).getText());
        }
        return rows;
    }

    private static String ranges(final List<Range> ranges) {
        final StringBuilder text = new StringBuilder();
        for (Range range : ranges) {
            // Each end prints as four upper-case hex digits, so 0x1000 and 0x1FFF give 1000-1FFF;
            // ranges are space-separated and the trailing space is trimmed.
            text.append(String.format("%04X-%04X ", range.getLow(), range.getHigh()));
        }
        return text.toString().trim();
    }

    @Test
    public void provisionerAddedWithItsRangesAndAnOverlapResolvedIsStored() {
        final ProvisionersActivity list = openFromSettings(R.id.provisioners, ProvisionersActivity.class);
        final RangesActivity firstRanges = openRanges(editFirst(list));
        // Giving the first provisioner 0x1000-0x1FFF sets up the overlap that the new provisioner
        // hits below.
        changeRange(firstRanges, 0, "1000", "1FFF");
        assertEquals("Unicast 0x1000 to 0x1FFF", rows(firstRanges).get(0));

        list.findViewById(R.id.action_add).performClick();
        final AddProvisionerActivity add = next(list, AddProvisionerActivity.class);
        confirm(add, R.id.provisioner_name, "Phone");
        final RangesActivity ranges = openRanges(add);
        // A new provisioner starts with no ranges, so the empty view shows.
        assertEquals(View.VISIBLE, ranges.mEmptyView.getVisibility());
        confirm(ranges, R.id.action_add_unicast_range, "0001", "7FFF");
        assertEquals(View.GONE, ranges.mEmptyView.getVisibility());
        // 0x0001-0x7FFF overlaps the first provisioner's 0x1000-0x1FFF, so the resolve button
        // appears.
        assertEquals(View.VISIBLE, ranges.mFabResolve.getVisibility());
        ranges.mFabResolve.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resolving cuts the overlap out: 0x0001-0x7FFF minus 0x1000-0x1FFF leaves 0x0001-0x0FFF
        // and 0x2000-0x7FFF, and the button hides again.
        assertEquals(List.of("Unicast 0x0001 to 0x0FFF", "Unicast 0x2000 to 0x7FFF"), rows(ranges));
        assertEquals(View.GONE, ranges.mFabResolve.getVisibility());

        final DialogFragment address = confirm(add, R.id.provisioner_unicast, "1800");
        // 0x1800 falls in the gap cut out above, so it is refused and its dialog stays for a new
        // entry. 0x2000, the start of the upper range, is then accepted.
        assertError(address, R.id.text_input_layout, "The address lies outside the provisioner's unicast ranges");
        enter(address, "2000");
        confirm(add, R.id.provisioner_ttl, "10");
        add.findViewById(R.id.action_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.mRecyclerView.getAdapter().getItemCount());

        final MeshNetwork network = stored();
        assertEquals("1000-1FFF", ranges(network.getSelectedProvisioner().getAllocatedUnicastRanges()));
        // The new provisioner is stored second, after the selected one.
        final Provisioner phone = network.getProvisioners().get(1);
        assertEquals("Phone", phone.getProvisionerName());
        assertEquals("0001-0FFF 2000-7FFF", ranges(phone.getAllocatedUnicastRanges()));
        assertEquals(Integer.valueOf(0x2000), phone.getProvisionerAddress());
        assertEquals(10, phone.getGlobalTtl());
    }

    @Test
    public void provisionerEditedIsStored() {
        final EditProvisionerActivity edit = editFirst(openFromSettings(R.id.provisioners, ProvisionersActivity.class));
        confirm(edit, R.id.provisioner_name, "Tablet");
        confirm(edit, R.id.provisioner_unicast, "0005");
        confirm(edit, R.id.provisioner_ttl, "9");
        assertEquals("Name: Tablet", text(edit, R.id.provisioner_name));
        assertEquals("Unicast address: 0x0005", text(edit, R.id.provisioner_unicast));
        assertEquals("TTL: 9", text(edit, R.id.provisioner_ttl));

        final RangesActivity ranges = openRanges(edit);
        // A high end of C000 below the low end C100 is refused, so the second row, the group
        // range, keeps its stored C000-FEFF.
        assertError(changeRange(ranges, 1, "C100", "C000"), R.id.high_address_layout, "The high end is below the low end");

        final Provisioner stored = stored().getSelectedProvisioner();
        assertEquals("Tablet", stored.getProvisionerName());
        assertEquals(Integer.valueOf(0x0005), stored.getProvisionerAddress());
        assertEquals(9, stored.getGlobalTtl());
        assertEquals("C000-FEFF", ranges(stored.getAllocatedGroupRanges()));
    }

    @Test
    public void rangeEnteredAfterTheScreenTurnsIsStored() {
        final EditProvisionerActivity edit = editFirst(openFromSettings(R.id.provisioners, ProvisionersActivity.class));
        edit.findViewById(R.id.provisioner_ranges).performClick();
        // The controller is kept so that the screen can be recreated below while the range dialog
        // is open.
        final ActivityController<RangesActivity> ranges = Robolectric.buildActivity(RangesActivity.class, shadowOf(edit).getNextStartedActivity()).setup().visible();
        ((RecyclerView) ranges.get().findViewById(R.id.recycler_view_ranges)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating the screen, as a rotation does, must keep the dialog and its target row, so
        // the entry still reaches the first provisioner's unicast range.
        ranges.recreate();
        enter(shownDialog(ranges.get()), "1000", "1FFF");
        assertEquals("1000-1FFF", ranges(stored().getSelectedProvisioner().getAllocatedUnicastRanges()));
    }
}
