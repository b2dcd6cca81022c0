/*
 * Fetches its view model through the injected factory, using viewModelClass so that
 * AddProvisionerActivity can swap in its own type. It wires each summary row to a dialog seeded
 * from the current provisioner. Each dialog reports back through the listener methods at the
 * bottom, which forward to the view model. The network live data observer then rewrites all three
 * summaries from whatever provisioner the view model returns.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs.DialogFragmentProvisionerAddress;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs.DialogFragmentProvisionerName;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs.DialogFragmentTtl;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditProvisionerViewModel;

/**
 * Edits the name, unicast address and TTL of the provisioner selected in the list, and opens its
 * ranges.
 */
public class EditProvisionerActivity extends AppCompatActivity implements Injectable,
        DialogFragmentProvisionerName.DialogFragmentProvisionerNameListener,
        DialogFragmentProvisionerAddress.DialogFragmentProvisionerAddressListener,
        DialogFragmentTtl.DialogFragmentTtlListener {

    /**
     * This is supplied by injection and must be in place before onCreate fetches the view model.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    EditProvisionerViewModel mViewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_provisioner);
        // Subclasses set their own title after calling super.onCreate, so theirs replaces this
        // one.
        setTitle(R.string.title_edit_provisioner);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(viewModelClass());

        final TextView name = findViewById(R.id.provisioner_name);
        final TextView unicast = findViewById(R.id.provisioner_unicast);
        final TextView ttl = findViewById(R.id.provisioner_ttl);
        // Each dialog is seeded from the provisioner's value at tap time, not from the summary
        // text.
        name.setOnClickListener(v -> DialogFragmentProvisionerName.newInstance(mViewModel.getProvisioner().getProvisionerName())
                .show(getSupportFragmentManager(), null));
        unicast.setOnClickListener(v -> DialogFragmentProvisionerAddress.newInstance(mViewModel.getProvisioner().getProvisionerAddress())
                .show(getSupportFragmentManager(), null));
        ttl.setOnClickListener(v -> DialogFragmentTtl.newInstance(mViewModel.getProvisioner().getGlobalTtl())
                .show(getSupportFragmentManager(), null));
        findViewById(R.id.provisioner_ranges).setOnClickListener(v -> startActivity(new Intent(this, RangesActivity.class)));
        // The liveData argument is ignored; the provisioner is fetched again on each change, so
        // the summaries follow whatever provisioner the view model returns at that moment.
        mViewModel.getNetworkLiveData().observe(this, liveData -> {
            final Provisioner provisioner = mViewModel.getProvisioner();
            name.setText(getString(R.string.summary_name, provisioner.getProvisionerName()));
            unicast.setText(address(this, provisioner));
            ttl.setText(getString(R.string.summary_ttl, provisioner.getGlobalTtl()));
        });
    }

    Class<? extends EditProvisionerViewModel> viewModelClass() {
        return EditProvisionerViewModel.class;
    }

    /**
     * A null address yields the unassigned text instead of a formatted number;
     * ProvisionersActivity uses this same method for its list rows.
     */
    static String address(final Context context, final Provisioner provisioner) {
        final Integer address = provisioner.getProvisionerAddress();
        return address == null ? context.getString(R.string.summary_unassigned_address)
                : context.getString(R.string.summary_unicast_address, address);
    }

    @Override
    public void setProvisionerName(@NonNull final String name) {
        mViewModel.setName(name);
    }

    /**
     * The view model's boolean goes straight back to the address dialog, which sets an
     * outside-ranges error when it is false.
     */
    @Override
    public boolean setProvisionerAddress(final int address) {
        return mViewModel.setAddress(address);
    }

    @Override
    public void setTtl(final int ttl) {
        mViewModel.setTtl(ttl);
    }
}
