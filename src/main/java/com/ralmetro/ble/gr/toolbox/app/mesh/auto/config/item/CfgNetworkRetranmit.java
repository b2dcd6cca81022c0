/*
 * Configures network transmit with two sliders, a retransmit count from 0 to 7 and an interval
 * step from 0 to 31. Both are passed raw to a NetworkTransmitSetTask. format converts them for
 * display only: the count as value plus one and the steps as (value+1)*10 milliseconds.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import android.view.ViewGroup;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.ParameterSlideHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.NetworkTransmitSetTask;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;
import com.ralmetro.ble.libuihelper.input.SeekBarHelper;

public class CfgNetworkRetranmit extends AbstractCfgForTask
        implements SeekBarHelper.IFormatter {
    private ParameterSlideHolder countHolder;
    private ParameterSlideHolder stepsHolder;

    @Override
    public String getName() {
        return "Network Transmit";
    }

    @Override
    protected void onCreate(ViewGroup container) {
        setContentView(R.layout.mesh_auto_config_item_network_retransmit);

        countHolder = new ParameterSlideHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_network_retransmit_count))
                .setCaption("Count:");
        countHolder.seekBarHelper.setRange(0, 7);
        countHolder.seekBarHelper.setFormat(this);
        // Defaults are count 5 and step 1, which display as "6" and "20ms".
        countHolder.seekBarHelper.setValue(5);

        stepsHolder = new ParameterSlideHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_network_retransmit_interval))
                .setCaption("Steps:");
        stepsHolder.seekBarHelper.setRange(0, 31);
        stepsHolder.seekBarHelper.setFormat(this);
        stepsHolder.seekBarHelper.setValue(1);
    }

    @Override
    public Task getTask() {
        return new NetworkTransmitSetTask(
                countHolder.seekBarHelper.getValue(), stepsHolder.seekBarHelper.getValue());
    }

    @Override
    public void format(SeekBarHelper helper, int value, HexStringBuilder out) {
        if (helper == countHolder.seekBarHelper) {
            // Shows the raw count plus one, so slider 0 reads "1" and 7 reads "8".
            out.append(value + 1);
        } else if (helper == stepsHolder.seekBarHelper) {
            // Example: step 3 shows (3+1)*10 = "40ms"; the range 0 to 31 covers 10 ms to 320 ms.
            out.append((value + 1) * 10).append("ms");
        }
    }
}
