/*
 * Builds the settings view, makes three of its rows open their screens, and fills all four rows
 * from the network LiveData of the shared view model, so the name and counts are rewritten
 * whenever a new network value is emitted.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AppKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.ProvisionersActivity;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel;

/**
 * The network's settings: its name, and its provisioners, network keys and application keys, each
 * opening its screen.
 */
public class SettingsFragment extends Fragment implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        final TextView name = view.findViewById(R.id.network_name);
        final TextView provisioners = view.findViewById(R.id.provisioners);
        final TextView netKeys = view.findViewById(R.id.net_keys);
        final TextView appKeys = view.findViewById(R.id.app_keys);
        // Each tap starts its screen with a plain intent and no extras; the rows do not wait for
        // the network to load before they respond.
        provisioners.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProvisionersActivity.class)));
        netKeys.setOnClickListener(v -> startActivity(new Intent(requireContext(), NetKeysActivity.class)));
        appKeys.setOnClickListener(v -> startActivity(new Intent(requireContext(), AppKeysActivity.class)));

        // Scoped to this fragment, so this instance is created through the injected factory and
        // cleared together with the fragment.
        final SharedViewModel viewModel = new ViewModelProvider(this, mViewModelFactory).get(SharedViewModel.class);
        // Observed with the view's lifecycle, so updates stop when the view is destroyed even if
        // the fragment lives on; a network with two provisioners, one network key and three app
        // keys, for example, fills the summaries with 2, 1 and 3.
        viewModel.getNetworkLiveData().observe(getViewLifecycleOwner(), liveData -> {
            final MeshNetwork network = liveData.getMeshNetwork();
            name.setText(getString(R.string.summary_network_name, network.getMeshName()));
            provisioners.setText(getString(R.string.summary_provisioners, network.getProvisioners().size()));
            netKeys.setText(getString(R.string.summary_net_keys, network.getNetKeys().size()));
            appKeys.setText(getString(R.string.summary_app_keys, network.getAppKeys().size()));
        });
        return view;
    }
}
