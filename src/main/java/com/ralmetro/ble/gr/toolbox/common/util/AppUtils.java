package com.ralmetro.ble.gr.toolbox.common.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.widget.ImageView;

public class AppUtils {

    /**
     * Tints the image with the given colour.
     */
    public static void setImageViewColor(ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Tints the image with the accent colour of the context's theme.
     */
    public static void setImageViewColor(ImageView imageView, Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        setImageViewColor(imageView, value.data);
    }

    /**
     * Shows the drawable tinted with the accent colour of the context's theme.
     */
    public static void setImageSource(ImageView imageView, int drawableResId, Context context) {
        imageView.setImageResource(drawableResId);
        setImageViewColor(imageView, context);
    }
}
