/*
 * Edits the network key named by the intent's index. The name and key dialogs report back through
 * the two listener callbacks, which hand the change and the current key object to the view model.
 * The network live data is observed with an EditNetKeyObserver built from this activity and the
 * four rows. _lambda$onCreate$6$EditNetKeyActivity takes those same rows and the live data, looks
 * the key up and fills them.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs.DialogFragmentEditNetKey;
import no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs.DialogFragmentKeyName;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditNetKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.MeshNetworkLiveData;

/**
 * Edits the name and the value of the network key whose index the intent holds.
 */
public class EditNetKeyActivity extends AppCompatActivity implements Injectable,
        DialogFragmentKeyName.DialogFragmentKeyNameListener, DialogFragmentEditNetKey.DialogFragmentNetKeyListener {

    public static final String EXTRA_KEY_INDEX = "EXTRA_KEY_INDEX";

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private EditNetKeyViewModel mViewModel;
    /**
     * Set only in _lambda$onCreate$6$EditNetKeyActivity and read by the click listeners and both
     * callbacks.
     */
    private NetworkKey mNetKey;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_key);
        setTitle(R.string.title_edit_net_key);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(EditNetKeyViewModel.class);

        final TextView name = findViewById(R.id.key_name);
        final TextView key = findViewById(R.id.key);
        // On this screen the detail row shows the key's old value, not a bound key.
        final TextView oldKey = findViewById(R.id.key_detail);
        final TextView keyIndex = findViewById(R.id.key_index);
        name.setOnClickListener(v -> DialogFragmentKeyName.newInstance(mNetKey.getName()).show(getSupportFragmentManager(), null));
        key.setOnClickListener(v -> DialogFragmentEditNetKey.newInstance(MeshParserUtils.bytesToHex(mNetKey.getKey(), false))
                .show(getSupportFragmentManager(), null));
        mViewModel.getNetworkLiveData().observe(this, new EditNetKeyObserver(this, name, key, oldKey, keyIndex));
    }

    void _lambda$onCreate$6$EditNetKeyActivity(final TextView name, final TextView key, final TextView oldKey,
                                               final TextView keyIndex, final MeshNetworkLiveData liveData) {
        // A missing extra falls back to index 0.
        mNetKey = liveData.getMeshNetwork().getNetKey(getIntent().getIntExtra(EXTRA_KEY_INDEX, 0));
        name.setText(getString(R.string.summary_name, mNetKey.getName()));
        key.setText(getString(R.string.summary_key, MeshParserUtils.bytesToHex(mNetKey.getKey(), false)));
        // A null old key shows the none string; any other value is shown in hex like the current
        // key.
        oldKey.setText(getString(R.string.summary_old_key, mNetKey.getOldKey() == null
                ? getString(R.string.none) : MeshParserUtils.bytesToHex(mNetKey.getOldKey(), false)));
        keyIndex.setText(getString(R.string.summary_key_index, mNetKey.getKeyIndex()));
    }

    @Override
    public void onKeyNameUpdated(@NonNull final String name) {
        // The change is handed to the view model with the current key rather than written into the
        // key here.
        mViewModel.setName(mNetKey, name);
    }

    @Override
    public void onNetKeyUpdated(@NonNull final byte[] key) {
        mViewModel.setKey(mNetKey, key);
    }
}
