/*
 * An observable float that starts at 0. It notifies its listeners, in the order they were added,
 * only when a posted value differs from the stored one. addListener registers each listener at
 * most once.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value;

import java.util.ArrayList;

public class RxValue {
    private Object                       owner;
    private ArrayList<IRxValueListener>  listeners = new ArrayList<>(4);
    private float                        prvValue = 0;

    public RxValue(Object owner) {
        this.owner = owner;
    }

    public void addListener(IRxValueListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(IRxValueListener listener) {
        listeners.remove(listener);
    }

    public void postValue(float val, boolean fromUser) {
        // The comparison is exact, so posting 0 to a fresh value notifies nobody.
        if (prvValue == val) return;
        prvValue = val;
        for (IRxValueListener listener : listeners) {
            listener.onColorWeightChanged(owner, this, val, fromUser);
        }
    }

    public float getValue() {
        return prvValue;
    }
}
