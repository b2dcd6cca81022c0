/*
 * Shows an EasySelectDialog with two string items, then inspects and clicks its list through the
 * AlertDialog that Robolectric records as the latest dialog. The converter puts the item into each
 * row's caption and a hex code derived from the position into its description. The test checks the
 * second row's two text views, that clicking the row hands position and item to the listener, and
 * that the dialog then closes.
 */
package com.ralmetro.ble.libuihelper.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EasySelectDialogTest {
    /**
     * Set by the listener lambda; it is a field because a lambda cannot assign a local variable.
     */
    private String picked;

    @Test
    public void pickingAnItemReportsItAndCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat needs its theme before setup() runs onCreate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        new EasySelectDialog<>(activity)
                .setItemList(Arrays.asList("Living room", "Kitchen"))
                .setConverter((pos, item, caption, desc) -> {
                    caption.put(item);
                    // With Ox() in the chain, 0xC000 + pos written in 2 bytes shows as 0xC001 for
                    // position 1, as checked below.
                    desc.Ox().put(0xC000 + pos, 2);
                })
                .setListener((pos, item) -> picked = pos + " " + item)
                .setTitle("Select Address")
                .show();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Builds row 1 fresh from the adapter; android.R.id.text1 and text2 hold the caption and
        // the description.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Kitchen", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("0xC001", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Clicks position 1 with row id 1, and the listener receives the position and the item
        // there.
        list.performItemClick(row, 1, 1);
        assertEquals("1 Kitchen", picked);
        assertFalse(dialog.isShowing());
    }
}
