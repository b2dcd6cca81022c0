/*
 * Edits the application key held by the view model in place. The name and key dialogs report back
 * through the two listener callbacks, and the bound-key picker reports through an IntConsumer;
 * each writes into that same key object and then redraws the rows with updateTexts. The network is
 * read once in onCreate and is used both to offer the network keys and to turn the bound index
 * into a name. The add button hands the key to the view model and closes the screen.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.List;
import java.util.function.IntConsumer;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs.DialogFragmentAddKey;
import no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs.DialogFragmentKeyName;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddAppKeyViewModel;

/**
 * Adds an application key: a new random key at the next key index, bound to the first network key,
 * whose name, value and bound key can be changed before it is added.
 */
public class AddAppKeyActivity extends AppCompatActivity implements Injectable,
        DialogFragmentKeyName.DialogFragmentKeyNameListener, DialogFragmentAddKey.DialogFragmentAppKeyListener {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private AddAppKeyViewModel mViewModel;
    private TextView mName;
    private TextView mKey;
    private TextView mBoundKey;
    /**
     * Snapshot taken once in onCreate and not observed; used for the bound-key picker and for
     * looking up the bound key's name.
     */
    private MeshNetwork mNetwork;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_key);
        setTitle(R.string.title_add_app_key);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(AddAppKeyViewModel.class);
        mNetwork = mViewModel.getNetworkLiveData().getMeshNetwork();
        // The same key object is captured by the listeners below and read again by updateTexts, so
        // edits made through any of them show up there.
        final ApplicationKey appKey = mViewModel.getAppKey();

        mName = findViewById(R.id.key_name);
        mKey = findViewById(R.id.key);
        mBoundKey = findViewById(R.id.key_detail);
        ((TextView) findViewById(R.id.key_index)).setText(getString(R.string.summary_key_index, appKey.getKeyIndex()));
        mName.setOnClickListener(v -> DialogFragmentKeyName.newInstance(appKey.getName()).show(getSupportFragmentManager(), null));
        mKey.setOnClickListener(v -> DialogFragmentAddKey.newInstance(MeshParserUtils.bytesToHex(appKey.getKey(), false))
                .show(getSupportFragmentManager(), null));
        // The picked index is written straight into the key before the rows are redrawn.
        mBoundKey.setOnClickListener(v -> selectNetKey(this, mNetwork, netKeyIndex -> {
            appKey.setBoundNetKeyIndex(netKeyIndex);
            updateTexts();
        }));
        final View add = findViewById(R.id.action_add);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> {
            // The key is passed to the view model before finish(), so every edit made so far goes
            // with it.
            mViewModel.addAppKey();
            finish();
        });
        updateTexts();
    }

    /**
     * Lets the user pick one of the network's keys and hands on its index.
     */
    static void selectNetKey(final Context context, final MeshNetwork network, final IntConsumer listener) {
        // Names are built in the order of getNetKeys, and the click handler indexes that same
        // list, so a tapped row maps back to its key: with three keys, tapping the second gives
        // which = 1 and passes keys.get(1).getKeyIndex(). Dismissing the dialog without a choice
        // calls nothing. The method is static and package-visible, so the edit screen reuses it.
        final List<NetworkKey> keys = network.getNetKeys();
        final String[] names = new String[keys.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = keys.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.title_bound_net_key)
                .setItems(names, (dialog, which) -> listener.accept(keys.get(which).getKeyIndex()))
                .show();
    }

    private void updateTexts() {
        final ApplicationKey appKey = mViewModel.getAppKey();
        mName.setText(getString(R.string.summary_name, appKey.getName()));
        mKey.setText(getString(R.string.summary_key, MeshParserUtils.bytesToHex(appKey.getKey(), false)));
        // The name is looked up in the network by the key's bound index, so this row follows
        // whatever index the picker last set.
        mBoundKey.setText(getString(R.string.summary_bound_net_key, mNetwork.getNetKey(appKey.getBoundNetKeyIndex()).getName()));
    }

    @Override
    public void onKeyNameUpdated(@NonNull final String name) {
        mViewModel.getAppKey().setName(name);
        updateTexts();
    }

    @Override
    public void onAppKeyUpdated(@NonNull final byte[] key) {
        mViewModel.getAppKey().setKey(key);
        updateTexts();
    }
}
