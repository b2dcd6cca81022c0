/*
 * Receives each change an RxValue posts, with its owner, source, new value and user flag.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value;

public interface IRxValueListener {
    void onColorWeightChanged(Object owner, RxValue value, float val, boolean fromUser);
}
