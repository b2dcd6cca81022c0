/*
 * Binds a caption, a value text and a get button from an included layout, so a screen can request
 * a value and show the result. attachView must be called first, because setOnClickListener and any
 * caller rely on the public view fields it fills. Callers write the result and the caption through
 * valueTv and captionTv directly, since this holder has no setter for them.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;

/**
 * There are 4 child views in this layout. See below figure.
 *
 *                 +-------------------------------------------------------------------------------+
 * inc_value_getter|                                                                               |
 *                 |    +---------------------------------------------------------------------+    |
 *                 |    |                                                                     |    |
 * getter_caption_tv    |  caption                                                            |    |
 *                 |    |                                                                     |    |
 *                 |    +---------------------------------------------------------------------+    |
 *                 |    +-------------------------------------------------+ +--------------+    |
 *                 |    |                                                 | |              |    |
 * getter_value_tv |    |  Not available                                  | |   get btn    |    |
 *                 |    |                                                 | |              |    |
 *                 |    +-------------------------------------------------+ +--------------+    |
 *                 +-------------------------------------------------------------------------------+
 */

// 独立布局
public class ValueGetterHolder implements IIncludeLayoutHolder<ValueGetterHolder> {
    /**
     * Root of the included layout; the three children below are looked up inside it.
     */
    public View root;
    public TextView captionTv;
    public TextView valueTv;
    public Button getBtn;

    @Override
    public ValueGetterHolder attachView(View rootView) {
        return attachView(rootView, R.id.mesh_cfg_inc_value_getter);
    }

    /**
     * The child ids are searched under the given root id, so several copies of this layout can
     * live in one screen, each under its own root id.
     */
    @Override
    public ValueGetterHolder attachView(View rootView, int exactRootId) {
        root = rootView.findViewById(exactRootId);
        captionTv = root.findViewById(R.id.mesh_cfg_inc_value_getter_caption_tv);
        valueTv = root.findViewById(R.id.mesh_cfg_inc_value_getter_value_tv);
        getBtn = root.findViewById(R.id.mesh_cfg_inc_value_getter_get_btn);
        return this;
    }

    /**
     * Only the get button receives the listener. It returns this for chaining and needs attachView
     * to have run, or getBtn is still null.
     */
    public ValueGetterHolder setOnClickListener(View.OnClickListener onClickListener) {
        getBtn.setOnClickListener(onClickListener);
        return this;
    }
}
