package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ModelConfigurationViewModel;

/**
 * Base of the screens that configure and control the selected model. The model screens put their
 * controls in node_controls_container and receive the messages the nodes send through
 * updateMeshMessage.
 */
public abstract class BaseModelConfigurationActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    protected ModelConfigurationViewModel mViewModel;
    protected CoordinatorLayout mContainer;
    protected View mActionSet;
    protected View mActionRead;
    private ProgressBar mProgressbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_configuration);
        mContainer = findViewById(R.id.container);
        mProgressbar = findViewById(R.id.configuration_progress_bar);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ModelConfigurationViewModel.class);
        mViewModel.getMeshMessage().observe(this, this::updateMeshMessage);
    }

    /**
     * Called with each message a node sends.
     */
    protected void updateMeshMessage(final MeshMessage meshMessage) {
    }

    protected void enableClickableViews() {
        setClickable(true);
    }

    protected void disableClickableViews() {
        setClickable(false);
    }

    private void setClickable(final boolean enabled) {
        if (mActionSet != null) {
            mActionSet.setEnabled(enabled);
        }
        if (mActionRead != null) {
            mActionRead.setEnabled(enabled);
        }
    }

    protected void hideProgressBar() {
        mProgressbar.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns whether a proxy node is connected; if not, tells the user so.
     */
    protected boolean checkConnectivity() {
        final Boolean connected = mViewModel.isConnectedToProxy().getValue();
        if (connected != null && connected) {
            return true;
        }
        mViewModel.displaySnackBar(this, mContainer, getString(R.string.disconnected_network_rationale), Snackbar.LENGTH_LONG);
        return false;
    }

    /**
     * Sends the message to the address over the connected proxy node.
     */
    protected void sendMessage(final int address, @NonNull final MeshMessage meshMessage) {
        SingletonMgr.getMeshManagerApi().createMeshPdu(address, meshMessage);
    }
}
