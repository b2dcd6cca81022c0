/*
 * Adds a Generic OnOff switch with Read and Set buttons below the shared model configuration
 * cards. Set sends the switch state and the node's sequence number, and Read sends a Get; both go
 * to the selected element with its first bound application key. A returned Generic OnOff Status
 * updates the label and the switch. The buttons go into the base class fields, so the base
 * disables them while a message awaits its answer.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffGet;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffSet;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * Controls a Generic OnOff Server model.
 */
public class GenericOnOffServerActivity extends BaseModelConfigurationActivity {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private TextView mStateView;
    private Switch mOnOffSwitch;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate with a parent attaches the layout to node_controls_container and returns that
        // container, where the views below are found.
        final ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.generic_on_off_controls, findViewById(R.id.node_controls_container));
        mStateView = root.findViewById(R.id.generic_state);
        mOnOffSwitch = root.findViewById(R.id.generic_on_off_switch);
        mActionRead = root.findViewById(R.id.action_read);
        mActionSet = root.findViewById(R.id.action_set);
        mActionRead.setOnClickListener(v -> sendOnOff(false));
        mActionSet.setOnClickListener(v -> sendOnOff(true));
    }

    /**
     * Sends Generic OnOff Set with the switch's state, or Get, to the selected element.
     */
    private void sendOnOff(final boolean set) {
        final ProvisionedMeshNode node = mViewModel.getSelectedMeshNode().getValue();
        final Element element = mViewModel.getSelectedElement().getValue();
        // Without a node, an element or a proxy connection nothing is sent; checkConnectivity
        // shows its own message.
        if (node == null || element == null || !checkConnectivity()) {
            return;
        }
        // A bound application key is needed; without one the base shows a message and nothing is
        // sent.
        final ApplicationKey appKey = getBoundAppKey();
        if (appKey != null) {
            // Set sends the switch's current checked state, not the last state read from the node.
            sendMessage(element.getElementAddress(), set ? new GenericOnOffSet(appKey, mOnOffSwitch.isChecked(), node.getSequenceNumber())
                    : new GenericOnOffGet(appKey));
        }
    }

    @Override
    protected void updateMeshMessage(final MeshMessage meshMessage) {
        // The base call comes first, ending the wait for any message.
        super.updateMeshMessage(meshMessage);
        if (meshMessage instanceof GenericOnOffStatus) {
            final boolean on = ((GenericOnOffStatus) meshMessage).getPresentState();
            mStateView.setText(getString(R.string.generic_state, getString(on ? R.string.generic_on : R.string.generic_off)));
            // Moves the switch to the reported state, so it matches the node after each Read or
            // Set.
            mOnOffSwitch.setChecked(on);
        }
    }
}
