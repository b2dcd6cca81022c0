/*
 * Each method builds and returns a new Toast through Toast.makeText and does not show it. Success
 * and info get LENGTH_SHORT, warning and error get LENGTH_LONG. The int overloads take a string
 * resource id that the given context resolves, and the info and error overloads with a
 * CharSequence take text built at runtime.
 */
package com.ralmetro.ble.gr.toolbox.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes the toasts of the four message levels; the caller shows them. Warnings and errors stay
 * longer on screen.
 */
public class ToastUtil {

    public static Toast success(Context context, int textResId) {
        return Toast.makeText(context, textResId, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, int textResId) {
        return Toast.makeText(context, textResId, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, int textResId) {
        return Toast.makeText(context, textResId, Toast.LENGTH_LONG);
    }

    public static Toast error(Context context, int textResId) {
        return Toast.makeText(context, textResId, Toast.LENGTH_LONG);
    }

    public static Toast error(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }
}
