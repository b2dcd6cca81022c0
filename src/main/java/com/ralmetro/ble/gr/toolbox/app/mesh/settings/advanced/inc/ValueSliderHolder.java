package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc;

import android.os.Handler;
import android.view.View;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;

/**
 * The toolbox's value slider in the config items' include layout: the same holder, found from
 * its default include id, with setters that keep this type for chaining and a listener that is
 * handed this holder.
 */
public class ValueSliderHolder extends com.ralmetro.ble.libuihelper.sublayout.ValueSliderHolder {

    public interface ValueSliderChangedListener {
        void OnValueSliderChanged(ValueSliderHolder holder, int value);
    }

    public ValueSliderHolder attachView(View root) {
        return attachView(root, R.id.mesh_cfg_inc_value_slider);
    }

    @Override
    public ValueSliderHolder attachView(View root, int rootId) {
        super.attachView(root, rootId);
        return this;
    }

    @Override
    public ValueSliderHolder setCaption(int resId) {
        super.setCaption(resId);
        return this;
    }

    @Override
    public ValueSliderHolder setRange(int min, int max) {
        super.setRange(min, max);
        return this;
    }

    @Override
    public ValueSliderHolder enableHexInput(int bytes) {
        super.enableHexInput(bytes);
        return this;
    }

    public ValueSliderHolder setValueChangeListener(Handler handler, ValueSliderChangedListener listener) {
        super.setValueChangeListener(handler, (holder, value) -> listener.OnValueSliderChanged(this, value));
        return this;
    }
}
