/*
 * Shows and edits one provisioned node. The view model's selected node fills the header and
 * element list and is cached in mNode, which the click handlers, menu items and dialog callbacks
 * read. Config requests go through sendMessage, which shows the progress bar and sends the message
 * to the node's unicast address. The view model's mesh message LiveData then hands the reply to
 * updateMeshMessage, which takes a visible progress bar as the sign that a reply is awaited. Name
 * edits change mNode in place and reach the mesh network through updateNode, without sending any
 * message.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigDefaultTtlGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigDefaultTtlSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigDefaultTtlStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetworkTransmitSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNodeReset;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNodeResetStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigProxyGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigProxySet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigProxyStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigRelaySet;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.meshprovisioner.utils.NetworkTransmitSettings;
import no.nordicsemi.android.meshprovisioner.utils.RelaySettings;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.adapter.ElementAdapter;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.BottomSheetDetailsDialogFragment;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentElementName;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentNetworkTransmitSettings;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentNodeName;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogRelayRetransmitSettings;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs.DialogFragmentTtl;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeConfigurationViewModel;

/**
 * Configures the node selected on the main screen: its composition, default TTL, GATT proxy state,
 * names, network transmit and relay settings and keys; resets it; opens a model's screen. Tapping
 * the node's name shows its details in a bottom sheet.
 */
public class NodeConfigurationActivity extends AppCompatActivity implements Injectable, HasSupportFragmentInjector,
        ElementAdapter.OnItemClickListener,
        DialogFragmentTtl.DialogFragmentTtlListener,
        DialogFragmentNodeName.DialogFragmentNodeNameListener,
        DialogFragmentElementName.DialogFragmentElementNameListener,
        DialogFragmentNetworkTransmitSettings.DialogFragmentNetworkTransmitSettingsListener,
        DialogRelayRetransmitSettings.DialogFragmentRelaySettingsListener {

    /**
     * Factory used in onCreate to obtain the view model; it is filled by injection.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    /**
     * Returned from supportFragmentInjector so that fragments hosted here can be injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector;

    CoordinatorLayout mContainer;
    Button actionGetCompositionData;
    Button actionGetDefaultTtl;
    Button actionSetDefaultTtl;
    Button actionGetProxyState;
    Button actionSetProxyState;
    Button actionResetNode;
    View mProxyStateCard;
    TextView mProxyStateRationaleSummary;
    RecyclerView mRecyclerViewElements;
    /**
     * Besides showing activity, its visibility is the only flag telling updateMeshMessage that a
     * reply is awaited.
     */
    ProgressBar mProgressbar;

    private NodeConfigurationViewModel mViewModel;
    /**
     * Latest non-null node from the view model; name edits change this object in place before
     * updateNode stores it in the network.
     */
    private ProvisionedMeshNode mNode;
    private ElementAdapter mElementAdapter;
    private TextView mNodeName;
    private TextView mUnicastAddress;
    private TextView mDefaultTtl;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_configuration);
        ButterKnife.bind(this);
        mNodeName = findViewById(R.id.node_name);
        mUnicastAddress = findViewById(R.id.unicast);
        mDefaultTtl = findViewById(R.id.default_ttl);
        // The injected factory builds the view model, scoped to this activity.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(NodeConfigurationViewModel.class);

        mElementAdapter = new ElementAdapter(this);
        mRecyclerViewElements.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewElements.setAdapter(mElementAdapter);

        // A null node is skipped, so the last node stays on screen; each new node replaces mNode,
        // the header and the element list.
        mViewModel.getSelectedMeshNode().observe(this, node -> {
            if (node == null) {
                return;
            }
            mNode = node;
            mNodeName.setText(node.getNodeName());
            mUnicastAddress.setText(MeshAddress.formatAddress(node.getUnicastAddress(), true));
            // The element map's values are copied into a new list, so the adapter gets its own
            // list.
            mElementAdapter.setElements(new ArrayList<>(node.getElements().values()));
        });
        // Every message the view model publishes passes through updateMeshMessage, which decides
        // whether this screen is waiting for it.
        mViewModel.getMeshMessage().observe(this, this::updateMeshMessage);

        // The bottom sheet is shown without arguments.
        mNodeName.setOnClickListener(v -> new BottomSheetDetailsDialogFragment().show(getSupportFragmentManager(), null));
        actionGetCompositionData.setOnClickListener(v -> sendMessage(new ConfigCompositionDataGet()));
        actionGetDefaultTtl.setOnClickListener(v -> sendMessage(new ConfigDefaultTtlGet()));
        // The TTL dialog opens at the node's known TTL, or at 0 when none is known; the chosen
        // value comes back through setTtl. The handler relies on mNode having been set by the
        // observer.
        actionSetDefaultTtl.setOnClickListener(v ->
                DialogFragmentTtl.newInstance(mNode.getTtl() != null ? mNode.getTtl() : 0).show(getSupportFragmentManager(), null));
        actionGetProxyState.setOnClickListener(v -> sendMessage(new ConfigProxyGet()));
        // Toggles the proxy: it sends 0 when the node's proxy feature reads 1, and 1 otherwise,
        // including when features are unknown.
        actionSetProxyState.setOnClickListener(v -> sendMessage(new ConfigProxySet(isProxyEnabled() ? 0 : 1)));
        // A ConfigNodeResetStatus reply closes this screen in updateMeshMessage.
        actionResetNode.setOnClickListener(v -> sendMessage(new ConfigNodeReset()));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mDispatchingAndroidInjector;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.node_configuration, menu);
        return true;
    }

    /**
     * Handled items return true; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_node_name) {
            // The dialog starts with the current name, and the result arrives in
            // onNodeNameUpdated.
            DialogFragmentNodeName.newInstance(mNode.getNodeName()).show(getSupportFragmentManager(), null);
        } else if (id == R.id.action_node_details) {
            startActivity(new Intent(this, NodeDetailsActivity.class));
        } else if (id == R.id.action_app_keys) {
            startActivity(new Intent(this, AddAppKeysActivity.class));
        } else if (id == R.id.action_net_keys) {
            startActivity(new Intent(this, AddNetKeysActivity.class));
        } else if (id == R.id.action_network_transmit) {
            // Settings may be unknown, and the dialog then starts at count 0 and interval steps 0;
            // the entered values come back in onNetworkTransmitSettingsEntered.
            final NetworkTransmitSettings settings = mNode.getNetworkTransmitSettings();
            DialogFragmentNetworkTransmitSettings.newInstance(settings == null ? 0 : settings.getNetworkTransmitCount(),
                    settings == null ? 0 : settings.getNetworkIntervalSteps()).show(getSupportFragmentManager(), null);
        } else if (id == R.id.action_relay) {
            // Unknown relay settings open the dialog with state, count and steps all 0; the result
            // comes back in onRelayRetransmitSettingsEntered.
            final RelaySettings settings = mNode.getRelaySettings();
            DialogRelayRetransmitSettings.newInstance(settings == null ? 0 : settings.getRelayState(),
                    settings == null ? 0 : settings.getRelayTransmitCount(),
                    settings == null ? 0 : settings.getRelayIntervalSteps()).show(getSupportFragmentManager(), null);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * True only when features are known and proxy reads 1; unknown features give false, so the
     * toggle then sends 1.
     */
    private boolean isProxyEnabled() {
        return mNode.getNodeFeatures() != null && mNode.getNodeFeatures().getProxy() == 1;
    }

    private void sendMessage(@NonNull final MeshMessage message) {
        // Made visible before sending, because updateMeshMessage only accepts a reply while the
        // bar is shown.
        mProgressbar.setVisibility(View.VISIBLE);
        SingletonMgr.getMeshManagerApi().createMeshPdu(mNode.getUnicastAddress(), message);
    }

    /**
     * Shows the answer to the request this screen waits for; messages that come while it waits
     * for none are someone else's.
     */
    private void updateMeshMessage(final MeshMessage meshMessage) {
        // Any non-null message that arrives during the wait ends it, even a message of a type
        // handled nowhere below.
        if (meshMessage == null || mProgressbar.getVisibility() != View.VISIBLE) {
            return;
        }
        mProgressbar.setVisibility(View.INVISIBLE);
        if (meshMessage instanceof ConfigDefaultTtlStatus) {
            // The TTL from the status fills the placeholder of the summary string.
            mDefaultTtl.setText(getString(R.string.default_ttl_summary, ((ConfigDefaultTtlStatus) meshMessage).getTtl()));
        } else if (meshMessage instanceof ConfigProxyStatus) {
            // State 1 shows the enabled text and any other value the disabled text.
            mProxyStateRationaleSummary.setText(((ConfigProxyStatus) meshMessage).getState() == 1
                    ? R.string.proxy_state_enabled : R.string.proxy_state_disabled);
        } else if (meshMessage instanceof ConfigNodeResetStatus) {
            // After the node confirms the reset, this screen closes.
            finish();
        }
    }

    @Override
    public void onElementClicked(@NonNull final Element element) {
        // The element's address travels with the dialog and returns in onElementNameUpdated, where
        // it selects the element to rename.
        DialogFragmentElementName.newInstance(element.getElementAddress(), element.getName()).show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the screen of the model's kind, by its model identifier.
     */
    @Override
    public void onModelClicked(@NonNull final Element element, @NonNull final MeshModel model) {
        // The selection is recorded in the view model first; the Intent below carries no extras.
        mViewModel.setSelectedModel(element, model);
        final Class<?> screen;
        // These are the Bluetooth Mesh SIG model identifiers for Configuration Server,
        // Configuration Client, Generic OnOff Server, Generic Level Server and Light HSL Server.
        switch (model.getModelId()) {
            case 0x0000:
                screen = ConfigurationServerActivity.class;
                break;
            case 0x0001:
                screen = ConfigurationClientActivity.class;
                break;
            case 0x1000:
                screen = GenericOnOffServerActivity.class;
                break;
            case 0x1002:
                screen = GenericLevelServerActivity.class;
                break;
            case 0x1307:
                screen = LightHslServerActivity.class;
                break;
            default:
                // Other identifiers open the vendor screen when MeshParserUtils classes them as
                // vendor models, and the general model screen otherwise.
                screen = MeshParserUtils.isVendorModel(model.getModelId()) ? VendorModelActivity.class : ModelConfigurationActivity.class;
        }
        startActivity(new Intent(this, screen));
    }

    @Override
    public void setTtl(final int ttl) {
        // Callback of the TTL dialog; the node's ConfigDefaultTtlStatus reply then updates the TTL
        // summary.
        sendMessage(new ConfigDefaultTtlSet(ttl));
    }

    @Override
    public void onNodeNameUpdated(@NonNull final String nodeName) {
        // The rename is applied locally only; no message goes to the node.
        mNode.setNodeName(nodeName);
        updateNode();
    }

    @Override
    public void onElementNameUpdated(final int elementAddress, @NonNull final String elementName) {
        // The address must be a key in the node's element map, which the dialog guarantees by
        // passing back the clicked element's address.
        mNode.getElements().get(elementAddress).setName(elementName);
        updateNode();
    }

    /**
     * Writes mNode into the mesh network, then redraws the name and element list from mNode.
     */
    private void updateNode() {
        final MeshNetwork network = mViewModel.getNetworkLiveData().getMeshNetwork();
        network.updateNode(mNode);
        mNodeName.setText(mNode.getNodeName());
        mElementAdapter.setElements(new ArrayList<>(mNode.getElements().values()));
    }

    @Override
    public void onNetworkTransmitSettingsEntered(final int transmitCount, final int intervalSteps) {
        // Callback of the network transmit dialog; the values go to the node unchanged.
        sendMessage(new ConfigNetworkTransmitSet(transmitCount, intervalSteps));
    }

    @Override
    public void onRelayRetransmitSettingsEntered(final int relay, final int retransmitCount, final int retransmitIntervalSteps) {
        // Callback of the relay dialog; state, count and interval steps go to the node in that
        // order.
        sendMessage(new ConfigRelaySet(relay, retransmitCount, retransmitIntervalSteps));
    }
}
