/*
 * Builds a config item where the user picks a network key and an application key from two selector
 * widgets, then packs both choices into an AppKeyAddTask. onCreate must run before getTask,
 * because getTask reads the two holders that onCreate creates.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import android.view.ViewGroup;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AppKeySelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.NetKeySelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.AppKeyAddTask;
import com.ralmetro.ble.libcomx.task.Task;

public class CfgAppKeyAdd extends AbstractCfgForTask {
    private NetKeySelectHolder netKeySelectHolder;
    private AppKeySelectHolder appKeySelectHolder;

    @Override
    public String getName() {
        return "Add App Key";
    }

    @Override
    protected void onCreate(ViewGroup container) {
        setContentView(R.layout.mesh_auto_config_item_appkey_add);

        ViewGroup netKeyWidget = findViewById(R.id.mesh_auto_config_item_appkey_add_netkey);
        netKeySelectHolder = new NetKeySelectHolder(getContext()).attachByTag(netKeyWidget);

        ViewGroup appKeyWidget = findViewById(R.id.mesh_auto_config_item_appkey_add_appkey);
        appKeySelectHolder = new AppKeySelectHolder(getContext()).attachByTag(appKeyWidget);
    }

    @Override
    public Task getTask() {
        // Keys are read when this is called, so each call reflects the current selections and
        // returns a fresh task.
        AppKeyAddTask task = new AppKeyAddTask();
        task.setNetKey(netKeySelectHolder.getSelectedKey());
        task.setAppKey(appKeySelectHolder.getSelectedKey());
        return task;
    }
}
