/*
 * Shows the network's provisioned nodes in a RecyclerView, each row with the node name and its
 * formatted unicast address. The adapter fills itself: its constructor observes the given LiveData
 * for the owner's lifecycle and takes in each new list, so callers never push data. The click and
 * long-click listeners are optional and set afterwards. The view holder is an inner class, so it
 * reads the adapter's list and listeners at tap time and passes on the node at the tapped
 * position.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;

/**
 * Lists the network's nodes, each with its name and unicast address, following the live data.
 */
public class NodeAdapter extends RecyclerView.Adapter<NodeAdapter.ViewHolder> {

    /**
     * Holds the last list the LiveData delivered. It is empty until the first delivery.
     */
    private final List<ProvisionedMeshNode> mNodes = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public NodeAdapter(@NonNull final LifecycleOwner owner, @NonNull final LiveData<List<ProvisionedMeshNode>> provisionedNodesLiveData) {
        // LiveData delivers only while the owner is at least started and removes the observer when
        // the owner is destroyed, so the list follows the network without any manual unsubscribe.
        provisionedNodesLiveData.observe(owner, nodes -> {
            mNodes.clear();
            // A null delivery is treated as an empty network, so stale rows are cleared.
            if (nodes != null) {
                mNodes.addAll(nodes);
            }
            notifyDataSetChanged();
        });
    }

    public interface OnItemClickListener {
        void onConfigureClicked(final ProvisionedMeshNode node);
    }

    public interface OnItemLongClickListener {
        void onItemLongClicked(final int position, final ProvisionedMeshNode node);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list currently held.
     */
    public ProvisionedMeshNode getItem(final int position) {
        return mNodes.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProvisionedMeshNode node = mNodes.get(position);
        holder.name.setText(node.getNodeName());
        holder.unicastAddress.setText(MeshAddress.formatAddress(node.getUnicastAddress(), true));
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    /**
     * Not static, so the click lambdas read mNodes and the listeners as they are when the row is
     * tapped, not as they were when it was bound.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView unicastAddress;

        private ViewHolder(final View view) {
            super(view);
            name = view.findViewById(R.id.node_name);
            unicastAddress = view.findViewById(R.id.unicast);
            view.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the row is being removed or the
                // data is waiting for a new layout. Such taps are ignored, and a missing listener
                // also means the tap is ignored.
                final int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onConfigureClicked(mNodes.get(position));
                }
            });
            view.setOnLongClickListener(v -> {
                final int position = getAdapterPosition();
                if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemLongClickListener.onItemLongClicked(position, mNodes.get(position));
                    // The long press is reported as consumed only when a listener took it.
                    // Returning false lets the view fall back to its usual handling.
                    return true;
                }
                return false;
            });
        }
    }
}
