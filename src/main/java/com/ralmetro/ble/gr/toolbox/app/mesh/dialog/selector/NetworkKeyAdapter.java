/*
 * Adapter that lists network keys, each row showing the key's name and its bytes as uppercase hex,
 * and reports clicks with the row position and the key. The constructor copies the key list in,
 * and it is not changed later. Rows reuse the app_key_item layout, and the click handler sits on
 * the row's removable view rather than on the whole row.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.dialog.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class NetworkKeyAdapter extends RecyclerView.Adapter<NetworkKeyAdapter.ViewHolder> {
    /**
     * Filled once from the constructor argument. Later changes to the caller's list are not seen
     * here.
     */
    private final List<NetworkKey> netKeys = new ArrayList<>();
    private final Context mContext;

    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(int position, final NetworkKey netKey);
    }

    private OnItemClickListener mOnItemClickListener;

    public NetworkKeyAdapter(final Context ctx, final List<NetworkKey> netKeys) {
        this.mContext = ctx;
        this.netKeys.addAll(netKeys);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View layoutView = LayoutInflater.from(mContext).inflate(R.layout.app_key_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Guards the get against an empty list. Because getItemCount is the list size, binding is
        // only requested when items exist.
        if (netKeys.size() > 0) {
            final NetworkKey netKey = netKeys.get(position);
            holder.appKeyId.setText(netKey.getName());
            // bytesToHex is called with false, and its result is upper-cased before display.
            String key = MeshParserUtils.bytesToHex(netKey.getKey(), false);
            holder.appKey.setText(key.toUpperCase());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row index; for example, row 2 has id 2.
        return position;
    }

    @Override
    public int getItemCount() {
        return netKeys.size();
    }

    /**
     * True only when the constructor was given no keys.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        TextView appKeyId;
        TextView appKey;

        private ViewHolder(final View view) {
            super(view);
            appKeyId = view.findViewById(R.id.app_key_id);
            appKey = view.findViewById(R.id.app_key);

            // Only the removable view reacts to taps. The position is read at click time and sent
            // along with the key at that position.
            view.findViewById(R.id.removable).setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    final NetworkKey key = netKeys.get(getAdapterPosition());
                    mOnItemClickListener.onItemClick(getAdapterPosition(), key);
                }
            });
        }
    }
}
