/*
 * A RecyclerView adapter that lists application keys, each row showing the key's name and its key
 * bytes as uppercase hex. The constructor copies the given list, so later changes to the caller's
 * list are not shown. A click reads the row's current adapter position and passes that index and
 * its key to the listener, if one is set.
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

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class MeshAppKeyAdapter extends RecyclerView.Adapter<MeshAppKeyAdapter.ViewHolder> {

    /**
     * Filled once by the constructor; a null argument leaves the adapter empty.
     */
    private final List<ApplicationKey> netKeys = new ArrayList<>();
    private AppKeySelectListener appKeySelectListener;
    private final Context hostCtx;

    public MeshAppKeyAdapter(final Context context, final List<ApplicationKey> networkKeys) {
        this.hostCtx = context;

        if (networkKeys != null) {
            netKeys.addAll(networkKeys);
        }
    }

    /**
     * With no listener set, row clicks do nothing.
     */
    public void setOnItemClickListener(AppKeySelectListener listener){
        this.appKeySelectListener = listener;
    }

    @FunctionalInterface
    public interface AppKeySelectListener{
        void onAppKeySelected(int index, ApplicationKey networkKey);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View layoutView = LayoutInflater.from(hostCtx).inflate(R.layout.app_key_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Returns without binding when the list is empty.
        if (netKeys.size() > 0) {
            final ApplicationKey applicationKey = netKeys.get(position);
            holder.appKeyId.setText(applicationKey.getName());
            final String key = MeshParserUtils.bytesToHex(applicationKey.getKey(), false);
            // The hex text is uppercased before display.
            holder.appKey.setText(key.toUpperCase());

        }
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the position, so an id moves with its row when the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return netKeys.size();
    }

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
            // The position is read at click time, so the index and key match the row's current
            // place.
            view.setOnClickListener(v -> {
                if (appKeySelectListener != null) {
                    // 取得选定的对象
                    final ApplicationKey key = netKeys.get(getAdapterPosition());

                    appKeySelectListener.onAppKeySelected(getAdapterPosition(), key);
                }
            });
        }


    }
}
