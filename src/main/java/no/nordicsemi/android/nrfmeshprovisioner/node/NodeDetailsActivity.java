/*
 * Renders a node's details as one formatted string. onCreate observes the selected node and
 * renders again for each non-null node, passing in the current mesh network. describe is public
 * and static and needs only a Context, so it can be called without this activity. keyNames matches
 * the node's key indexes against a network key list to turn them into names.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;
import com.ralmetro.ble.gr.toolbox.common.sig.CompanyIdentifiers;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.Features;
import no.nordicsemi.android.meshprovisioner.MeshKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeDetailsViewModel;

/**
 * Shows a node's details: unicast address, device key, UUID, company, features and keys; the node
 * screen's details bottom sheet shows the same.
 */
public class NodeDetailsActivity extends AppCompatActivity implements Injectable {

    /**
     * Factory used in onCreate to obtain the view model; it is filled by injection.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_details);
        setTitle(R.string.title_node_details);
        final NodeDetailsViewModel viewModel = ViewModelProviders.of(this, mViewModelFactory).get(NodeDetailsViewModel.class);
        final TextView details = findViewById(R.id.node_details);
        viewModel.getSelectedMeshNode().observe(this, node -> {
            if (node != null) {
                // The network is read at each update, so key names follow its current state.
                details.setText(describe(this, viewModel.getNetworkLiveData().getMeshNetwork(), node));
            }
        });
    }

    /**
     * Fills the node_details format with ten arguments in a fixed order; a missing device key,
     * company identifier or feature set shows the not-available text instead.
     */
    public static String describe(@NonNull final Context context, @NonNull final MeshNetwork network, @NonNull final ProvisionedMeshNode node) {
        final String notAvailable = context.getString(R.string.common_not_available);
        // Each feature value is used directly as an index into this array; a relay value of 1, for
        // example, shows states[1].
        final String[] states = context.getResources().getStringArray(R.array.feature_states);
        final Features features = node.getNodeFeatures();
        return context.getString(R.string.node_details,
                MeshAddress.formatAddress(node.getUnicastAddress(), true),
                node.getDeviceKey() == null ? notAvailable : MeshParserUtils.bytesToHex(node.getDeviceKey(), false),
                node.getUuid(),
                node.getCompanyIdentifier() == null ? notAvailable : CompanyIdentifiers.get(node.getCompanyIdentifier()),
                features == null ? notAvailable : states[features.getRelay()],
                features == null ? notAvailable : states[features.getProxy()],
                features == null ? notAvailable : states[features.getFriend()],
                features == null ? notAvailable : states[features.getLowPower()],
                keyNames(node.getAddedNetKeys(), network.getNetKeys()),
                keyNames(node.getAddedAppKeys(), network.getAppKeys()));
    }

    /**
     * Returns the names of the network keys whose index appears among the node's keys, in the
     * network list's order, joined by a comma and a space. With network keys 0 "Home" and 1
     * "Lights" and a node holding only index 1, the result is "Lights"; if nothing matches, the
     * result is empty.
     */
    private static String keyNames(final List<NodeKey> nodeKeys, final List<? extends MeshKey> keys) {
        return keys.stream().filter(key -> nodeKeys.stream().anyMatch(nodeKey -> nodeKey.getIndex() == key.getKeyIndex()))
                .map(MeshKey::getName).collect(Collectors.joining(", "));
    }
}
