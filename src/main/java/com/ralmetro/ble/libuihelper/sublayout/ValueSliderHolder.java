package com.ralmetro.ble.libuihelper.sublayout;

import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A value set either with a SeekBar or typed in an EditText, with an optional caption and set
 * button. The slider covers the range; the editor accepts up to its own maximum, which may lie
 * above it. Only changes made by the user reach the listener.
 */
public class ValueSliderHolder {
    public TextView captionTv;
    public EditText valueEd;
    public SeekBar seekBar;
    public Button setBtn;

    private int min = 0;
    private int max = 100;
    // below 0: the editor's maximum is the range's
    private int editorMax = -1;
    // above 0: the editor shows and takes the value in this many hex digits
    private int hexDigits;
    private int value;
    private boolean updating;
    private Handler listenerHandler;
    private ValueSliderChangedListener listener;

    public interface ValueSliderChangedListener {
        void OnValueSliderChanged(ValueSliderHolder holder, int value);
    }

    /**
     * Takes the views inside the sub-layout rootId of root by their types: the first Button, the
     * first EditText, the first SeekBar and the first other TextView, the caption.
     */
    public ValueSliderHolder attachView(View root, int rootId) {
        findViews(root.findViewById(rootId));
        return attachView(valueEd, seekBar);
    }

    private void findViews(View view) {
        if (view instanceof Button) {
            if (setBtn == null) setBtn = (Button) view;
        } else if (view instanceof EditText) {
            if (valueEd == null) valueEd = (EditText) view;
        } else if (view instanceof TextView) {
            if (captionTv == null) captionTv = (TextView) view;
        } else if (view instanceof SeekBar) {
            if (seekBar == null) seekBar = (SeekBar) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findViews(group.getChildAt(i));
            }
        }
    }

    public ValueSliderHolder attachView(EditText valueEd, SeekBar seekBar) {
        this.valueEd = valueEd;
        this.seekBar = seekBar;
        valueEd.setInputType(InputType.TYPE_CLASS_NUMBER);
        valueEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) return;
                int typed;
                try {
                    typed = Integer.parseInt(s.toString(), hexDigits > 0 ? 16 : 10);
                } catch (NumberFormatException e) {
                    return;
                }
                int limit = editorMax < 0 ? max : editorMax;
                if (typed > limit) {
                    // Rewrites the text with the limit, which comes back here once more.
                    s.replace(0, s.length(), format(limit));
                    return;
                }
                onUserChange(typed);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onUserChange(progress + min);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBar.setMax(max - min);
        show();
        return this;
    }

    private void onUserChange(int newValue) {
        value = newValue;
        show();
        if (listener != null) {
            if (listenerHandler != null) {
                listenerHandler.post(() -> listener.OnValueSliderChanged(this, newValue));
            } else {
                listener.OnValueSliderChanged(this, newValue);
            }
        }
    }

    // puts the value on both views; a value outside the range leaves the slider at its end
    private void show() {
        updating = true;
        seekBar.setProgress(Math.max(0, Math.min(value, max) - min));
        String text = format(value);
        if (!text.equals(valueEd.getText().toString())) {
            valueEd.setText(text);
            valueEd.setSelection(text.length());
        }
        updating = false;
    }

    private String format(int value) {
        return hexDigits > 0 ? String.format("%0" + hexDigits + "X", value) : String.valueOf(value);
    }

    /**
     * The editor shows and takes the value in hex, in two digits for each byte.
     */
    public ValueSliderHolder enableHexInput(int bytes) {
        hexDigits = bytes * 2;
        valueEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        show();
        return this;
    }

    public ValueSliderHolder setCaption(int resId) {
        if (captionTv != null) {
            captionTv.setText(resId);
        }
        return this;
    }

    public ValueSliderHolder setCaption(String caption) {
        if (captionTv != null) {
            captionTv.setText(caption);
        }
        return this;
    }

    public ValueSliderHolder noButton() {
        if (setBtn != null) {
            setBtn.setVisibility(View.GONE);
        }
        return this;
    }

    public ValueSliderHolder setRange(int min, int max) {
        this.min = min;
        this.max = max;
        seekBar.setMax(max - min);
        show();
        return this;
    }

    public ValueSliderHolder setEditorMaxInputValue(int editorMax) {
        this.editorMax = editorMax;
        return this;
    }

    public ValueSliderHolder setValue(int value) {
        this.value = value;
        show();
        return this;
    }

    public int getValue() {
        return value;
    }

    public ValueSliderHolder setEnabled(boolean enabled) {
        valueEd.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        if (setBtn != null) {
            setBtn.setEnabled(enabled);
        }
        return this;
    }

    /**
     * With a handler the listener is called on its thread, otherwise at once.
     */
    public ValueSliderHolder setValueChangeListener(Handler handler, ValueSliderChangedListener listener) {
        this.listenerHandler = handler;
        this.listener = listener;
        return this;
    }
}
