/*
 * Adapter that lists provisioned mesh nodes, one row per node showing its name and unicast address
 * as hex text, and reports the tapped node to an OnItemClickListener. The constructor copies the
 * node list in once, and the list is never changed afterwards. Each row's click lambda resolves
 * the node from the holder's current adapter position.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class MeshNodeSelectorAdapter extends RecyclerView.Adapter<MeshNodeSelectorAdapter.ViewHolder> {
    /**
     * The adapter's own list, filled at construction. Nodes added to or removed from the caller's
     * list later do not appear here.
     */
    private final List<ProvisionedMeshNode> mNodes = new ArrayList<>();
    private final FragmentActivity mContext;

    public interface OnItemClickListener {
        void onNodeSelected(ProvisionedMeshNode node);
    }

    /**
     * Optional. If none is set, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public MeshNodeSelectorAdapter(final FragmentActivity fragmentActivity, final List<ProvisionedMeshNode> provisionedNodes) {
        this.mContext = fragmentActivity;
        mNodes.clear();
        mNodes.addAll(provisionedNodes);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View layoutView = LayoutInflater.from(mContext).inflate(R.layout.mesh_node_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProvisionedMeshNode node = mNodes.get(position);
        holder.nameTv.setText(node.getNodeName());
        holder.addrTv.setText(new HexStringBuilder(8).Ox().append(node.getUnicastAddress(), 2));
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView addrTv, nameTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            addrTv = itemView.findViewById(R.id.mesh_node_item_addr_tv);
            nameTv = itemView.findViewById(R.id.mesh_node_item_name_tv);

            // The handler is attached once per holder, not on every bind. It reads the position at
            // click time, so a recycled holder reports whichever node it currently shows.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    final ProvisionedMeshNode node = mNodes.get(getAdapterPosition());
                    mOnItemClickListener.onNodeSelected(node);
                }
            });
        }
    }
}
