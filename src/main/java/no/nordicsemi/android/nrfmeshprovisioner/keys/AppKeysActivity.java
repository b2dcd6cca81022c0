/*
 * Shows the network's application keys in a TextItemAdapter that is refilled each time the network
 * live data emits. A tap opens the edit screen with that key's index, and the button opens the add
 * screen. A swipe asks the view model to remove the key, and when it refuses the row is put back
 * with a message.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.adapter.TextItemAdapter;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AppKeysViewModel;

/**
 * Lists the application keys; a swipe deletes one that no node holds and no model is bound to.
 */
public class AppKeysActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private AppKeysViewModel mViewModel;
    private TextItemAdapter<ApplicationKey> mAdapter;

    /**
     * Drag directions are 0, so rows can't be moved; a swipe left or right counts as a delete.
     */
    final ItemTouchHelper.SimpleCallback mSwipeToDelete = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder, @NonNull final RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, final int direction) {
            final int position = viewHolder.getAdapterPosition();
            // When removeKey returns false the key stays, and notifyItemChanged redraws the
            // swiped-away row in its place, since ItemTouchHelper leaves it off screen until the
            // adapter reports a change.
            if (!mViewModel.removeKey(mAdapter.getItem(position))) {
                mAdapter.notifyItemChanged(position);
                Snackbar.make(findViewById(R.id.container), R.string.error_app_key_in_use, Snackbar.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_keys);
        setTitle(R.string.title_app_keys);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(AppKeysViewModel.class);

        // Built from three functions: the key's name, its value in hex, and a click action that
        // passes the key index as EXTRA_KEY_INDEX.
        mAdapter = new TextItemAdapter<>(ApplicationKey::getName, key -> MeshParserUtils.bytesToHex(key.getKey(), false),
                key -> startActivity(new Intent(this, EditAppKeyActivity.class).putExtra(EditAppKeyActivity.EXTRA_KEY_INDEX, key.getKeyIndex())));
        final RecyclerView recyclerView = findViewById(R.id.recycler_view_keys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(mSwipeToDelete).attachToRecyclerView(recyclerView);
        findViewById(R.id.fab_add).setOnClickListener(v -> startActivity(new Intent(this, AddAppKeyActivity.class)));
        // Each emission replaces the adapter's items with the current list, so keys added or
        // removed on other screens show here.
        mViewModel.getNetworkLiveData().observe(this, liveData -> mAdapter.setItems(liveData.getMeshNetwork().getAppKeys()));
    }
}
