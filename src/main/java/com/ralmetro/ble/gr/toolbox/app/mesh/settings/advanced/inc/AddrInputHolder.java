/*
 * Binds a caption, a hex address field and group and element buttons from an included layout, and
 * turns the typed text into a mesh address of four hex digits (0 to 0xFFFF). attachView must run
 * first, because it fills the public view fields and registers this holder as the text watcher.
 * useInnerDialog then links the buttons to selector dialogs and stores the listener. Typed text, a
 * chosen group and a chosen element all end up in the same field. The listener hears a value only
 * when it differs from the last one reported.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshElementSelectorAdapter;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshElementSelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshGroupSelectorAdapter;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshGroupSelectorDialog;

import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.transport.Element;

/**
 * There are 4 child views in this layout. See below figure.
 *
 *                 +-------------------------------------------------------------------------------+
 * inc_addr_input  |                                                                               |
 *                 |    +---------------------------------------------------------------------+    |
 *                 |    |                                                                     |    |
 * caption_tv      |    |  caption                                                            |    |
 *                 |    |                                                                     |    |
 *                 |    +---------------------------------------------------------------------+    |
 *                 |    +----------------------------------------+   +-----------+ +-----------+    |
 *                 |    |                                        |   |           | |           |    |
 * value_ed        |    |  Input                                 |   |   group   | |  element  |    |
 *                 |    |                                        |   |     btn   | |     btn   |    |
 *                 |    +----------------------------------------+   +-----------+ +-----------+    |
 *                 +-------------------------------------------------------------------------------+
 */

// 独立布局
public class AddrInputHolder implements TextWatcher, View.OnClickListener, MeshGroupSelectorAdapter.GroupSelectListener, MeshElementSelectorAdapter.ElementSelectListener {
    /**
     * Short.BYTES is 2, so the field holds four hex digits, and only the first four characters of
     * the text are ever scanned.
     */
    private static final int NEED_INPUT_CHAR = Short.BYTES * 2;

    public ViewGroup root;
    public TextView captionTv;
    public EditText addrEd;
    public Button groupBtn;
    public Button elementBtn;

    private AddrInputChangedListener listener;
    private FragmentActivity hostActivity;
    /**
     * Last address handed to the listener. Four hex digits can never give -1, so the first
     * complete address is always reported.
     */
    private int notifiedValue = -1;

    public interface AddrInputChangedListener {
        void onAddrInputChanged(AddrInputHolder holder, int addr);
    }

    public AddrInputHolder attachView(View rootView) {
        return attachView(rootView, R.id.mesh_cfg_inc_addr_input);
    }

    /**
     * The four child ids are looked up inside the given root, so the same layout can be included
     * several times under different root ids.
     */
    public AddrInputHolder attachView(View rootView, int exactRootId) {
        root = rootView.findViewById(exactRootId);
        captionTv = root.findViewById(R.id.mesh_cfg_inc_addr_input_caption_tv);
        addrEd = root.findViewById(R.id.mesh_cfg_inc_addr_input_value_ed);
        groupBtn = root.findViewById(R.id.mesh_cfg_inc_addr_input_group_btn);
        elementBtn = root.findViewById(R.id.mesh_cfg_inc_addr_input_element_btn);

        addrEd.addTextChangedListener(this);
        return this;
    }

    public AddrInputHolder setCaption(int captionResId) {
        captionTv.setText(captionResId);
        return this;
    }

    public AddrInputHolder setOnClickListener(View.OnClickListener onClickListener) {
        groupBtn.setOnClickListener(onClickListener);
        elementBtn.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * A context that is not a FragmentActivity leaves hostActivity null: the buttons still get
     * this holder as click listener, but onClick then shows nothing. A null context keeps whatever
     * button listeners were set before.
     */
    public AddrInputHolder useInnerDialog(Context context, AddrInputChangedListener listener) {
        hostActivity = null;
        if (context instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) context;
        }
        this.listener = listener;

        if (context != null) {
            setOnClickListener(this);
        }
        return this;
    }

    /**
     * Set while afterTextChanged rewrites the field, because setText calls the watcher again and
     * would otherwise recurse.
     */
    private boolean textWatcherProcessing = false;
    private StringBuilder textWatcherStringBuilder = new StringBuilder(NEED_INPUT_CHAR);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcherProcessing) {
            return;
        }
        textWatcherProcessing = true;
        // The builder is reused across calls, so it is emptied first.
        textWatcherStringBuilder.delete(0, textWatcherStringBuilder.length());
        int i = 0;
        int value = 0;
        int len = s.length();
        int tt;
        boolean sameChart = false;
        char ch;
        // Scans at most the first four characters, not the first four hex digits, so for "G123"
        // only "123" survives. Each hex digit shifts value left by four bits: "1a2b" gives 1, then
        // 0x1A, then 0x1A2, then 0x1A2B (6699).
        while (i < len && i < NEED_INPUT_CHAR) {
            ch = s.charAt(i);
            sameChart = false;
            if (ch < '0') {
                // no action
            } else if (ch > '9') {
                if (ch >= 'A' && ch <= 'F') {
                    value <<= 4;
                    value |= (ch - 'A' + 10) & 0xF;
                    sameChart = true;
                } else if (ch >= 'a' && ch <= 'f') {
                    tt = ch - 'a';
                    value <<= 4;
                    value |= (tt + 10) & 0xF;
                    // Lowercase digits are written back in uppercase, so "1a2b" shows as "1A2B".
                    ch = (char) ('A' + tt);
                    sameChart = true;
                }
            } else {
                value <<= 4;
                value |= (ch - '0') & 0xF;
                sameChart = true;
            }
            // Any other character is left out of the rewritten text and does not change value.
            if (sameChart) {
                textWatcherStringBuilder.append(ch);
            }
            i++;
        }
        addrEd.setText(textWatcherStringBuilder);
        // Rewriting the text moves the cursor, so it is put back at the end.
        addrEd.setSelection(textWatcherStringBuilder.length());
        textWatcherProcessing = false;
        // Only a full four-digit address is reported, and only if it differs from the last one;
        // partial input stays silent.
        if (textWatcherStringBuilder.length() == NEED_INPUT_CHAR && listener != null && notifiedValue != value) {
            notifiedValue = value;
            listener.onAddrInputChanged(this, notifiedValue);
        }
    }

    @Override
    public void onClick(View v) {
        // The selector dialogs need a FragmentActivity to show, so without one a click does
        // nothing.
        if (hostActivity == null) return;
        if (v == groupBtn) {
            new MeshGroupSelectorDialog().show(hostActivity).setClickListener(this);
        } else if (v == elementBtn) {
            new MeshElementSelectorDialog().show(hostActivity).setClickListener(this);
        }
    }

    @Override
    public void onGroupSelected(Group group) {
        // setText runs afterTextChanged, which for a four-digit text already reports the address
        // and updates notifiedValue. The check below then skips a second call, and reports only if
        // the watcher did not.
        addrEd.setText(String.format("%04X", group.getAddress()));
        if (listener != null && notifiedValue != group.getAddress()) {
            notifiedValue = group.getAddress();
            listener.onAddrInputChanged(this, notifiedValue);
        }
    }

    @Override
    public void onElementSelected(Element element) {
        // Follows the same flow as onGroupSelected, using the element's address.
        addrEd.setText(String.format("%04X", element.getElementAddress()));
        if (listener != null && notifiedValue != element.getElementAddress()) {
            notifiedValue = element.getElementAddress();
            listener.onAddrInputChanged(this, notifiedValue);
        }
    }
}
