package com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision;

import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * An RSSI threshold picked on a SeekBar and shown in a TextView, with the CheckBox that turns the
 * filter on. Inverted, the SeekBar runs from the range's max at its start to its min at its end.
 */
public class RssiInputHelper {
    private final SeekBar seekBar;
    private final TextView valueTv;
    private final CheckBox checkBox;
    private int min = 0;
    private int max = 100;
    private int value = 0;
    private boolean invertDirection = false;
    private String format = "%d";

    public RssiInputHelper(SeekBar seekBar, TextView valueTv, CheckBox checkBox) {
        this.seekBar = seekBar;
        this.valueTv = valueTv;
        this.checkBox = checkBox;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The helper's own changes have set the value already.
                if (fromUser) {
                    value = invertDirection ? max - progress : min + progress;
                    showValue();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The value is moved into the new range.
     */
    public RssiInputHelper setRange(int min, int max) {
        this.min = min;
        this.max = max;
        return setValue(value);
    }

    public RssiInputHelper setValue(int value) {
        this.value = Math.max(min, Math.min(value, max));
        seekBar.setMax(max - min);
        seekBar.setProgress(invertDirection ? max - this.value : this.value - min);
        showValue();
        return this;
    }

    public RssiInputHelper setInvertDirection(boolean invertDirection) {
        this.invertDirection = invertDirection;
        return setValue(value);
    }

    /**
     * @param format a String.format pattern taking the value, e.g. "%ddBm"
     */
    public RssiInputHelper setFormat(String format) {
        this.format = format;
        showValue();
        return this;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public int getValue() {
        return value;
    }

    public RssiInputHelper setEnabled(boolean enabled) {
        checkBox.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        return this;
    }

    private void showValue() {
        valueTv.setText(String.format(Locale.US, format, value));
    }
}
