/*
 * Subclasses supply the network's keys, the node's keys and three message builders; this class
 * draws the list from them and sends the chosen message to the node's unicast address through
 * SingletonMgr's mesh manager API. The selected node comes from an observed live data, and every
 * change to it redraws all rows. Each sent message shows the progress bar until a later non-null
 * mesh message hides it. The lists are read afresh on every bind, so the adapter keeps no copy of
 * them.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.MeshKey;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddKeysViewModel;

/**
 * Base of the screens that add network or application keys to a node: the network's keys, each
 * checked when the selected node holds it. Tapping a key the node lacks adds it, one it holds
 * deletes it; pulling the list down reads the node's keys again.
 */
public abstract class AddKeysActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    CoordinatorLayout container;
    RecyclerView recyclerViewKeys;
    ExtendedFloatingActionButton fab;
    ProgressBar mProgressbar;
    SwipeRefreshLayout mSwipe;

    protected MeshNetwork mNetwork;
    protected ProvisionedMeshNode mNode;
    private final KeysAdapter mAdapter = new KeysAdapter();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_keys);
        ButterKnife.bind(this);
        final AddKeysViewModel viewModel = ViewModelProviders.of(this, mViewModelFactory).get(AddKeysViewModel.class);
        mNetwork = viewModel.getNetworkLiveData().getMeshNetwork();
        recyclerViewKeys.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewKeys.setAdapter(mAdapter);
        // mNode stays null until the first emission, and until then isAdded reports every key as
        // missing.
        viewModel.getSelectedMeshNode().observe(this, node -> {
            mNode = node;
            mAdapter.notifyDataSetChanged();
        });
        viewModel.getMeshMessage().observe(this, message -> {
            // the answer to this screen's request, the node's keys updated from it
            if (message != null && mProgressbar.getVisibility() == View.VISIBLE) {
                // Only a message that arrives while a request is pending hides the bar and stops
                // the refresh spinner; other messages leave both as they are.
                mProgressbar.setVisibility(View.INVISIBLE);
                mSwipe.setRefreshing(false);
            }
        });
        // Pulling down sends the subclass's get message; the observer above stops the spinner when
        // a reply comes.
        mSwipe.setOnRefreshListener(() -> sendMessage(createGetMessage()));
    }

    /**
     * The network's keys of this screen's kind.
     */
    protected abstract List<? extends MeshKey> getKeys();

    /**
     * The keys of this screen's kind the node holds.
     */
    protected abstract List<NodeKey> getNodeKeys();

    protected abstract MeshMessage createAddMessage(@NonNull final MeshKey key);

    protected abstract MeshMessage createDeleteMessage(@NonNull final MeshKey key);

    protected abstract MeshMessage createGetMessage();

    private boolean isAdded(final MeshKey key) {
        // Keys are matched by index only: if the node holds keys with indices 0 and 2, the network
        // key with index 2 is checked and the one with index 1 is not.
        return mNode != null && getNodeKeys().stream().anyMatch(nodeKey -> nodeKey.getIndex() == key.getKeyIndex());
    }

    private void sendMessage(@NonNull final MeshMessage message) {
        // The bar is shown before the PDU is built so that the message observer can tell a request
        // is pending.
        mProgressbar.setVisibility(View.VISIBLE);
        SingletonMgr.getMeshManagerApi().createMeshPdu(mNode.getUnicastAddress(), message);
    }

    private final class KeysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.key_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final MeshKey key = getKeys().get(position);
            final CheckedTextView view = (CheckedTextView) holder.itemView;
            // Locale.US keeps the index in ASCII digits; a key named Home with index 3 reads Home
            // (3).
            view.setText(String.format(Locale.US, "%s (%d)", key.getName(), key.getKeyIndex()));
            view.setChecked(isAdded(key));
            // isAdded is checked when the row is tapped rather than when it is bound, so the
            // choice between delete and add follows the node's keys at the moment of the tap.
            view.setOnClickListener(v -> sendMessage(isAdded(key) ? createDeleteMessage(key) : createAddMessage(key)));
        }

        @Override
        public int getItemCount() {
            return getKeys().size();
        }
    }
}
