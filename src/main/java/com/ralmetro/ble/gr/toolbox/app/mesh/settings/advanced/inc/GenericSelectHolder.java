package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc;

import android.view.View;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;

/**
 * A picked item shown as caption, name and value, with a select button that opens the picker
 * and an action button beside it.
 */
public class GenericSelectHolder implements IIncludeLayoutHolder<GenericSelectHolder> {
    public TextView captionTv;
    public TextView nameTv;
    public TextView valueTv;
    public View selectBtn;
    public View actionBtn;

    @Override
    public GenericSelectHolder attachView(View rootView) {
        return attachView(rootView, R.id.mesh_cfg_inc_generic_select);
    }

    @Override
    public GenericSelectHolder attachView(View rootView, int exactRootId) {
        View root = rootView.findViewById(exactRootId);
        captionTv = root.findViewById(R.id.mesh_cfg_inc_generic_select_caption_tv);
        nameTv = root.findViewById(R.id.mesh_cfg_inc_generic_select_name_tv);
        valueTv = root.findViewById(R.id.mesh_cfg_inc_generic_select_value_tv);
        selectBtn = root.findViewById(R.id.mesh_cfg_inc_generic_select_select_btn);
        actionBtn = root.findViewById(R.id.mesh_cfg_inc_generic_select_action_btn);
        return this;
    }

    public GenericSelectHolder setCaption(int captionResId) {
        captionTv.setText(captionResId);
        return this;
    }

    /**
     * The listener gets the select button's and the action button's clicks, each with its view.
     */
    public GenericSelectHolder setOnClickListener(View.OnClickListener onClickListener) {
        selectBtn.setOnClickListener(onClickListener);
        actionBtn.setOnClickListener(onClickListener);
        return this;
    }

    public void setNameValue(String name, String value) {
        nameTv.setText(name);
        valueTv.setText(value);
    }
}
