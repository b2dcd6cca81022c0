/*
 * Connects to the device passed in the launch intent, lets the user start provisioning once the
 * view model has an unprovisioned node, and lists each provisioning and configuration step as it
 * happens. All work goes through ProvisioningViewModel: onCreate connects on a fresh start, the
 * Provision button calls provision() with the latest node, and two LiveData observers update the
 * element count and the step list. When the view model reports provisioning complete, the activity
 * sets a RESULT_OK intent with three flags, and it finishes after the AppKey status arrives.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.provisionerstates.ProvisioningState;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisioningViewModel;

/**
 * Provisions the device the user picked on the main screen (extra "EXTRA_DEVICE") and reports the result to it.
 */
public class ProvisioningActivity extends AppCompatActivity implements Injectable {

    /**
     * onCreate passes this factory to ViewModelProviders to build the view model, so it must be
     * injected before onCreate reaches that step.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    CoordinatorLayout mCoordinatorLayout;
    ProgressBar mProvisioningProgressBar;
    ScrollView container;
    View mCapabilitiesContainer;
    View provisioningStatusContainer;

    private ProvisioningViewModel mViewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesh_provisioning);
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ProvisioningViewModel.class);
        // After recreation savedInstanceState is non-null and the retained view model is reused,
        // so connect runs once per launch and not again on each rotation.
        if (savedInstanceState == null) {
            mViewModel.connect(getIntent().getParcelableExtra("EXTRA_DEVICE"));
        }

        final Button actionProvision = findViewById(R.id.action_provision_device);
        actionProvision.setOnClickListener(v -> {
            // On success the button is disabled so a second tap cannot start another run; when
            // provision() returns false the button stays enabled and a snackbar shows the error.
            if (mViewModel.provision(mViewModel.getUnprovisionedMeshNode().getValue())) {
                actionProvision.setEnabled(false);
            } else {
                Snackbar.make(mCoordinatorLayout, R.string.error_no_unicast_address, Snackbar.LENGTH_LONG).show();
            }
        });
        // Null values are ignored, so the Provision button is only made visible once a node is
        // known; the text shows that node's element count.
        mViewModel.getUnprovisionedMeshNode().observe(this, node -> {
            if (node != null) {
                ((TextView) mCapabilitiesContainer).setText(getString(R.string.element_count, node.getNumberOfElements()));
                actionProvision.setVisibility(View.VISIBLE);
            }
        });
        // updateProvisioningStates rebuilds the whole status text from each emitted list, so the
        // list is expected to hold every state reached so far.
        mViewModel.getProvisioningStates().observe(this, this::updateProvisioningStates);
    }

    /**
     * Lists the states so far, with the progress bar while the run goes on, and keeps the result
     * up to date; the AppKey status ends the run.
     */
    private void updateProvisioningStates(final List<ProvisioningState.States> states) {
        final StringBuilder text = new StringBuilder();
        for (ProvisioningState.States state : states) {
            text.append(getStateName(state)).append('\n');
        }
        ((TextView) provisioningStatusContainer).setText(text.toString().trim());
        // An empty list gives a null last state, which counts as not waiting, so the progress bar
        // stays visible.
        final ProvisioningState.States last = states.isEmpty() ? null : states.get(states.size() - 1);
        // The bar hides while the run sits at capabilities waiting for the tap, or after a
        // failure; for example [INVITE, CAPABILITIES] hides it and [INVITE, CAPABILITIES, START]
        // shows it again.
        final boolean waiting = last == ProvisioningState.States.PROVISIONING_CAPABILITIES || last == ProvisioningState.States.PROVISIONING_FAILED;
        mProvisioningProgressBar.setVisibility(waiting ? View.INVISIBLE : View.VISIBLE);

        // The result is set again on every update after completion, so the composition data and
        // AppKey extras follow those flags as they become true, and a user who leaves early still
        // returns RESULT_OK.
        if (mViewModel.isProvisioningComplete()) {
            final Intent result = new Intent();
            result.putExtra("PROVISIONING_COMPLETED", true);
            result.putExtra("COMPOSITION_DATA_COMPLETED", mViewModel.isCompositionDataReceived());
            result.putExtra("APP_KEY_ADD_COMPLETED", mViewModel.isAppKeyAddCompleted());
            setResult(RESULT_OK, result);
            // Only the AppKey status closes the screen; a run that completes without reaching it
            // stays open with its result already set.
            if (last == ProvisioningState.States.APP_KEY_STATUS_RECEIVED) {
                finish();
            }
        }
    }

    private String getStateName(final ProvisioningState.States state) {
        switch (state) {
            case PROVISIONING_INVITE:
                return getString(R.string.state_provisioning_invite);
            case PROVISIONING_CAPABILITIES:
                return getString(R.string.state_provisioning_capabilities);
            case PROVISIONING_START:
                return getString(R.string.state_provisioning_start);
            case PROVISIONING_DATA_SENT:
                return getString(R.string.state_provisioning_data_sent);
            case PROVISIONING_COMPLETE:
                return getString(R.string.state_provisioning_complete);
            case PROVISIONING_FAILED:
                return getString(R.string.state_provisioning_failed);
            case COMPOSITION_DATA_GET_SENT:
                return getString(R.string.state_composition_data_get_sent);
            case COMPOSITION_DATA_STATUS_RECEIVED:
                return getString(R.string.state_composition_data_status_received);
            case SENDING_APP_KEY_ADD:
                return getString(R.string.state_sending_app_key_add);
            case APP_KEY_STATUS_RECEIVED:
                return getString(R.string.state_app_key_status_received);
            // Any state without a case of its own is shown by its enum constant name rather than
            // by a string resource.
            default:
                return state.name();
        }
    }
}
