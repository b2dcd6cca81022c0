/*
 * Shows a progress indicator while ReconnectViewModel connects; a true connected value sets
 * RESULT_OK and finishes, while a failure or the back button finishes without setting a result.
 */
package no.nordicsemi.android.nrfmeshprovisioner.ble;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.nrfmeshprovisioner.adapter.ExtendedBluetoothDevice;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ReconnectViewModel;

/**
 * Connects to the proxy node the user picked on the main screen (extra "EXTRA_DEVICE"): it ends
 * with RESULT_OK once the node is ready, else with RESULT_CANCELED.
 */
public class ReconnectActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    View mConnectivityProgress;

    private ReconnectViewModel mViewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconnect);
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ReconnectViewModel.class);

        mConnectivityProgress.setVisibility(View.VISIBLE);
        // Only a true value ends the screen; false is ignored, so the screen keeps waiting.
        mViewModel.isConnectedToProxy().observe(this, connected -> {
            if (connected) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Finishes on any emitted value, so the caller receives the default canceled result.
        mViewModel.isConnectionFailed().observe(this, failed -> finish());
        // Connects only on a fresh start, so a rotation does not start a second connection on the
        // retained view model.
        if (savedInstanceState == null) {
            mViewModel.connect(getIntent().getParcelableExtra("EXTRA_DEVICE"));
        }
    }

    @Override
    public void onBackPressed() {
        // Disconnects before leaving so that a connection still in progress is not left open.
        mViewModel.disconnect();
        super.onBackPressed();
    }
}
