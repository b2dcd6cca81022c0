/*
 * Shows one checkbox for the GATT proxy state and turns its checked value into a GattProxySetTask.
 * onCreate must run first so that the checkbox is bound.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.GattProxySetTask;
import com.ralmetro.ble.libcomx.task.Task;

public class CfgGattProxySet extends AbstractCfgForTask {
    private CheckBox stateCb;

    @Override
    public String getName() {
        return "GATT Proxy";
    }

    @Override
    protected void onCreate(ViewGroup container) {
        setContentView(R.layout.mesh_auto_config_item_gatt_proxy_set);

        stateCb = findViewById(R.id.mesh_auto_config_item_gatt_proxy_set_state_cb);
    }

    @Override
    public Task getTask() {
        // The box is read when this is called, so a later toggle changes only tasks built after
        // it.
        GattProxySetTask ret = new GattProxySetTask(stateCb.isChecked());
        return ret;
    }
}
