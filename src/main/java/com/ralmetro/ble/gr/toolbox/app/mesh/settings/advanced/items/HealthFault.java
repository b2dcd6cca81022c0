/*
 * Lets the user get, clear or test health faults on the selected element and shows the fault
 * status reply. onCreate builds the company id editor, the one-byte test id slider and three
 * buttons that all route to onClick. onClick resolves the first bound app key and sends the chosen
 * message, locking the buttons only when a status reply is expected. onMeshMessageReceived unlocks
 * them on a fault or current status and decodes the reply, naming each fault code through a table
 * filled at construction.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.IConfigItem;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.ValueEditorHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.inc.ValueSliderHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.EndianUtil;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.GenericValueMsg;
import no.nordicsemi.android.meshprovisioner.transport.GenericValueRsp;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class HealthFault extends AbsConfigItem implements View.OnClickListener {
    /**
     * Only the two status opcodes are accepted by onMeshMessageReceived; the remaining ones are
     * chosen by onClick for outgoing messages.
     */
    private static final int HEALTH_CURRENT_STATUS = 0x04;
    private static final int HEALTH_FAULT_CLEAR = 0x802F;
    private static final int HEALTH_FAULT_CLEAR_UNACK = 0x8030;
    private static final int HEALTH_FAULT_GET = 0x8031;
    private static final int HEALTH_FAULT_STATUS = 0x05;
    private static final int HEALTH_FAULT_TEST = 0x8032;
    private static final int HEALTH_FAULT_TEST_UNACK = 0x8033;

    private ValueEditorHolder companyIdEditor;
    private Button clearBtn;
    private Button getBtn;
    private Button testBtn;
    private CheckBox unackCb;
    private TextView resultTv;
    private ValueSliderHolder testIdSlider;
    /**
     * Maps fault codes to descriptions. The constructor fills it for keys 0 to 50, and
     * getFaultValueInfo reads it.
     */
    private SparseArray<String> faultValues = new SparseArray<>(50);

    public HealthFault() {
        // The table is filled at construction, so it is ready before any status can arrive.
        initFaultValueInfo();
    }

    @Override
    public String getName() {
        return "Health Fault";
    }

    @Override
    public boolean matchModel(int modelId) {
        // Matches only model id 2, the same id the Health Period and Health Attention items
        // accept.
        return modelId == 2;
    }

    @Override
    public void onCreate(Activity host, ViewGroup container, IConfigItem.IProgressReporter reporter) {
        super.onCreate(host, container, reporter);
        setContentView(container, R.layout.cfg_item_health_fault);
        // The company id is entered as two hex bytes. The editor's action button is relabelled but
        // hidden, so it plays no part on this screen.
        companyIdEditor = new ValueEditorHolder().attachView(getContentView())
                .setCaption(R.string.mesh_node_company_identifier).enableHexInput(2, true);
        companyIdEditor.actionBtn.setText(R.string.mesh_select);
        companyIdEditor.actionBtn.setVisibility(View.GONE);
        // The test id is a single byte, 0-255, entered as hex.
        testIdSlider = new ValueSliderHolder().attachView(getContentView())
                .setCaption(R.string.mesh_test).setRange(0, 255).enableHexInput(1);
        resultTv = findViewById(R.id.mesh_cfg_item_health_fault_result_tv);
        unackCb = findViewById(R.id.mesh_cfg_item_health_fault_unack_ch);
        getBtn = findViewById(R.id.mesh_cfg_item_health_fault_get_btn);
        clearBtn = findViewById(R.id.mesh_cfg_item_health_fault_clear_btn);
        testBtn = findViewById(R.id.mesh_cfg_item_health_fault_test_btn);
        // All three buttons route to onClick, each through its own ClickDebounceHelper instance.
        getBtn.setOnClickListener(new ClickDebounceHelper(this));
        clearBtn.setOnClickListener(new ClickDebounceHelper(this));
        testBtn.setOnClickListener(new ClickDebounceHelper(this));

        // Prefills the company id from the node record only when the network, the node and its
        // identifier all exist; otherwise the field keeps its default.
        final MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        if (meshNetwork != null) {
            ProvisionedMeshNode node = meshNetwork.getNode(targetNodeAddr);
            if (node != null && node.getCompanyIdentifier() != null) {
                companyIdEditor.valueEd.setText(new HexStringBuilder(4).append(node.getCompanyIdentifier(), 2));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Zero means no element is selected. Both guards run before any button-specific work, so
        // no message is built without a target and an app key.
        if (targetElementAddr == 0) {
            ToastUtil.error(v.getContext(), R.string.mesh_please_select_node).show();
            return;
        }

        ApplicationKey appKey = getAppKey();
        if (appKey == null) {
            ToastUtil.error(v.getContext(), R.string.mesh_please_bind_model_appkey).show();
            return;
        }

        // Get is always acknowledged: it expects a fault status and locks the buttons until one
        // arrives. Its payload is just the two-byte company id.
        if (v == getBtn) {
            enableUI(false);
            GenericValueMsg msg = new GenericValueMsg(appKey, HEALTH_FAULT_GET).setRspOpCode(HEALTH_FAULT_STATUS);
            byte[] buf = new byte[2];
            EndianUtil.toByte(companyIdEditor.getValue(), buf, 0, buf.length, false);
            msg.setParameters(buf);
            SingletonMgr.getMeshManagerApi().createMeshPdu(targetElementAddr, msg);
        }

        if (v == clearBtn) {
            GenericValueMsg msg = new GenericValueMsg(appKey, unackCb.isChecked() ? HEALTH_FAULT_CLEAR_UNACK : HEALTH_FAULT_CLEAR);
            // Only the acknowledged clear expects a status, so only it locks the UI. Locking for
            // the unacknowledged form would leave the buttons disabled with no reply to re-enable
            // them.
            if (!unackCb.isChecked()) {
                msg.setRspOpCode(HEALTH_FAULT_STATUS);
                enableUI(false);
            }
            byte[] buf = new byte[2];
            EndianUtil.toByte(companyIdEditor.getValue(), buf, 0, buf.length, false);
            msg.setParameters(buf);
            SingletonMgr.getMeshManagerApi().createMeshPdu(targetElementAddr, msg);
        }

        if (v == testBtn) {
            GenericValueMsg msg = new GenericValueMsg(appKey, unackCb.isChecked() ? HEALTH_FAULT_TEST_UNACK : HEALTH_FAULT_TEST);
            if (!unackCb.isChecked()) {
                msg.setRspOpCode(HEALTH_FAULT_STATUS);
                enableUI(false);
            }
            // The test payload is three bytes: the test id at index 0, then the company id in
            // indexes 1-2.
            byte[] buf = new byte[3];
            buf[0] = (byte) (testIdSlider.getValue() & 0xFF);
            EndianUtil.toByte(companyIdEditor.getValue(), buf, 1, 2, false);
            msg.setParameters(buf);
            SingletonMgr.getMeshManagerApi().createMeshPdu(targetElementAddr, msg);
        }
    }

    /**
     * Walks from the network to the node (by targetNodeAddr), the element (by targetElementAddr)
     * and the model (by targetModelId), then returns the key for the first bound app key index.
     * Any missing link or an empty binding list yields null, which onClick turns into the
     * bind-app-key toast.
     */
    private ApplicationKey getAppKey() {
        MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
        if (meshNetwork != null) {
            ProvisionedMeshNode node = meshNetwork.getNode(targetNodeAddr);
            if (node != null) {
                Element element = node.getElements().get(targetElementAddr);
                if (element != null) {
                    MeshModel model = element.getMeshModels().get(targetModelId);
                    if (model != null) {
                        final List<Integer> appKeyIndexes = model.getBoundAppKeyIndexes();
                        if (appKeyIndexes.size() > 0) {
                            return meshNetwork.getAppKey(appKeyIndexes.get(0));
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        super.onMeshMessageReceived(src, meshMessage);
        if (meshMessage instanceof GenericValueRsp) {
            final int opCode = ((GenericValueRsp) meshMessage).getOpCode();
            // Both fault status and current status are accepted. Either one re-enables the buttons
            // and is decoded with the same layout.
            if (opCode == HEALTH_FAULT_STATUS || opCode == HEALTH_CURRENT_STATUS) {
                final GenericValueRsp status = (GenericValueRsp) meshMessage;
                // Button state and text are updated through runOnUiThread rather than directly in
                // this callback.
                runOnUiThread(() -> {
                    enableUI(true);
                    onRxStatus(status);
                });

            }
        }
    }

    private void onRxStatus(GenericValueRsp status) {
        HexStringBuilder sb = new HexStringBuilder();
        byte[] parameters = status.getParameters();
        // Status layout: byte 0 is the test id, bytes 1-2 the company id printed higher index
        // first, and bytes 3 onward one fault code each. For example, {00, 34, 12, 01} shows test
        // id 00, company id 1234 and a fault 01 annotated Battery Low Warning.
        sb.append("Test ID: ").Ox().append(parameters[0]);
        sb.newLine().append("Company ID: ").Ox().append(parameters[2]).append(parameters[1]);
        sb.newLine().append("FaultArray: ");
        if (parameters.length > 3) {
            for (int i = 3; i < parameters.length; i++) {
                // Masking with 0xFF turns the signed byte into 0-255. A byte 0x85 becomes 133 and
                // is labelled vendor specific instead of reaching the negative branch.
                sb.newLine().Ox().append(parameters[i]).comment(getFaultValueInfo(parameters[i] & 0xFF));
            }
        } else {
            sb.append("None");
        }
        resultTv.setText(sb);
    }

    private void enableUI(boolean enable) {
        if (!enable) {
            // Disabling replaces the old result with a not-available message. Enabling leaves the
            // text alone, because onRxStatus writes the new result right after.
            resultTv.setText(R.string.common_not_available);
        }
        getBtn.setEnabled(enable);
        clearBtn.setEnabled(enable);
        testBtn.setEnabled(enable);
    }

    /**
     * Ranges: 0x00-0x32 (0-50) are looked up in the table, 0x33-0x7F are reserved, and 0x80 upward
     * are vendor specific. A code inside the table range without an entry returns Unknown.
     */
    private String getFaultValueInfo(int fault) {
        if (fault < 0) {
            return "Unknown";
        } else if (fault >= 0x00 && fault <= 0x32) {
            String info = faultValues.get(fault);
            return info != null ? info : "Unknown";
        } else if (fault >= 0x33 && fault <= 0x7F) {
            return "Reserved for Future Use";
        } else {
            return "Vendor Specific Warning / Error";
        }
    }

    private void initFaultValueInfo() {
        // Keys are appended in ascending order, which suits SparseArray.append, since it avoids a
        // search-and-insert when each key is larger than all existing ones.
        faultValues.append(0, "No Fault");
        faultValues.append(1, "Battery Low Warning");
        faultValues.append(2, "Battery Low Error");
        faultValues.append(3, "Supply Voltage Too Low Warning");
        faultValues.append(4, "Supply Voltage Too Low Error");
        faultValues.append(5, "Supply Voltage Too High Warning");
        faultValues.append(6, "Supply Voltage Too High Error");
        faultValues.append(7, "Power Supply Interrupted Warning");
        faultValues.append(8, "Power Supply Interrupted Error");
        faultValues.append(9, "No Load Warning");
        faultValues.append(10, "No Load Error");
        faultValues.append(11, "Overload Warning");
        faultValues.append(12, "Overload Error");
        faultValues.append(13, "Overheat Warning");
        faultValues.append(14, "Overheat Error");
        faultValues.append(15, "Condensation Warning");
        faultValues.append(16, "Condensation Error");
        faultValues.append(17, "Vibration Warning");
        faultValues.append(18, "Vibration Error");
        faultValues.append(19, "Configuration Warning");
        faultValues.append(20, "Configuration Error");
        faultValues.append(21, "Element Not Calibrated Warning");
        faultValues.append(22, "Element Not Calibrated Error");
        faultValues.append(23, "Memory Warning");
        faultValues.append(24, "Memory Error");
        faultValues.append(25, "Self-Test Warning");
        faultValues.append(26, "Self-Test Error");
        faultValues.append(27, "Input Too Low Warning");
        faultValues.append(28, "Input Too Low Error");
        faultValues.append(29, "Input Too High Warning");
        faultValues.append(30, "Input Too High Error");
        faultValues.append(31, "Input No Change Warning");
        faultValues.append(32, "Input No Change Error");
        faultValues.append(33, "Actuator Blocked Warning");
        faultValues.append(34, "Actuator Blocked Error");
        faultValues.append(35, "Housing Opened Warning");
        faultValues.append(36, "Housing Opened Error");
        faultValues.append(37, "Tamper Warning");
        faultValues.append(38, "Tamper Error");
        faultValues.append(39, "Device Moved Warning");
        faultValues.append(40, "Device Moved Error");
        faultValues.append(41, "Device Dropped Warning");
        faultValues.append(42, "Device Dropped Error");
        faultValues.append(43, "Overflow Warning");
        faultValues.append(44, "Overflow Error");
        faultValues.append(45, "Empty Warning");
        faultValues.append(46, "Empty Error");
        faultValues.append(47, "Internal Bus Warning");
        faultValues.append(48, "Internal Bus Error");
        faultValues.append(49, "Mechanism Jammed Warning");
        faultValues.append(50, "Mechanism Jammed Error");
    }
}
