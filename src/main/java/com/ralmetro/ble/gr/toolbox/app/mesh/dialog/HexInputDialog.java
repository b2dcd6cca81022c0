/*
 * Wraps an AlertDialog around an inflated hex-input layout, exposes its views and chains its
 * setters by returning this. The positive button first checks the entered length against
 * requireLength and shows a toast on a mismatch. It then runs the caller's listener and dismisses
 * only if the listener returns normally; a thrown exception's message appears in red in the
 * summary and the dialog stays open. The positive handler is attached when the dialog is shown, so
 * setPositiveButton must be called before show.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;
import com.ralmetro.ble.libuihelper.sublayout.ValueEditorHolder;

public class HexInputDialog {
    private final Context mCtx;
    private final EditText valueEd;
    private final TextView captionTv;
    private final TextView summaryTv;
    private final LinearLayout buttonBarContainer;
    private final ValueEditorHolder editorHolder;
    private final AlertDialog dialog;

    /**
     * 0 turns the length check off; otherwise it is compared with the raw character count, e.g. 8
     * required and 5 typed asks for 3 more.
     */
    private int requireLength = 0;

    public HexInputDialog(Context ctx) {
        mCtx = ctx;
        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(ctx).inflate(R.layout.mesh_dialog_hex_input, null);
        {
            valueEd = root.findViewById(R.id.mesh_dialog_hex_input_value_ed);
            captionTv = root.findViewById(R.id.mesh_dialog_hex_input_caption_tv);
            summaryTv = root.findViewById(R.id.mesh_dialog_hex_input_summary_tv);
            buttonBarContainer = root.findViewById(R.id.mesh_dialog_hex_input_button_bar);

            editorHolder = new ValueEditorHolder().attachView(valueEd);
            editorHolder.hexPrefixTv = root.findViewById(R.id.mesh_dialog_hex_input_prefix_tv);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(root);
        // Cancelable, so the back key can close the dialog without going through either button.
        builder.setCancelable(true);
        dialog = builder.create();
    }

    public EditText getValueEd() {
        return valueEd;
    }

    public TextView getCaptionTv() {
        return captionTv;
    }

    public TextView getDescriptionTv() {
        return summaryTv;
    }

    public LinearLayout getButtonBarContainer() {
        return buttonBarContainer;
    }

    public ValueEditorHolder getEditorHolder() {
        return editorHolder;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public HexInputDialog setTitle(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    /**
     * The caption becomes visible even for empty text; only the summary hides itself when empty.
     */
    public HexInputDialog setCaption(CharSequence txt) {
        if (captionTv != null) {
            captionTv.setVisibility(View.VISIBLE);
            captionTv.setText(txt);
        }
        return this;
    }

    /**
     * Null or empty text hides the summary and clears it, so stale error text is not shown.
     */
    public HexInputDialog setSummary(CharSequence txt) {
        if (summaryTv != null) {
            if (TextUtils.isEmpty(txt)) {
                summaryTv.setVisibility(View.GONE);
                summaryTv.setText("");
            } else {
                summaryTv.setVisibility(View.VISIBLE);
                summaryTv.setText(txt);
            }
        }
        return this;
    }

    public AlertDialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    public HexInputDialog setRequireLength(int len) {
        requireLength = len;
        return this;
    }

    public HexInputDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogInterface.OnClickListener check = (dialogInterface, which) -> {
            // Counts the characters now in the EditText, including any that are not hex digits.
            int inputLen = valueEd.getText().length();

            // Check requirement
            if (requireLength != 0 && inputLen != requireLength) {
                // Too short gives a resource message with the missing count; too long, e.g. 10
                // typed for 8, asks the user to remove 2.
                if (inputLen < requireLength) {
                    ToastUtil.error(mCtx, mCtx.getString(R.string.mesh_need_input_more_char, (requireLength - inputLen))).show();
                    return;
                }
                ToastUtil.error(mCtx, "Too many characters, remove " + (inputLen - requireLength)).show();
                return;
            }

            // validate and notify to user
            try {
                // The listener refuses the input by throwing; its exception message then becomes
                // the summary text.
                listener.onClick(dialogInterface, which);
                dialogInterface.dismiss();
            } catch (Exception e) {
                // The red colour stays for any later summary text, because setSummary does not
                // reset it.
                summaryTv.setTextColor(Color.RED);
                setSummary(e.getMessage());
            }
        };
        // The button's own handler would dismiss the dialog, so a refused input keeps it open this way.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        // getButton returns the button view only once the dialog is shown, so the listener is
        // attached in the show callback; a later call replaces this single show listener.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> check.onClick(dialog, DialogInterface.BUTTON_POSITIVE)));
        return this;
    }

    public HexInputDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // The negative button keeps the dialog's default handling, which closes the dialog after
        // the listener runs.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }
}
