/*
 * Edits a model's publication in fields kept on the activity, then sends them all in one message.
 * onCreate seeds the fields from the selected model's existing publication, or, if there is none,
 * takes only the model's first bound app key. Each edit, whether from a dialog callback, the key
 * selector or a seek bar, updates one field and redraws every label through showSettings.
 * applyPublication checks the proxy connection and the address, then builds the message from the
 * selected node, element and model. The mesh message observer closes the screen on success or
 * shows the status name.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector.MeshAppKeySelectorDialog;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationStatus;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.transport.PublicationSettings;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentPubRetransmitIntervalSteps;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentPublicationSteps;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentPublishAddress;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentPublishTtl;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.DialogFragmentRetransmitCount;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.PublicationViewModel;

/**
 * Sets a model's publication: address, application key, TTL, friendship credentials, period and
 * retransmissions. Apply sends Config Model Publication Set; the screen closes once the node
 * reports it set.
 */
public class PublicationSettingsActivity extends AppCompatActivity implements Injectable,
        DialogFragmentPublishAddress.DialogFragmentPublishAddressListener,
        DialogFragmentPublishTtl.DialogFragmentPublishTtlListener,
        DialogFragmentPublicationSteps.DialogFragmentPublicationStepsListener,
        DialogFragmentRetransmitCount.DialogFragmentRetransmitCountListener,
        DialogFragmentPubRetransmitIntervalSteps.DialogFragmentPubRetransmitIntervalStepsListener {

    /**
     * Labels indexed by mPublicationResolution, so that value must stay between 0 and 3.
     */
    private static final String[] RESOLUTIONS = {"100 ms", "1 s", "10 s", "10 min"};

    /**
     * Factory used in onCreate to obtain the view model; it is filled by injection.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    CoordinatorLayout mContainer;
    TextView mPublishAddressView;
    TextView mRetransmitCountView;
    TextView mRetransmitInterval;
    TextView mAppKeyView;
    TextView mPublishTtlView;
    Switch mActionFriendshipCredentialSwitch;
    SeekBar mRetransmissionCountSeekBar;
    SeekBar mRetransmitIntervalSeekBar;
    SeekBar mPublicationIntervalSeekBar;
    TextView mPublicationInterval;
    ExtendedFloatingActionButton fabApply;

    private PublicationViewModel mViewModel;
    private int mPublishAddress;
    private int mAppKeyIndex;
    /**
     * 0xFF is shown as the default TTL; a model without a publication keeps this value.
     */
    private int mPublishTtl = 0xFF;
    private int mPublicationSteps;
    private int mPublicationResolution;
    private int mRetransmitCount;
    private int mRetransmitIntervalSteps;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication_settings);
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PublicationViewModel.class);

        final MeshModel model = mViewModel.getSelectedModel().getValue();
        // Without a model, or without publication settings, every field keeps its initial value.
        final PublicationSettings settings = model == null ? null : model.getPublicationSettings();
        if (settings != null) {
            mPublishAddress = settings.getPublishAddress();
            mAppKeyIndex = settings.getAppKeyIndex();
            mActionFriendshipCredentialSwitch.setChecked(settings.getCredentialFlag());
            mPublishTtl = settings.getPublishTtl();
            mPublicationSteps = settings.getPublicationSteps();
            mPublicationResolution = settings.getPublicationResolution();
            mRetransmitCount = settings.getPublishRetransmitCount();
            mRetransmitIntervalSteps = settings.getPublishRetransmitIntervalSteps();
        } else if (model != null && !model.getBoundAppKeyIndexes().isEmpty()) {
            // A model with no publication but with bound keys starts on its first bound key index.
            mAppKeyIndex = model.getBoundAppKeyIndexes().get(0);
        }
        // Progress is set before the listeners are attached, so these calls do not fire them, and
        // showSettings runs explicitly instead.
        mPublicationIntervalSeekBar.setProgress(mPublicationResolution);
        mRetransmissionCountSeekBar.setProgress(mRetransmitCount);
        mRetransmitIntervalSeekBar.setProgress(mRetransmitIntervalSteps);
        showSettings();

        mPublishAddressView.setOnClickListener(v -> DialogFragmentPublishAddress.newInstance(mPublishAddress).show(getSupportFragmentManager(), null));
        // Offers the network's app keys; picking one stores its index and redraws the labels.
        mAppKeyView.setOnClickListener(v -> new MeshAppKeySelectorDialog()
                .setKeyList(mViewModel.getNetworkLiveData().getMeshNetwork().getAppKeys())
                .setItemClickListener((index, key) -> {
                    mAppKeyIndex = key.getKeyIndex();
                    showSettings();
                }).show(this));
        mPublishTtlView.setOnClickListener(v -> DialogFragmentPublishTtl.newInstance(mPublishTtl).show(getSupportFragmentManager(), null));
        mPublicationInterval.setOnClickListener(v -> DialogFragmentPublicationSteps.newInstance(mPublicationSteps).show(getSupportFragmentManager(), null));
        mRetransmitCountView.setOnClickListener(v -> DialogFragmentRetransmitCount.newInstance(mRetransmitCount).show(getSupportFragmentManager(), null));
        mRetransmitInterval.setOnClickListener(v -> DialogFragmentPubRetransmitIntervalSteps.newInstance(mRetransmitIntervalSteps).show(getSupportFragmentManager(), null));
        // Each seek bar writes its own field and redraws; these three bars hold the resolution,
        // the retransmit count and the interval steps.
        mPublicationIntervalSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                mPublicationResolution = progress;
                showSettings();
            }
        });
        mRetransmissionCountSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                mRetransmitCount = progress;
                showSettings();
            }
        });
        mRetransmitIntervalSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                mRetransmitIntervalSteps = progress;
                showSettings();
            }
        });
        fabApply.setOnClickListener(v -> applyPublication());

        // Read before observing, so the value the LiveData replays on registration is ignored and
        // only a newer message reacts; the comparison is by reference.
        final MeshMessage earlier = mViewModel.getMeshMessage().getValue();
        mViewModel.getMeshMessage().observe(this, meshMessage -> {
            if (meshMessage != earlier && meshMessage instanceof ConfigModelPublicationStatus) {
                final ConfigModelPublicationStatus status = (ConfigModelPublicationStatus) meshMessage;
                // Success closes the screen; a failure keeps it open and shows the status code's
                // name.
                if (status.isSuccessful()) {
                    finish();
                } else {
                    Snackbar.make(mContainer, status.getStatusCodeName(), Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    private void showSettings() {
        mPublishAddressView.setText(MeshAddress.isUnassignedAddress(mPublishAddress) ? getString(R.string.no_publication)
                : MeshAddress.formatAddress(mPublishAddress, true));
        // An index with no matching network key is shown as the bare number.
        final ApplicationKey key = mViewModel.getNetworkLiveData().getMeshNetwork().getAppKey(mAppKeyIndex);
        mAppKeyView.setText(getString(R.string.publication_app_key, key == null ? String.valueOf(mAppKeyIndex) : key.getName()));
        mPublishTtlView.setText(getString(R.string.publication_ttl, mPublishTtl == 0xFF ? getString(R.string.ttl_default) : String.valueOf(mPublishTtl)));
        // With 5 steps at resolution 1, for example, the label receives 5 and "1 s".
        mPublicationInterval.setText(getString(R.string.publication_interval, mPublicationSteps, RESOLUTIONS[mPublicationResolution]));
        mRetransmitCountView.setText(String.valueOf(mRetransmitCount));
        // The interval is shown as (steps + 1) × 50; 3 steps give 200.
        mRetransmitInterval.setText(getString(R.string.retransmit_interval, (mRetransmitIntervalSteps + 1) * 50));
    }

    private void applyPublication() {
        final ProvisionedMeshNode node = mViewModel.getSelectedMeshNode().getValue();
        final Element element = mViewModel.getSelectedElement().getValue();
        final MeshModel model = mViewModel.getSelectedModel().getValue();
        // A null value counts as not connected.
        final Boolean connected = mViewModel.isConnectedToProxy().getValue();
        if (connected == null || !connected) {
            Snackbar.make(mContainer, R.string.disconnected_network_rationale, Snackbar.LENGTH_LONG).show();
        } else if (MeshAddress.isUnassignedAddress(mPublishAddress)) {
            Snackbar.make(mContainer, R.string.error_invalid_address, Snackbar.LENGTH_LONG).show();
        } else if (node != null && element != null && model != null) {
            // The message is addressed to the node's unicast address and carries the element
            // address and model id inside it.
            SingletonMgr.getMeshManagerApi().createMeshPdu(node.getUnicastAddress(), new ConfigModelPublicationSet(element.getElementAddress(),
                    mPublishAddress, mAppKeyIndex, mActionFriendshipCredentialSwitch.isChecked(), mPublishTtl,
                    mPublicationSteps, mPublicationResolution, mRetransmitCount, mRetransmitIntervalSteps, model.getModelId()));
        }
    }

    @Override
    public void setPublishAddress(final int address) {
        mPublishAddress = address;
        showSettings();
    }

    @Override
    public void setPublishTtl(final int ttl) {
        mPublishTtl = ttl;
        showSettings();
    }

    @Override
    public void setPublicationSteps(final int steps) {
        mPublicationSteps = steps;
        showSettings();
    }

    @Override
    public void setRetransmitCount(final int count) {
        mRetransmitCount = count;
        // Keeps the bar in step with the dialog; if the value changes, the bar's listener fires,
        // stores the same count and redraws once more.
        mRetransmissionCountSeekBar.setProgress(count);
        showSettings();
    }

    @Override
    public void setRetransmitIntervalSteps(final int steps) {
        mRetransmitIntervalSteps = steps;
        // Moves the seek bar to match, which can fire its listener with the same value.
        mRetransmitIntervalSeekBar.setProgress(steps);
        showSettings();
    }

    /**
     * Empty touch callbacks, so each bar's anonymous subclass needs to override only
     * onProgressChanged.
     */
    private abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
        }
    }
}
