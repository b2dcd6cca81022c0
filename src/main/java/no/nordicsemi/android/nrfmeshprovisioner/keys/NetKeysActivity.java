/*
 * Lists the mesh network's network keys and leads to the screens that add or edit them. An
 * observer on the view model's network data rebuilds the screen on each change. The key that
 * getNetKey(0) returns fills a fixed header view, and all other keys go to the list adapter. A
 * swipe on a list row asks the view model to remove that key; when it refuses, the row comes back
 * and a Snackbar explains why. A tap on the header or on a row starts EditNetKeyActivity, and the
 * floating button starts AddNetKeyActivity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.adapter.TextItemAdapter;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NetKeysViewModel;

/**
 * Lists the network keys: the primary key on top, the others below, where a swipe deletes one that
 * no node and no application key uses.
 */
public class NetKeysActivity extends AppCompatActivity implements Injectable {

    /**
     * onCreate passes this to ViewModelProvider, so it must be set before onCreate runs.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    CoordinatorLayout container;
    ScrollView scrollView;
    CardView mSubNetKeyCard;
    RecyclerView netKeysRecyclerView;
    ExtendedFloatingActionButton fab;
    View containerKey;
    View divider;
    View deleteHint;

    private NetKeysViewModel mViewModel;
    private TextItemAdapter<NetworkKey> mAdapter;

    /**
     * Drag flags of 0 turn off reordering; rows can be swiped left or right.
     */
    final ItemTouchHelper.SimpleCallback mSwipeToDelete = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder, @NonNull final RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, final int direction) {
            final int position = viewHolder.getAdapterPosition();
            // removeKey returns false when it keeps the key, and the message then reports the key
            // as in use.
            if (!mViewModel.removeKey(mAdapter.getItem(position))) {
                // The swipe has already slid the row away; notifying a change at its position
                // redraws it in place.
                mAdapter.notifyItemChanged(position);
                Snackbar.make(container, R.string.error_net_key_in_use, Snackbar.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_keys);
        ButterKnife.bind(this);
        setTitle(R.string.title_net_keys);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(NetKeysViewModel.class);

        // Each row shows the key name over its bytes in hex, and a tap opens editKey for that key.
        mAdapter = new TextItemAdapter<>(NetworkKey::getName, key -> MeshParserUtils.bytesToHex(key.getKey(), false), this::editKey);
        netKeysRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        netKeysRecyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(mSwipeToDelete).attachToRecyclerView(netKeysRecyclerView);
        fab.setOnClickListener(v -> startActivity(new Intent(this, AddNetKeyActivity.class)));

        mViewModel.getNetworkLiveData().observe(this, liveData -> {
            final NetworkKey primaryKey = liveData.getMeshNetwork().getNetKey(0);
            ((TextView) containerKey.findViewById(R.id.app_key_id)).setText(primaryKey.getName());
            ((TextView) containerKey.findViewById(R.id.app_key)).setText(MeshParserUtils.bytesToHex(primaryKey.getKey(), false));
            containerKey.setOnClickListener(v -> editKey(primaryKey));
            // This is a copy, so removing the primary key below leaves the network's own list
            // alone.
            final List<NetworkKey> keys = new ArrayList<>(liveData.getMeshNetwork().getNetKeys());
            keys.remove(primaryKey);
            mAdapter.setItems(keys);
            // With only the primary key present, keys is empty, so the divider, the sub-key card
            // and the swipe hint are all hidden.
            final int visibility = keys.isEmpty() ? View.GONE : View.VISIBLE;
            divider.setVisibility(visibility);
            mSubNetKeyCard.setVisibility(visibility);
            deleteHint.setVisibility(visibility);
        });
    }

    /**
     * Hands over only the key index, under EXTRA_KEY_INDEX.
     */
    private void editKey(final NetworkKey key) {
        startActivity(new Intent(this, EditNetKeyActivity.class).putExtra(EditNetKeyActivity.EXTRA_KEY_INDEX, key.getKeyIndex()));
    }
}
