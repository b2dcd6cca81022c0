/*
 * Takes a subscription address, typed as two hex bytes or picked from the network's non-virtual
 * groups, and wraps it in a ModelSubscriptionAddTask. The holder's action button opens the group
 * dialog through a debounced listener. Choosing a group writes its address back into the same
 * editor that getTask reads. onCreate must run before any click and before getTask.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.ModelSubscriptionAddTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.MeshAddress;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;
import com.ralmetro.ble.libuihelper.dialog.EasySelectDialog;
import com.ralmetro.ble.libuihelper.input.DebouncedClickListener;
import com.ralmetro.ble.libuihelper.sublayout.ValueEditorHolder;

import java.util.ArrayList;

import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;

public class CfgModelSubscriptionAdd extends AbstractCfgForTask implements View.OnClickListener {
    private ValueEditorHolder addrHolder;

    @Override
    public String getName() {
        return "Add Subscription";
    }

    @Override
    protected void onCreate(ViewGroup container) {
        setContentView(R.layout.mesh_auto_config_item_model_subscription_add);

        // The editor starts at 0, so getTask sends 0 if nothing is typed or picked.
        addrHolder = new ValueEditorHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_model_subscription_add_addr_ed))
                .enableHexInput(2, false)
                .setValue(0);
        // The select button is stored on the holder, and onClick matches clicks against this
        // field.
        addrHolder.actionBtn = findViewById(R.id.mesh_auto_config_item_model_subscription_add_select_btn);
        addrHolder.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == addrHolder.actionBtn) {
            // With no network loaded the list stays empty, but the dialog still opens.
            ArrayList<Group> list = new ArrayList<>(128);
            MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();

            if (meshNetwork != null) {
                for (Group group : meshNetwork.getGroups()) {
                    // Groups with virtual addresses are left out, so only plain group addresses
                    // can be picked.
                    if (!MeshAddress.isVirtualAddress(group.getAddress())) {
                        list.add(group);
                    }
                }
            }

            new EasySelectDialog<>(v.getContext())
                    .setItemList(list)
                    .setConverter((pos, item, caption, desc) -> {
                        caption.put(item.getName());
                        desc.Ox().put(item.getAddress(), 2);
                    })
                    .setListener((pos, item) -> addrHolder.setValue(item.getAddress()))
                    .setTitle("Select Group")
                    .show();
        }
    }

    @Override
    public Task getTask() {
        ModelSubscriptionAddTask ret = new ModelSubscriptionAddTask();
        // The value is read when this is called, so the latest edit or pick wins.
        ret.setSubscriptionAddr(addrHolder.getValue());
        return ret;
    }

}
