/*
 * Wraps a caption, an optional "0x" label, a value field and an action button from an included
 * layout, and switches the field between hex and decimal entry. attachView fills the view fields
 * first. enableHexInput or enableNumInput then sets the mode and the field's filters, and getValue
 * reads the field back as an int according to whichever mode was set last. Without either call,
 * getValue returns 0.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputFilter;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexInputUtil;

/**
 * Holder of an included layout with a caption, an optional "0x" prefix,
 * a value input (hex or decimal) and an action button.
 */

// 独立布局
public class ValueEditorHolder implements IIncludeLayoutHolder<ValueEditorHolder> {
    public View root;
    public TextView captionTv;
    public TextView hexPrefixTv;
    public EditText valueEd;
    public Button actionBtn;

    /**
     * The two flags are never both true; when both are false, getValue returns 0.
     */
    private boolean isHexInput = false;
    private boolean isNumInput = false;
    /**
     * Byte count for hex mode; it stays 0 until enableHexInput runs.
     */
    private int hexSize;
    private byte[] integerBuffer;

    @Override
    public ValueEditorHolder attachView(View rootView) {
        return attachView(rootView, R.id.mesh_cfg_inc_value_editor);
    }

    @Override
    public ValueEditorHolder attachView(View rootView, int exactRootId) {
        root = rootView.findViewById(exactRootId);
        captionTv = root.findViewById(R.id.mesh_cfg_inc_value_editor_caption_tv);
        hexPrefixTv = root.findViewById(R.id.mesh_cfg_inc_value_editor_hex_prefix_tv);
        valueEd = root.findViewById(R.id.mesh_cfg_inc_value_editor_value_ed);
        actionBtn = root.findViewById(R.id.mesh_cfg_inc_value_editor_action_btn);
        return this;
    }

    public ValueEditorHolder setCaption(int captionResId) {
        captionTv.setText(captionResId);
        return this;
    }

    public ValueEditorHolder setOnClickListener(View.OnClickListener onClickListener) {
        actionBtn.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * A byteSize below 1 is raised to 1. The field then accepts only hex characters, two per byte,
     * so 2 bytes allow four characters.
     */
    public ValueEditorHolder enableHexInput(int byteSize, boolean showHexPrefix) {
        byteSize = Math.max(1, byteSize);
        isHexInput = true;
        isNumInput = false;
        hexSize = byteSize;

        hexPrefixTv.setVisibility(showHexPrefix ? View.VISIBLE : View.GONE);
        valueEd.setHint("HEX");
        valueEd.setFilters(new InputFilter[]{
                new HexInputFilter(),
                new InputFilter.LengthFilter(byteSize * 2)
        });
        // A text keyboard is needed so that A to F can be typed.
        valueEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        return this;
    }

    public ValueEditorHolder enableNumInput() {
        isHexInput = false;
        isNumInput = true;
        hexPrefixTv.setVisibility(View.GONE);
        valueEd.setHint(R.string.common_not_available);
        // Clears the hex and length filters left by an earlier enableHexInput.
        valueEd.setFilters(new InputFilter[0]);
        valueEd.setInputType(InputType.TYPE_CLASS_NUMBER);
        return this;
    }

    public int getValue() {
        // The buffer is reused and is only reallocated when hexSize changes.
        if (integerBuffer == null || integerBuffer.length != hexSize) {
            integerBuffer = new byte[hexSize];
        }
        if (isHexInput) {
            // strToHex reports how many bytes it actually filled, so a short entry is converted
            // from only those bytes.
            int actualSize = HexInputUtil.strToHex(valueEd.getText(), integerBuffer, 0, hexSize);
            return EndianUtil.fromByte(integerBuffer, 0, actualSize, true);
        } else if (isNumInput) {
            // Empty text, non-numeric text or a number outside the int range gives 0.
            try {
                return Integer.valueOf(valueEd.getText().toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
