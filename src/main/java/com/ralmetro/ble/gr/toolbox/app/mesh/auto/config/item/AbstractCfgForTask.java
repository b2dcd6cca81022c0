/*
 * Base for config items that yield a task; destroying one needs no cleanup.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import com.ralmetro.ble.libuihelper.config.AbsConfigItem;

public abstract class AbstractCfgForTask extends AbsConfigItem implements ICfgForTask {

    @Override
    public void onDestroy() {
    }
}
