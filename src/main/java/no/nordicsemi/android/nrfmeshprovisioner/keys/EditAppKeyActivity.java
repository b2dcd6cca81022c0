/*
 * Reads the network from the view model's live data and, on each emission, looks the key up again
 * by the index in the intent and redraws its four rows. Name and key edits arrive through the two
 * listener callbacks, and the bound-key choice arrives through AddAppKeyActivity.selectNetKey. All
 * three are handed to the view model with the current key object instead of changing the key here.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs.DialogFragmentAddKey;
import no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs.DialogFragmentEditAppKey;
import no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs.DialogFragmentKeyName;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditAppKeyViewModel;

/**
 * Edits the name, the value and the bound network key of the application key whose index the
 * intent holds.
 */
public class EditAppKeyActivity extends AppCompatActivity implements Injectable,
        DialogFragmentKeyName.DialogFragmentKeyNameListener, DialogFragmentAddKey.DialogFragmentAppKeyListener {

    /**
     * Callers put the key index under this name; AppKeysActivity does so when a row is tapped.
     */
    public static final String EXTRA_KEY_INDEX = "EXTRA_KEY_INDEX";

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private EditAppKeyViewModel mViewModel;
    /**
     * Set by the network observer and read by the click listeners and callbacks.
     */
    private ApplicationKey mAppKey;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_key);
        setTitle(R.string.title_edit_app_key);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(EditAppKeyViewModel.class);

        final TextView name = findViewById(R.id.key_name);
        final TextView key = findViewById(R.id.key);
        final TextView keyIndex = findViewById(R.id.key_index);
        final TextView boundKey = findViewById(R.id.key_detail);
        // The dialog starts from the key's current name and reports back through onKeyNameUpdated.
        name.setOnClickListener(v -> DialogFragmentKeyName.newInstance(mAppKey.getName()).show(getSupportFragmentManager(), null));
        key.setOnClickListener(v -> DialogFragmentEditAppKey.newInstance(MeshParserUtils.bytesToHex(mAppKey.getKey(), false))
                .show(getSupportFragmentManager(), null));
        mViewModel.getNetworkLiveData().observe(this, liveData -> {
            final MeshNetwork network = liveData.getMeshNetwork();
            // A missing extra falls back to index 0.
            mAppKey = network.getAppKey(getIntent().getIntExtra(EXTRA_KEY_INDEX, 0));
            name.setText(getString(R.string.summary_name, mAppKey.getName()));
            key.setText(getString(R.string.summary_key, MeshParserUtils.bytesToHex(mAppKey.getKey(), false)));
            keyIndex.setText(getString(R.string.summary_key_index, mAppKey.getKeyIndex()));
            boundKey.setText(getString(R.string.summary_bound_net_key, network.getNetKey(mAppKey.getBoundNetKeyIndex()).getName()));
            // Set again on each emission so the picker offers the keys of the latest network.
            boundKey.setOnClickListener(v -> AddAppKeyActivity.selectNetKey(this, network,
                    netKeyIndex -> mViewModel.setBoundNetKeyIndex(mAppKey, netKeyIndex)));
        });
    }

    @Override
    public void onKeyNameUpdated(@NonNull final String name) {
        // The change goes through the view model, unlike the add screen, which writes into its key
        // object directly.
        mViewModel.setName(mAppKey, name);
    }

    @Override
    public void onAppKeyUpdated(@NonNull final byte[] key) {
        mViewModel.setKey(mAppKey, key);
    }
}
