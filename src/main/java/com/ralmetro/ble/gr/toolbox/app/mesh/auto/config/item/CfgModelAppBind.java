/*
 * Lets the user pick an application key and wraps it in a ModelAppBindTask. The key selector is
 * attached to the item's whole content view rather than to a sub-widget.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import android.view.ViewGroup;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AppKeySelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.ModelAppBindTask;
import com.ralmetro.ble.libcomx.task.Task;

public class CfgModelAppBind extends AbstractCfgForTask {
    private AppKeySelectHolder appKeySelectHolder;

    @Override
    public String getName() {
        return "Bind AppKey to Model";
    }

    @Override
    protected void onCreate(ViewGroup container) {
        setContentView(R.layout.mesh_auto_config_item_model_app_bind);
        appKeySelectHolder = new AppKeySelectHolder(getContext()).attachByTag((ViewGroup) getContentView());
    }

    @Override
    public Task getTask() {
        ModelAppBindTask task = new ModelAppBindTask();
        // Only the key is set here, and getTask needs onCreate to have created the holder first.
        task.setAppKey(appKeySelectHolder.getSelectedKey());
        return task;
    }
}
