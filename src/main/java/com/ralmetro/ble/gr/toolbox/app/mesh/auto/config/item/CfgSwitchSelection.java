/*
 * Collects an element index and a model ID and wraps them in a SwitchSelectionTask. The model ID
 * can be typed as hex or chosen from a dialog built from every model on every element of every
 * provisioned node. Picking a model writes its ID as hex text straight into the model ID field,
 * which the hex holder then reads. getTask reads both holders when it is called, so onCreate must
 * have run first.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.SwitchSelectionTask;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;
import com.ralmetro.ble.libuihelper.dialog.EasySelectDialog;
import com.ralmetro.ble.libuihelper.sublayout.ValueEditorHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class CfgSwitchSelection extends AbstractCfgForTask
        implements View.OnClickListener {
    private ValueEditorHolder elementIdxHolder;
    private ValueEditorHolder modelIdHolder;
    /**
     * Kept so the dialog listener can write the chosen ID as text; modelIdHolder reads the same
     * field.
     */
    private EditText modelIdEd;
    private Button selectBtn;

    @Override
    public String getName() {
        return "Select Model";
    }

    @Override
    protected void onCreate(ViewGroup container) {
        setContentView(R.layout.mesh_auto_config_item_switch_selection);

        ClickDebounceHelper clickHelper = new ClickDebounceHelper(this);
        selectBtn = findViewById(R.id.mesh_auto_config_item_switch_selection_select_btn);
        selectBtn.setOnClickListener(clickHelper);

        EditText elementIdxEd = findViewById(
                R.id.mesh_auto_config_item_switch_selection_element_idx_ed);
        modelIdEd = findViewById(R.id.mesh_auto_config_item_switch_selection_model_id_ed);

        // Allows up to four hex bytes, enough for vendor model IDs.
        modelIdHolder = new ValueEditorHolder()
                .attachView(modelIdEd)
                .enableHexInput(4, false)
                .setValue(0);

        // The element index is typed as a number and starts at 0.
        elementIdxHolder = new ValueEditorHolder()
                .attachView(elementIdxEd)
                .enableNumInput(true)
                .setValue(0);
    }

    @Override
    public Task getTask() {
        SwitchSelectionTask task = new SwitchSelectionTask();
        task.setElementIdx(elementIdxHolder.getValue());
        task.setModelId(modelIdHolder.getValue());
        return task;
    }

    @Override
    public void onClick(View v) {
        if (v == selectBtn) {
            MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
            // With no network loaded, the click does nothing and no dialog appears.
            if (meshNetwork != null) {
                // Models are keyed by the map keys from each element, so models repeated across
                // elements or nodes collapse to one entry and the last one wins.
                HashMap<Integer, MeshModel> map = new HashMap<>();
                for (ProvisionedMeshNode item : meshNetwork.getNodes()) {
                    for (Element e : item.getElements().values()) {
                        map.putAll(e.getMeshModels());
                    }
                }

                ArrayList<MeshModel> list = new ArrayList<>(map.values());
                // Sorts by descending model ID; e.g. 0x1001 comes before 0x1000.
                Collections.sort(list, (o1, o2) -> o2.getModelId() - o1.getModelId());

                new EasySelectDialog<>(getContext())
                        .setItemList(list)
                        .setConverter((pos, item, caption, desc) -> {
                            desc.put(item.getModelName());
                            // Vendor model IDs are shown as four hex bytes, others as two.
                            caption.Ox().put(item.getModelId(),
                                    MeshParserUtils.isVendorModel(item.getModelId()) ? 4 : 2);
                        })
                        .setListener((pos, item) -> {
                            HexStringBuilder sb = new HexStringBuilder(8);
                            sb.put(item.getModelId(),
                                    MeshParserUtils.isVendorModel(item.getModelId()) ? 4 : 2);
                            // Writing the text rather than calling setValue on the holder leaves
                            // the holder to parse the hex when getTask runs.
                            modelIdEd.setText(sb);
                        })
                        .setTitle("Select Model")
                        .show();
            }
        }
    }
}
