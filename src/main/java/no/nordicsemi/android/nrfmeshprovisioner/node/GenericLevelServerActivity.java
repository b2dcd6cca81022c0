/*
 * Adds Generic Level controls below the shared model configuration cards. For Set, the seek bar's
 * progress becomes a signed level by subtracting 32768. A received Generic Level Status maps back
 * by adding 32768, so the slider follows the node. The Read and Set buttons are stored in the base
 * class fields, so the base enables and disables them with its other controls.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelGet;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelSet;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * Controls a Generic Level Server model; the slider spans the levels -32768 to 32767.
 */
public class GenericLevelServerActivity extends BaseModelConfigurationActivity {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private TextView mStateView;
    private SeekBar mLevelSeekBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a parent given, inflate attaches the layout to node_controls_container and returns
        // that container, so the lookups below search inside it.
        final ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.generic_level_controls, findViewById(R.id.node_controls_container));
        mStateView = root.findViewById(R.id.generic_state);
        mLevelSeekBar = root.findViewById(R.id.generic_level_seekbar);
        mActionRead = root.findViewById(R.id.action_read);
        mActionSet = root.findViewById(R.id.action_set);
        mActionRead.setOnClickListener(v -> sendLevel(false));
        mActionSet.setOnClickListener(v -> sendLevel(true));
    }

    /**
     * Sends Generic Level Set with the slider's level, or Get, to the selected element.
     */
    private void sendLevel(final boolean set) {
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
            // Progress 0 sends level -32768, 32768 sends 0, and 33768 sends 1000.
            sendMessage(element.getElementAddress(), set ? new GenericLevelSet(appKey, mLevelSeekBar.getProgress() - 32768, node.getSequenceNumber())
                    : new GenericLevelGet(appKey));
        }
    }

    @Override
    protected void updateMeshMessage(final MeshMessage meshMessage) {
        // The base call runs first, so the progress bar and controls are restored for every
        // message.
        super.updateMeshMessage(meshMessage);
        if (meshMessage instanceof GenericLevelStatus) {
            final int level = ((GenericLevelStatus) meshMessage).getPresentLevel();
            mStateView.setText(getString(R.string.generic_state, String.valueOf(level)));
            // This is the inverse of the Set mapping: a present level of -100 puts the slider at
            // 32668.
            mLevelSeekBar.setProgress(level + 32768);
        }
    }
}
