/*
 * Binds a slider row to a SeekBarHelper. attachView scans a ViewGroup's children in order: first a
 * caption TextView, then a SeekBar, then a value TextView after it. It hands the SeekBar and the
 * value view to the helper. setEnabled goes to the helper and setCaption writes to the caption
 * view if one exists, while setVisibility, setOnClickListener and noButton only return this.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmetro.ble.libuihelper.input.SeekBarHelper;
import com.ralmetro.ble.libuihelper.sublayout.ISubLayoutHolder;

public class ParameterSlideHolder implements ISubLayoutHolder<ParameterSlideHolder> {
	public View root;
	public @Nullable TextView captionTv;
	public SeekBarHelper seekBarHelper = new SeekBarHelper();

	@Override
	public ParameterSlideHolder attachView(@Nullable View view) {
		// A null view returns without touching root or the helper.
		if (view == null) return this;
		SeekBar sb = null;
		TextView vh = null;

		this.root = view;

		if (view instanceof ViewGroup) {
			ViewGroup v = (ViewGroup) view;
			int size = v.getChildCount();
			// One index is shared by all three loops, so each search resumes at the child where
			// the previous one stopped. For children [caption TextView, SeekBar, value TextView],
			// the caption is found at 0, the SeekBar at 1, and the third loop skips the SeekBar
			// and takes 2 as the value view.
			int i = 0;

			// A caption view set beforehand is kept, and the SeekBar search then starts from the
			// first child.
			if (captionTv == null) {
				for (; i < size; i++) {
					View child = v.getChildAt(i);
					if (captionTv == null && child instanceof TextView) {
						captionTv = (TextView) child;
						break;
					}
				}
			}

			for (; i < size; i++) {
				View child = v.getChildAt(i);
				if (child instanceof SeekBar) {
					sb = (SeekBar) child;
					break;
				}
			}

			for (; i < size; i++) {
				View child = v.getChildAt(i);
				if (child instanceof TextView) {
					vh = (TextView) child;
					break;
				}
			}
		} else if (view instanceof SeekBar) {
			// A bare SeekBar gets no value view.
			sb = (SeekBar) view;
		}

		// Without a SeekBar the helper stays unattached, though root is still replaced.
		if (sb != null) {
			seekBarHelper.attachView(sb, vh);
		}

		return this;
	}

	@Override
	public ParameterSlideHolder setEnabled(boolean enabled) {
		seekBarHelper.setEnabled(enabled);
		return this;
	}

	@Override
	public ParameterSlideHolder setVisibility(int visibility) {
		return this;
	}

	@Override
	public ParameterSlideHolder setOnClickListener(View.OnClickListener onClickListener) {
		return this;
	}

	@Override
	public ParameterSlideHolder setCaption(CharSequence charSequence) {
		if (captionTv != null) {
			captionTv.setText(charSequence);
		}
		return this;
	}

	@Override
	public ParameterSlideHolder setCaption(int i) {
		if (captionTv != null) {
			captionTv.setText(i);
		}
		return this;
	}

	@Override
	public ParameterSlideHolder noButton() {
		return this;
	}
}
