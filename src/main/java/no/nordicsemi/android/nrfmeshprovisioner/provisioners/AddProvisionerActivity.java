package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import android.os.Bundle;
import android.view.View;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddProvisionerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditProvisionerViewModel;

/**
 * Adds a provisioner: a new one without ranges or address, whose name, address, TTL and ranges are
 * set as on the edit screen before it is added.
 */
public class AddProvisionerActivity extends EditProvisionerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_add_provisioner);
        final View add = findViewById(R.id.action_add);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> {
            ((AddProvisionerViewModel) mViewModel).addProvisioner();
            finish();
        });
    }

    @Override
    Class<? extends EditProvisionerViewModel> viewModelClass() {
        return AddProvisionerViewModel.class;
    }
}
