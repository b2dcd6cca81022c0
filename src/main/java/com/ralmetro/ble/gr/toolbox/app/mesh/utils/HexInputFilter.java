package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only hex digits into the text; every other character is dropped.
 */
public class HexInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            if (HexInputUtil.digit(source.charAt(i)) >= 0) {
                kept.append(source.charAt(i));
            }
        }
        // null keeps the source as it is
        return kept.length() == end - start ? null : kept;
    }
}
