/*
 * Works on the network key held by the view model. The name and key dialogs report back through
 * the two listener callbacks, which write into that key and redraw the name and key rows. The
 * detail row is hidden because a network key has no bound key to show. The add button hands the
 * key to the view model and closes the screen.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.os.Bundle;
import android.view.View;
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
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddNetKeyViewModel;

/**
 * Adds a network key: a new random key at the next key index, whose name and value can be changed
 * before it is added.
 */
public class AddNetKeyActivity extends AppCompatActivity implements Injectable,
        DialogFragmentKeyName.DialogFragmentKeyNameListener, DialogFragmentEditNetKey.DialogFragmentNetKeyListener {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private AddNetKeyViewModel mViewModel;
    private TextView mName;
    private TextView mKey;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_key);
        setTitle(R.string.title_add_net_key);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(AddNetKeyViewModel.class);
        // Captured by the click listeners to give the dialogs their starting values; updateTexts
        // reads the view model's key again each time it runs.
        final NetworkKey netKey = mViewModel.getNetKey();

        mName = findViewById(R.id.key_name);
        mKey = findViewById(R.id.key);
        ((TextView) findViewById(R.id.key_index)).setText(getString(R.string.summary_key_index, netKey.getKeyIndex()));
        findViewById(R.id.key_detail).setVisibility(View.GONE);
        mName.setOnClickListener(v -> DialogFragmentKeyName.newInstance(netKey.getName()).show(getSupportFragmentManager(), null));
        mKey.setOnClickListener(v -> DialogFragmentEditNetKey.newInstance(MeshParserUtils.bytesToHex(netKey.getKey(), false))
                .show(getSupportFragmentManager(), null));
        final View add = findViewById(R.id.action_add);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> {
            // addNetKey runs before finish(), so the edits made so far go with the key.
            mViewModel.addNetKey();
            finish();
        });
        updateTexts();
    }

    private void updateTexts() {
        // Both rows are rebuilt from the view model's key, so each callback only needs to change
        // the key and then call this.
        mName.setText(getString(R.string.summary_name, mViewModel.getNetKey().getName()));
        mKey.setText(getString(R.string.summary_key, MeshParserUtils.bytesToHex(mViewModel.getNetKey().getKey(), false)));
    }

    @Override
    public void onKeyNameUpdated(@NonNull final String name) {
        mViewModel.getNetKey().setName(name);
        updateTexts();
    }

    @Override
    public void onNetKeyUpdated(@NonNull final byte[] key) {
        mViewModel.getNetKey().setKey(key);
        updateTexts();
    }
}
