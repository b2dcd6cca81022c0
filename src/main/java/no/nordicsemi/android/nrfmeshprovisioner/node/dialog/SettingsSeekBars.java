/*
 * Keeps a label in step with a seek bar by rewriting it from a format resource on every progress
 * change.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows a settings seek bar's value in its label as the user moves it.
 */
final class SettingsSeekBars {

    private SettingsSeekBars() {
    }

    static void follow(final SeekBar seekBar, final TextView label, final int format, final int value) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar bar, final int progress, final boolean fromUser) {
                label.setText(label.getContext().getString(format, progress));
            }

            @Override
            public void onStartTrackingTouch(final SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar bar) {
            }
        });
        seekBar.setProgress(value);
        // SeekBar skips the callback when the progress does not change, for example setting 0 on a
        // bar already at 0, so the label is written here as well.
        label.setText(label.getContext().getString(format, value));
    }
}
