/*
 * Sets up a recycler view whose adapter shows each provisioner's name with its address text, and
 * refills the list from the mesh network on each live data change. Tapping a row stores that
 * provisioner as selected in the view model and opens the edit screen. The add button opens
 * AddProvisionerActivity instead.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.nrfmeshprovisioner.adapter.TextItemAdapter;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisionersViewModel;

/**
 * Lists the network's provisioners; a tap edits one.
 */
public class ProvisionersActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    Toolbar mToolbar;
    CoordinatorLayout container;
    ScrollView scrollView;
    CardView mProvisionersCard;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provisioners);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(R.string.title_provisioners);
        final ProvisionersViewModel viewModel = new ViewModelProvider(this, mViewModelFactory).get(ProvisionersViewModel.class);

        // The address summary reuses EditProvisionerActivity.address, so a provisioner without an
        // address reads as unassigned here too.
        final TextItemAdapter<Provisioner> adapter = new TextItemAdapter<>(Provisioner::getProvisionerName,
                provisioner -> EditProvisionerActivity.address(this, provisioner), provisioner -> {
            // The selection is stored before the edit screen starts, so it is already in place
            // when that screen reads its provisioner.
            viewModel.setSelectedProvisioner(provisioner);
            startActivity(new Intent(this, EditProvisionerActivity.class));
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.action_add).setOnClickListener(v -> startActivity(new Intent(this, AddProvisionerActivity.class)));
        // Every change replaces the adapter's items with the network's full provisioner list.
        viewModel.getNetworkLiveData().observe(this, liveData -> adapter.setItems(liveData.getMeshNetwork().getProvisioners()));
    }
}
