/*
 * Adds vendor message controls to the inherited model screen. onCreate inflates them into the node
 * controls container and wires the send button and the bottom-sheet button.
 * _lambda$onCreate$0$VendorModelActivity parses the opcode and parameter fields, then calls
 * sendVendorMessage only when both parse and a model is selected. The static parsers report bad
 * input through the error text of each field's layout. updateMeshMessage adds the opcode and
 * parameters of any vendor status reply to the received-message text.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageStatus;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageUnacked;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.BottomSheetVendorDialogFragment;

/**
 * Sends messages to a vendor model: an opcode and parameters in hex, acknowledged or not, here or
 * from a bottom sheet; the model's answer is shown.
 */
public class VendorModelActivity extends BaseModelConfigurationActivity {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private TextView mReceivedMessage;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; the send path checks it before use.
        final MeshModel model = mViewModel.getSelectedModel().getValue();
        // Because a parent is given, inflate attaches the layout and returns that parent, so the
        // lookups below search the container.
        final ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.vendor_model_controls, findViewById(R.id.node_controls_container));
        final TextInputEditText opCode = root.findViewById(R.id.op_code);
        final TextInputEditText parameters = root.findViewById(R.id.parameters);
        final TextInputLayout opCodeLayout = root.findViewById(R.id.op_code_layout);
        final TextInputLayout parametersLayout = root.findViewById(R.id.parameters_layout);
        final CheckBox acknowledged = root.findViewById(R.id.acknowledged);
        mReceivedMessage = root.findViewById(R.id.received_message);
        mActionSet = root.findViewById(R.id.action_send);
        // The listener receives both fields, their layouts, the model and the checkbox.
        mActionSet.setOnClickListener(new VendorModelActivityOnClickListener(this, opCode, parameters, opCodeLayout, parametersLayout, model, acknowledged));
        mActionRead = root.findViewById(R.id.action_send_from_sheet);
        // The sheet is shown without arguments.
        mActionRead.setOnClickListener(v -> new BottomSheetVendorDialogFragment().show(getSupportFragmentManager(), null));
    }

    void _lambda$onCreate$0$VendorModelActivity(final TextInputEditText opCode, final TextInputEditText parameters,
                                                 final TextInputLayout opCodeLayout, final TextInputLayout parametersLayout,
                                                 final MeshModel model, final CheckBox acknowledged, final View view) {
        // Both fields are parsed before any check, so each layout's error text is updated on the
        // same tap.
        final Integer code = parseOpCode(opCode, opCodeLayout);
        final byte[] bytes = parseParameters(parameters, parametersLayout);
        if (code != null && bytes != null && model != null) {
            sendVendorMessage(model, code, bytes, acknowledged.isChecked());
        }
    }

    /**
     * The view model's current selection, which may be null.
     */
    public MeshModel getSelectedModel() {
        return mViewModel.getSelectedModel().getValue();
    }

    /**
     * Sends the message to the selected element with the model's company identifier and first
     * bound key; an acknowledged one waits for the answer.
     */
    public void sendVendorMessage(@NonNull final MeshModel model, final int opCode, @NonNull final byte[] parameters, final boolean acknowledged) {
        final Element element = mViewModel.getSelectedElement().getValue();
        // Returns silently when no element is selected or the connectivity check fails.
        if (element == null || !checkConnectivity()) {
            return;
        }
        // Without a bound app key nothing is sent.
        final ApplicationKey appKey = getBoundAppKey();
        if (appKey == null) {
            return;
        }
        // A vendor model id carries the company identifier in its upper 16 bits; 0x12340005, for
        // example, gives 0x1234.
        final int companyIdentifier = model.getModelId() >> 16;
        if (acknowledged) {
            // Acknowledged messages go through the inherited sendMessage, while unacknowledged
            // ones go straight to the mesh manager.
            sendMessage(element.getElementAddress(), new VendorModelMessageAcked(appKey, companyIdentifier, opCode, parameters));
        } else {
            SingletonMgr.getMeshManagerApi().createMeshPdu(element.getElementAddress(), new VendorModelMessageUnacked(appKey, companyIdentifier, opCode, parameters));
        }
    }

    @Override
    protected void updateMeshMessage(final MeshMessage meshMessage) {
        // The inherited handling runs first, then vendor status replies add their own text.
        super.updateMeshMessage(meshMessage);
        if (meshMessage instanceof VendorModelMessageStatus) {
            mReceivedMessage.setText(getString(R.string.vendor_received, meshMessage.getOpCode(),
                    MeshParserUtils.bytesToHex(meshMessage.getParameters(), false)));
        }
    }

    /**
     * The vendor opcode (0x00 to 0x3F) in the field; if it is empty or no such opcode, null, with
     * the error shown in its layout.
     */
    public static Integer parseOpCode(final TextInputEditText input, final TextInputLayout layout) {
        // Null text is treated as empty, and surrounding spaces are dropped.
        final String text = input.getText() == null ? "" : input.getText().toString().trim();
        // Accepts one or two hex digits up to 0x3F: "3f" gives 63, "40" (64) is refused, and an
        // empty field fails the pattern.
        if (text.matches("[0-9a-fA-F]{1,2}") && Integer.parseInt(text, 16) <= 0x3F) {
            layout.setError(null);
            return Integer.parseInt(text, 16);
        }
        layout.setError(input.getContext().getString(R.string.error_invalid_op_code));
        return null;
    }

    /**
     * The bytes in the field, given in hex (none if empty); if malformed, null, with the error
     * shown in its layout.
     */
    public static byte[] parseParameters(final TextInputEditText input, final TextInputLayout layout) {
        final String text = input.getText() == null ? "" : input.getText().toString().trim();
        // Requires an even number of hex digits; an empty field matches and yields zero bytes.
        if (!text.matches("([0-9a-fA-F]{2})*")) {
            layout.setError(input.getContext().getString(R.string.error_invalid_hex));
            return null;
        }
        layout.setError(null);
        final byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair becomes one byte: "0AFF" gives 0x0A and (byte) 255, which is -1.
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
