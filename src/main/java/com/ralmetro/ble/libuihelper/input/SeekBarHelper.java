package com.ralmetro.ble.libuihelper.input;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralmetro.ble.libcomx.util.HexStringBuilder;

/**
 * Lets a SeekBar pick a value in a range that need not start at 0 and shows it, in decimal or as
 * a formatter writes it, in a TextView. The range and value may be set before a SeekBar is
 * attached.
 */
public class SeekBarHelper {
    private SeekBar seekBar;
    private TextView valueTv;
    private IFormatter formatter;
    private int min = 0;
    private int max = 100;
    private int value = 0;
    private final HexStringBuilder text = new HexStringBuilder(16);

    /**
     * Writes the text shown for value into out, which starts empty.
     */
    public interface IFormatter {
        void format(SeekBarHelper helper, int value, HexStringBuilder out);
    }

    public SeekBarHelper attachView(View root, int seekBarId, int valueTvId) {
        return attachView((SeekBar) root.findViewById(seekBarId), (TextView) root.findViewById(valueTvId));
    }

    /**
     * valueTv may be null.
     */
    public SeekBarHelper attachView(SeekBar seekBar, TextView valueTv) {
        this.seekBar = seekBar;
        this.valueTv = valueTv;
        seekBar.setMax(max - min);
        seekBar.setProgress(value - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The helper's own changes have set the value already.
                if (fromUser) {
                    value = progress + min;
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
        showValue();
        return this;
    }

    /**
     * The value is moved into the new range.
     */
    public SeekBarHelper setRange(int min, int max) {
        this.min = min;
        this.max = max;
        return setValue(value);
    }

    public SeekBarHelper setValue(int value) {
        this.value = Math.max(min, Math.min(value, max));
        if (seekBar != null) {
            seekBar.setMax(max - min);
            seekBar.setProgress(this.value - min);
        }
        showValue();
        return this;
    }

    public int getValue() {
        return value;
    }

    public SeekBarHelper setEnabled(boolean enabled) {
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        return this;
    }

    public SeekBarHelper setFormat(IFormatter formatter) {
        this.formatter = formatter;
        showValue();
        return this;
    }

    private void showValue() {
        if (valueTv == null) {
            return;
        }
        text.clear();
        if (formatter != null) {
            formatter.format(this, value, text);
        } else {
            text.append(value);
        }
        valueTv.setText(text.toString());
    }
}
