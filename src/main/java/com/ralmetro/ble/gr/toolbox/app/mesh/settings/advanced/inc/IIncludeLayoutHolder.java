/*
 * Contract for holders that bind to an included layout and return themselves.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc;

import android.view.View;

public interface IIncludeLayoutHolder<T extends IIncludeLayoutHolder> {
    T attachView(View rootView);

    T attachView(View rootView, int exactRootId);
}
