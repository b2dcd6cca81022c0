/*
 * Collects model publication settings and turns them into a ModelPublicationSetTask: a two-byte
 * hex publish address, a credential flag, an application key, TTL, period and retransmit count and
 * step. The address can be typed or filled from a dialog listing the network's groups or every
 * element of every node. Clicks from both buttons go through one debounce helper into onClick,
 * which branches on the clicked view. The period slider shows its raw byte through format as a
 * readable duration. getTask reads every widget when it is called, so onCreate must have run
 * first.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AppKeySelectHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.ParameterSlideHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.ModelPublicationSetTask;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;
import com.ralmetro.ble.libuihelper.dialog.EasySelectDialog;
import com.ralmetro.ble.libuihelper.input.SeekBarHelper;
import com.ralmetro.ble.libuihelper.sublayout.ValueEditorHolder;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class CfgModelPublicationSet extends AbstractCfgForTask
        implements View.OnClickListener, SeekBarHelper.IFormatter {
    /**
     * Holds the publish address that getTask sends; both selection dialogs write into it.
     */
    private ValueEditorHolder addrHolder;
    private CheckBox credentialCb;
    private Button groupBtn;
    private Button elementBtn;
    private AppKeySelectHolder appKeyHolder;
    private ParameterSlideHolder ttlHolder;
    private ParameterSlideHolder periodHolder;
    private ParameterSlideHolder countHolder;
    private ParameterSlideHolder stepHolder;

    @Override
    public String getName() {
        return "Set Publication";
    }

    @Override
    protected void onCreate(ViewGroup container) {
        setContentView(R.layout.mesh_auto_config_item_model_publication_set);

        // Limited to two hex bytes and starting at 0.
        addrHolder = new ValueEditorHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_model_publication_set_addr_ed))
                .enableHexInput(2, false)
                .setValue(0);

        credentialCb = findViewById(R.id.mesh_auto_config_item_model_publication_set_credential_flag_cb);

        ClickDebounceHelper clickHelper = new ClickDebounceHelper(this);
        groupBtn = findViewById(R.id.mesh_auto_config_item_model_publication_set_group_btn);
        groupBtn.setOnClickListener(clickHelper);

        elementBtn = findViewById(R.id.mesh_auto_config_item_model_publication_set_element_btn);
        elementBtn.setOnClickListener(clickHelper);

        appKeyHolder = new AppKeySelectHolder(getContext()).attachByTag(
                (ViewGroup) findViewById(R.id.mesh_auto_config_item_model_publication_set_appkey));

        // TTL slider spans 0 to 127, the range of a seven-bit field.
        ttlHolder = new ParameterSlideHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_model_publication_set_ttl))
                .setCaption("TTL:");
        ttlHolder.seekBarHelper.setRange(0, 127);
        periodHolder = new ParameterSlideHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_model_publication_set_period))
                .setCaption("Publish Period:");
        periodHolder.seekBarHelper.setRange(0, 255);
        // Only the period slider uses this formatter; the other sliders show plain values.
        periodHolder.seekBarHelper.setFormat(this);
        countHolder = new ParameterSlideHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_model_publication_set_count))
                .setCaption("Count:");
        // Count and step sliders span 0 to 7 and 0 to 31, the ranges of three-bit and five-bit
        // fields.
        countHolder.seekBarHelper.setRange(0, 7);
        stepHolder = new ParameterSlideHolder()
                .attachView(findViewById(R.id.mesh_auto_config_item_model_publication_set_step))
                .setCaption("Step:");
        stepHolder.seekBarHelper.setRange(0, 31);
    }

    @Override
    public void onClick(View v) {
        // The mesh network can be null, for example before one is loaded; each branch handles that
        // case.
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();

        if (v == groupBtn) {
            // With no network the dialog gets a null list instead of an empty one.
            List<Group> list = meshNetwork == null ? null : meshNetwork.getGroups();

            new EasySelectDialog<>(v.getContext())
                    .setItemList(list)
                    .setConverter((pos, item, caption, desc) -> {
                        caption.put(item.getName());
                        // The group's address is shown as two hex bytes under its name.
                        desc.Ox().put(item.getAddress(), 2);
                    })
                    .setListener((pos, item) -> addrHolder.setValue(item.getAddress()))
                    .setTitle("Select Address")
                    .show();
        }

        if (v == elementBtn) {
            // Elements of all nodes are gathered into one flat list; with no network the list
            // stays empty.
            ArrayList<Element> list = new ArrayList<>(128);
            if (meshNetwork != null) {
                for (ProvisionedMeshNode item : meshNetwork.getNodes()) {
                    list.addAll(item.getElements().values());
                }
            }

            new EasySelectDialog<>(v.getContext())
                    .setItemList(list)
                    .setConverter((pos, item, caption, desc) -> {
                        // Here the caption and description are swapped relative to the group
                        // dialog: the address is the caption and the element name the description.
                        desc.put(item.getName());
                        caption.Ox().put(item.getElementAddress(), 2);
                    })
                    .setListener((pos, item) -> addrHolder.setValue(item.getElementAddress()))
                    .setTitle("Select Address")
                    .show();
        }
    }

    @Override
    public Task getTask() {
        ModelPublicationSetTask task = new ModelPublicationSetTask();
        task.setPublishAddress(addrHolder.getValue());
        // The credential checkbox travels together with the key in a single call.
        task.setAppKey(appKeyHolder.getSelectedKey(), credentialCb.isChecked());
        task.setPublishTtl(ttlHolder.seekBarHelper.getValue());
        task.setPublishPeriod(periodHolder.seekBarHelper.getValue());
        // Count and step are passed as raw slider positions, not as decoded times.
        task.setRetransmit(countHolder.seekBarHelper.getValue(), stepHolder.seekBarHelper.getValue());
        return task;
    }

    @Override
    public void format(SeekBarHelper helper, int value, HexStringBuilder stringBuilder) {
        if (helper == periodHolder.seekBarHelper) {
            // Example: value 0x45 (69) gives scalar 1 and number 5, so it shows "5s"; value 0xC3
            // gives scalar 3 and number 3, so it shows "30min".
            int scalar = (value >> 6) & 0x03;
            int number = value & 0x3F;
            if (value == 0) {
                // a zero period means publication is disabled
                stringBuilder.put("Dis");
            } else {
                // A nonzero value with zero steps, such as 0x80, is shown as one step, so 0x80
                // displays "10s".
                if (number == 0) {
                    number = 1;
                }
                // Every scalar from 0 to 3 has a case, so each nonzero value produces some text.
                switch (scalar) {
                    case 0x00:
                        stringBuilder.append(number * 100).put("ms");
                        break;
                    case 0x01:
                        stringBuilder.append(number).append("s");
                        break;
                    case 0x02:
                        stringBuilder.append(number * 10).append("s");
                        break;
                    case 0x03:
                        stringBuilder.append(number * 10).append("min");
                        break;
                }
            }
        }
    }
}
