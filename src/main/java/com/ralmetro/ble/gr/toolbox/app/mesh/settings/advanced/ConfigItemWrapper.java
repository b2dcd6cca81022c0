/*
 * Puts each configuration entry inside a shared frame that holds a title and a nested container.
 * The wrapped entry builds its views inside that container, and the frame becomes the content
 * view, so the host can hide the whole entry. Every other call is passed on to the wrapped entry
 * unchanged.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;

public class ConfigItemWrapper implements IConfigItem {
    private IConfigItem configItem;
    private View view;
    private TextView nameTv;
    private LinearLayout containerLL;

    public ConfigItemWrapper(IConfigItem entity) {
        configItem = entity;
    }

    @Override
    public boolean matchModel(int modelId) {
        return configItem.matchModel(modelId);
    }

    @Override
    public void onCreate(Activity host, ViewGroup container, IProgressReporter reporter) {
        // Ensures the wrapped entry never receives a null reporter.
        if (reporter == null) {
            reporter = new IProgressReporter.NullReporter();
        }
        // Inflating with a parent attaches the frame directly. The new frame is then found by its
        // "tmpTag" tag, and the tag is cleared so the next wrapper inflated into the same
        // container finds only its own frame.
        LayoutInflater.from(host).inflate(R.layout.cfg_item_wrapper, container);
        view = container.findViewWithTag("tmpTag");
        view.setTag(null);
        nameTv = view.findViewById(R.id.mesh_cfg_item_wrapper_name_tv);
        containerLL = view.findViewById(R.id.mesh_cfg_item_wrapper_container_ll);

        // The entry builds into the frame's inner container, and its title is filled in
        // afterwards.
        configItem.onCreate(host, containerLL, reporter);
        nameTv.setText(configItem.getName());
    }

    @Override
    public View getContentView() {
        // Null until onCreate has run.
        return view;
    }

    @Override
    public String getName() {
        return configItem.getName();
    }

    @Override
    public void onResume() {
        configItem.onResume();
    }

    @Override
    public void onPause() {
        configItem.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        configItem.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        configItem.onDestroy();
    }

    @Override
    public void setTarget(int nodeAddr, int elementAddr, int modelId) {
        configItem.setTarget(nodeAddr, elementAddr, modelId);
    }
}
