/*
 * A value that mirrors another RxValue. After bindTo, each change posted to the factor is posted
 * again here with the same fromUser flag, so this weight's own listeners hear it. This class only
 * stores the type constant and returns it.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value;

public class ColorWeight extends RxValue implements IRxValueListener {
    public static final int COLOR_HUE = 0;
    public static final int COLOR_SATURATION = 1;
    public static final int COLOR_LIGHTNESS = 2;
    public static final int COLOR_VALUE = 3;
    public static final int COLOR_R = 4;
    public static final int COLOR_G = 5;
    public static final int COLOR_B = 6;
    public static final int COLOR_A = 7;

    private RxValue factor;
    private int type;

    public ColorWeight(int type) {
        // No owner is given, so listeners of this weight receive null as the owner.
        super(null);
        this.type = type;
    }

    @Override
    public void onColorWeightChanged(Object owner, RxValue value, float val, boolean fromUser) {
        // This goes through postValue, so a value equal to the stored one is dropped and not
        // passed on.
        super.postValue(val, fromUser);
    }

    public ColorWeight bindTo(RxValue      factor) {
        this.factor = factor;
        this.factor.addListener(this);
        return this;
    }

    public int getType() {
        return type;
    }
}
