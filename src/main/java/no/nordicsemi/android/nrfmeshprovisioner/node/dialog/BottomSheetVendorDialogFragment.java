/*
 * Collects a vendor message in a bottom sheet and sends it through the VendorModelActivity that
 * hosts the sheet. onCreateView inflates the form and gives the send button a click listener built
 * from this fragment and the input views. onCreateViewClick parses the opcode and the parameters
 * with the activity's static helpers and takes the model selected in the activity. It sends the
 * message and closes the sheet only when all three are present.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity;

/**
 * A bottom sheet that composes a vendor message, an opcode and parameters in hex, acknowledged or
 * not, and has the vendor model screen that opened it send it to its model.
 */
public class BottomSheetVendorDialogFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.vendor_model_message, container, false);
        final TextInputEditText opCode = root.findViewById(R.id.op_code);
        final TextInputEditText parameters = root.findViewById(R.id.parameters);
        final TextInputLayout opCodeLayout = root.findViewById(R.id.op_code_layout);
        final TextInputLayout parametersLayout = root.findViewById(R.id.parameters_layout);
        final CheckBox acknowledged = root.findViewById(R.id.acknowledged);
        // The listener receives the fragment and every input view it needs, so the sheet keeps no
        // fields of its own.
        root.findViewById(R.id.action_send).setOnClickListener(new BottomSheetVendorDialogFragmentClickListener(this, opCode, parameters, opCodeLayout, parametersLayout, acknowledged));
        return root;
    }

    void onCreateViewClick(final TextInputEditText opCode, final TextInputEditText parameters,
                           final TextInputLayout opCodeLayout, final TextInputLayout parametersLayout,
                           final CheckBox acknowledged, final View view) {
        // Both fields are parsed before either result is checked. A null from either helper means
        // that input was not accepted.
        final Integer code = VendorModelActivity.parseOpCode(opCode, opCodeLayout);
        final byte[] bytes = VendorModelActivity.parseParameters(parameters, parametersLayout);
        // Throws ClassCastException if the sheet is shown from any other activity.
        final VendorModelActivity activity = (VendorModelActivity) requireActivity();
        final MeshModel model = activity.getSelectedModel();
        // If any of the three is null, nothing is sent and dismiss is not called, so the sheet
        // stays open for the input to be corrected.
        if (code != null && bytes != null && model != null) {
            activity.sendVendorMessage(model, code, bytes, acknowledged.isChecked());
            dismiss();
        }
    }
}
