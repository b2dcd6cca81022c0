/*
 * Shared screen logic for configuring one model of one element on a provisioned node, with the
 * node, element, model and network all read from ModelConfigurationViewModel. Changes to the
 * selected model drive updateConfiguration, which redraws the bound keys, publish address and
 * subscriptions. Each new mesh message drives updateMeshMessage, which subclasses extend for their
 * own status messages. Bind, unbind, publication, subscription and read actions build
 * configuration messages and send them through sendConfigMessage to the node's unicast address,
 * while subclass controls call sendMessage with an element address. sendMessage shows the progress
 * bar and disables the controls, and within this class only updateMeshMessage turns them back on,
 * once a message arrives.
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.HexInputDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshAppKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.AdvancedModelSettingsActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppBind;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppUnbind;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigStatusMessage;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ModelConfigurationViewModel;

/**
 * Base of the screens that configure and control the selected model: its application key
 * bindings, publication and subscriptions. The model screens put their controls in
 * node_controls_container and receive the messages the nodes send through updateMeshMessage.
 */
public abstract class BaseModelConfigurationActivity extends AppCompatActivity implements Injectable {

    /**
     * onCreate passes this to ViewModelProviders, so it must be set before onCreate runs.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    protected ModelConfigurationViewModel mViewModel;
    protected CoordinatorLayout mContainer;
    /**
     * setClickable skips these while they are null; subclasses assign them from the controls they
     * inflate.
     */
    protected View mActionSet;
    protected View mActionRead;
    View mContainerAppKeyBinding;
    Button mActionBindAppKey;
    TextView mAppKeyView;
    TextView mUnbindHint;
    View mContainerPublication;
    Button mActionSetPublication;
    Button mActionClearPublication;
    TextView mPublishAddressView;
    View mContainerSubscribe;
    Button mActionSubscribe;
    TextView mSubscribeAddressView;
    TextView mSubscribeHint;
    /**
     * Its visibility marks a send that awaits an answer: sendMessage shows it, and
     * updateMeshMessage restores the controls only while it is visible.
     */
    ProgressBar mProgressbar;
    SwipeRefreshLayout mSwipe;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_configuration);
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ModelConfigurationViewModel.class);
        // Fires on each change of the selected model, and also with the current value when
        // observation starts, so the cards are filled without a separate call.
        mViewModel.getSelectedModel().observe(this, this::updateConfiguration);
        // The last message of the screen before is no answer to this one.
        final MeshMessage earlier = mViewModel.getMeshMessage().getValue();
        mViewModel.getMeshMessage().observe(this, meshMessage -> {
            // An identity check: only the exact object held when this screen was created is
            // skipped, and any later message, even an equal one, gets through.
            if (meshMessage != earlier) {
                updateMeshMessage(meshMessage);
            }
        });

        // Binding offers every application key of the network, whether or not it is already bound.
        mActionBindAppKey.setOnClickListener(v -> selectAppKey(mViewModel.getNetworkLiveData().getMeshNetwork().getAppKeys(), this::bindAppKey));
        // Tapping the bound-key list offers only the keys bound now, for unbinding.
        mAppKeyView.setOnClickListener(v -> selectAppKey(getBoundAppKeys(), this::unbindAppKey));
        mActionSetPublication.setOnClickListener(v -> startActivity(new Intent(this, PublicationSettingsActivity.class)));
        mActionClearPublication.setOnClickListener(v -> clearPublication());
        mActionSubscribe.setOnClickListener(v -> subscribe());
        // Tapping the subscription list lets the user pick one address to delete.
        mSubscribeAddressView.setOnClickListener(v -> deleteSubscription());
        // A pull to refresh asks the node for all three parts of the configuration.
        mSwipe.setOnRefreshListener(this::readConfiguration);
    }

    /**
     * Shows the model's bound keys, publication and subscriptions.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.model_configuration, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Hands the node, element and model currently held by the view model to the advanced
        // settings screen; any of them may be null.
        if (item.getItemId() == R.id.action_advanced_settings) {
            AdvancedModelSettingsActivity.start(this, mViewModel.getSelectedMeshNode().getValue(),
                    mViewModel.getSelectedElement().getValue(), mViewModel.getSelectedModel().getValue());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Null models are ignored, so the cards keep what they showed before.
     */
    private void updateConfiguration(final MeshModel model) {
        if (model == null) {
            return;
        }
        final List<ApplicationKey> boundKeys = getBoundAppKeys();
        final StringBuilder keys = new StringBuilder();
        for (ApplicationKey key : boundKeys) {
            // Puts a line break between names but not after the last one: keys named A and B show
            // as A, a line break, then B.
            keys.append(keys.length() == 0 ? "" : "\n").append(key.getName());
        }
        mAppKeyView.setText(boundKeys.isEmpty() ? getString(R.string.no_app_keys_bound) : keys);
        mUnbindHint.setVisibility(boundKeys.isEmpty() ? View.GONE : View.VISIBLE);

        // A model with no publication settings at all shows the no-publication text; otherwise
        // MeshAddress formats the publish address.
        mPublishAddressView.setText(model.getPublicationSettings() == null ? getString(R.string.no_publication)
                : MeshAddress.formatAddress(model.getPublicationSettings().getPublishAddress(), true));

        final StringBuilder addresses = new StringBuilder();
        for (int address : model.getSubscribedAddresses()) {
            addresses.append(addresses.length() == 0 ? "" : "\n").append(MeshAddress.formatAddress(address, true));
        }
        mSubscribeAddressView.setText(addresses.length() == 0 ? getString(R.string.no_subscriptions) : addresses);
        // The delete hint shows only when at least one address is listed.
        mSubscribeHint.setVisibility(addresses.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps the model's bound key indexes to the network's keys, skipping any index the network has
     * no key for; with no selected model the list is empty.
     */
    private List<ApplicationKey> getBoundAppKeys() {
        final List<ApplicationKey> keys = new ArrayList<>();
        final MeshModel model = mViewModel.getSelectedModel().getValue();
        final MeshNetwork network = mViewModel.getNetworkLiveData().getMeshNetwork();
        if (model != null) {
            for (int index : model.getBoundAppKeyIndexes()) {
                final ApplicationKey key = network.getAppKey(index);
                if (key != null) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /**
     * Lets selectAppKey run either bindAppKey or unbindAppKey on the picked key.
     */
    private interface AppKeyAction {
        void run(Element element, MeshModel model, ApplicationKey key);
    }

    private void selectAppKey(final List<ApplicationKey> keys, final AppKeyAction action) {
        new MeshAppKeySelectorDialog().setKeyList(keys).setItemClickListener((index, key) -> {
            // Element and model are read when a key is picked, not when the dialog opens; if
            // either is null by then, the pick does nothing.
            final Element element = mViewModel.getSelectedElement().getValue();
            final MeshModel model = mViewModel.getSelectedModel().getValue();
            if (element != null && model != null) {
                action.run(element, model, key);
            }
        }).show(this);
    }

    /**
     * Binds the key by its index, not by its bytes, to the model on this element.
     */
    private void bindAppKey(final Element element, final MeshModel model, final ApplicationKey key) {
        sendConfigMessage(new ConfigModelAppBind(element.getElementAddress(), model.getModelId(), key.getKeyIndex()));
    }

    private void unbindAppKey(final Element element, final MeshModel model, final ApplicationKey key) {
        sendConfigMessage(new ConfigModelAppUnbind(element.getElementAddress(), model.getModelId(), key.getKeyIndex()));
    }

    /**
     * Sets the publication to the unassigned address, which the node takes as no publication.
     */
    private void clearPublication() {
        final Element element = mViewModel.getSelectedElement().getValue();
        final MeshModel model = mViewModel.getSelectedModel().getValue();
        if (element != null && model != null) {
            sendConfigMessage(new ConfigModelPublicationSet(element.getElementAddress(), 0x0000, 0, false, 0, 0, 0, 0, 0, model.getModelId()));
        }
    }

    /**
     * Asks for a group address as four hex digits and, on confirm, sends Config Model Subscription
     * Add for the selected element and model.
     */
    private void subscribe() {
        final HexInputDialog dialog = new HexInputDialog(this)
                .setTitle(getString(R.string.action_subscribe_address))
                .setCaption(getString(R.string.mesh_subscription_address))
                .setRequireLength(4);
        dialog.setPositiveButton(getString(R.string.common_sure), (d, which) -> {
            // The text is read as base 16, so C001 gives 49153.
            final int address = Integer.parseInt(dialog.getValueEd().getText().toString(), 16);
            // Only 0xC000 through 0xFFFE pass; for example, 0x0001 and 0xFFFF fail this check.
            if (address < 0xC000 || address == 0xFFFF) {
                throw new IllegalArgumentException(getString(R.string.error_subscription_address));
            }
            final Element element = mViewModel.getSelectedElement().getValue();
            final MeshModel model = mViewModel.getSelectedModel().getValue();
            if (element != null && model != null) {
                sendConfigMessage(new ConfigModelSubscriptionAdd(element.getElementAddress(), address, model.getModelId()));
            }
        }).setNegativeButton(getString(R.string.common_cancel), null).show();
    }

    private void deleteSubscription() {
        final Element element = mViewModel.getSelectedElement().getValue();
        final MeshModel model = mViewModel.getSelectedModel().getValue();
        // With no selection or nothing subscribed, returns without showing a dialog.
        if (element == null || model == null || model.getSubscribedAddresses().isEmpty()) {
            return;
        }
        // A copy, so the index the dialog reports still matches the addresses shown even if the
        // model's set changes while the dialog is open.
        final List<Integer> addresses = new ArrayList<>(model.getSubscribedAddresses());
        final String[] items = new String[addresses.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = MeshAddress.formatAddress(addresses.get(i), true);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_delete_subscription)
                .setItems(items, (d, which) -> sendConfigMessage(
                        new ConfigModelSubscriptionDelete(element.getElementAddress(), addresses.get(which), model.getModelId())))
                .show();
    }

    /**
     * Reads the model's bindings, publication and subscriptions from the node again.
     */
    private void readConfiguration() {
        final Element element = mViewModel.getSelectedElement().getValue();
        final MeshModel model = mViewModel.getSelectedModel().getValue();
        if (element == null || model == null || !checkConnectivity()) {
            // Stops the refresh spinner, which would otherwise keep spinning until some other
            // message arrived.
            mSwipe.setRefreshing(false);
            return;
        }
        // Each of the three sends goes through sendConfigMessage, which checks the node and the
        // connection again.
        sendConfigMessage(new ConfigModelAppGet(element.getElementAddress(), model.getModelId()));
        sendConfigMessage(new ConfigModelPublicationGet(element.getElementAddress(), model.getModelId()));
        sendConfigMessage(new ConfigModelSubscriptionGet(element.getElementAddress(), model.getModelId()));
    }

    /**
     * Sends a configuration message to the node's configuration server.
     */
    private void sendConfigMessage(final MeshMessage meshMessage) {
        // Configuration messages go to the node's unicast address, while the element address
        // travels inside the message.
        final ProvisionedMeshNode node = mViewModel.getSelectedMeshNode().getValue();
        if (node != null && checkConnectivity()) {
            sendMessage(node.getUnicastAddress(), meshMessage);
        }
    }

    /**
     * Called with each message a node sends. Ends the wait for an answer; a configuration status
     * that is no success is shown.
     */
    protected void updateMeshMessage(final MeshMessage meshMessage) {
        // Only failed configuration statuses are shown; other messages pass here without a notice.
        if (meshMessage instanceof ConfigStatusMessage && !((ConfigStatusMessage) meshMessage).isSuccessful()) {
            mViewModel.displaySnackBar(this, mContainer, ((ConfigStatusMessage) meshMessage).getStatusCodeName(), Snackbar.LENGTH_LONG);
        }
        // Any message ends a pull to refresh.
        mSwipe.setRefreshing(false);
        // A visible progress bar means a send is pending, and only then are the controls
        // re-enabled.
        if (mProgressbar.getVisibility() == View.VISIBLE) {
            hideProgressBar();
            enableClickableViews();
        }
    }

    /**
     * Returns the first application key bound to the selected model; without one it tells the user
     * so and returns null.
     */
    protected ApplicationKey getBoundAppKey() {
        // When several keys are bound, the first in the model's index order is used.
        final List<ApplicationKey> keys = getBoundAppKeys();
        if (keys.isEmpty()) {
            mViewModel.displaySnackBar(this, mContainer, getString(R.string.error_no_app_keys_bound), Snackbar.LENGTH_LONG);
            return null;
        }
        return keys.get(0);
    }

    protected void enableClickableViews() {
        setClickable(true);
    }

    protected void disableClickableViews() {
        setClickable(false);
    }

    /**
     * Turns on or off each control that could start another send, including the subclass Set and
     * Read buttons when they are present.
     */
    private void setClickable(final boolean enabled) {
        if (mActionSet != null) {
            mActionSet.setEnabled(enabled);
        }
        if (mActionRead != null) {
            mActionRead.setEnabled(enabled);
        }
        mActionBindAppKey.setEnabled(enabled);
        mAppKeyView.setEnabled(enabled);
        mActionSetPublication.setEnabled(enabled);
        mActionClearPublication.setEnabled(enabled);
        mActionSubscribe.setEnabled(enabled);
        mSubscribeAddressView.setEnabled(enabled);
        // Disabling the swipe layout keeps a pull to refresh from starting while an answer is
        // awaited.
        mSwipe.setEnabled(enabled);
    }

    protected void hideProgressBar() {
        // Uses INVISIBLE, not GONE, so the bar keeps its space and the layout does not shift.
        mProgressbar.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns whether a proxy node is connected; if not, tells the user so.
     */
    protected boolean checkConnectivity() {
        // The LiveData value can be null before any state is posted, and null counts as
        // disconnected.
        final Boolean connected = mViewModel.isConnectedToProxy().getValue();
        if (connected != null && connected) {
            return true;
        }
        mViewModel.displaySnackBar(this, mContainer, getString(R.string.disconnected_network_rationale), Snackbar.LENGTH_LONG);
        return false;
    }

    /**
     * Sends the message to the address over the connected proxy node and waits for the answer,
     * the controls off meanwhile.
     */
    protected void sendMessage(final int address, @NonNull final MeshMessage meshMessage) {
        // The bar is shown before the PDU is handed over, so an answer that arrives afterwards
        // finds it visible and re-enables the controls.
        mProgressbar.setVisibility(View.VISIBLE);
        disableClickableViews();
        SingletonMgr.getMeshManagerApi().createMeshPdu(address, meshMessage);
    }
}
