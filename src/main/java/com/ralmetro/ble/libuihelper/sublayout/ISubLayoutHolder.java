package com.ralmetro.ble.libuihelper.sublayout;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Holder interface for sub-layout
 */
@SuppressWarnings("unused")
public interface ISubLayoutHolder<T extends ISubLayoutHolder> {

    /**
     * Setup the caption string for this instruction
     *
     * @param res  The resource id of the string
     * @return  self
     */
    T setCaption(int res);

    /**
     * Setup the caption string for this instruction
     *
     * @param captionStr  The caption string
     * @return  self
     */
    T setCaption(CharSequence captionStr);

    /**
     * Attach an external view at where the main button is.
     * @param view   The view used to replace the main button.
     * @return       self
     */
    T attachView(@Nullable View view);

    /**
     * Remove main button
     * @return  self
     */
    T noButton();

    /**
     * Enable or disable the widget
     * @param enable  true to enable, false to disable
     * @return  self
     */
    T setEnabled(boolean enable);

    /**
     * Setup the layout visibility
     * @param v  View.VISIBLE or the like
     * @return  self
     */
    T setVisibility(int v);

    /**
     * Setup onClick listener
     * @param e  The onClick listener
     * @return   self
     */
    T setOnClickListener(View.OnClickListener e);

}
