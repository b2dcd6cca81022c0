package com.ralmetro.ble.libuihelper.sublayout;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * Edits an int in an EditText, as a decimal number or as hex of a fixed number of bytes, with an
 * optional action button and "0x" label beside it.
 */
public class ValueEditorHolder {
    public EditText valueEd;
    public TextView hexPrefixTv;
    public View actionBtn;

    private boolean hexInput = false;
    private int hexSize;

    public ValueEditorHolder attachView(EditText valueEd) {
        this.valueEd = valueEd;
        return this;
    }

    public ValueEditorHolder enableNumInput() {
        return enableNumInput(false);
    }

    /**
     * Decimal input; with signed, negative numbers too.
     */
    public ValueEditorHolder enableNumInput(boolean signed) {
        hexInput = false;
        if (hexPrefixTv != null) {
            hexPrefixTv.setVisibility(View.GONE);
        }
        valueEd.setFilters(new InputFilter[0]);
        valueEd.setInputType(InputType.TYPE_CLASS_NUMBER | (signed ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        return this;
    }

    /**
     * Hex input of at most byteSize bytes, two digits a byte; with showHexPrefix the "0x" label
     * is shown.
     */
    public ValueEditorHolder enableHexInput(int byteSize, boolean showHexPrefix) {
        hexInput = true;
        hexSize = byteSize;
        if (hexPrefixTv != null) {
            hexPrefixTv.setVisibility(showHexPrefix ? View.VISIBLE : View.GONE);
        }
        valueEd.setFilters(new InputFilter[]{
                DigitsKeyListener.getInstance("0123456789abcdefABCDEF"),
                new InputFilter.LengthFilter(byteSize * 2)
        });
        valueEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        return this;
    }

    /**
     * In hex the value is written with all its digits: 0x12 in 2 bytes is "0012".
     */
    public ValueEditorHolder setValue(int value) {
        if (hexInput) {
            StringBuilder sb = new StringBuilder(Integer.toHexString(value).toUpperCase(Locale.US));
            while (sb.length() < hexSize * 2) {
                sb.insert(0, '0');
            }
            valueEd.setText(sb.substring(sb.length() - hexSize * 2));
        } else {
            valueEd.setText(String.valueOf(value));
        }
        return this;
    }

    /**
     * 0 when the text is empty or not a number.
     */
    public int getValue() {
        String text = valueEd.getText().toString();
        try {
            return hexInput ? (int) Long.parseLong(text, 16) : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ValueEditorHolder setOnClickListener(View.OnClickListener listener) {
        actionBtn.setOnClickListener(listener);
        return this;
    }
}
