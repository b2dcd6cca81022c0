/*
 * Generic RecyclerView adapter that keeps its own copy of the items and turns each one into two
 * strings through the title and summary functions given at construction. setItems replaces the
 * whole list and redraws everything, and each bind sets a click listener that passes the bound
 * item to the caller's listener. Every row uses the app key item layout and its two text views.
 */
package no.nordicsemi.android.nrfmeshprovisioner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list of items, each shown as a title and a line below it, that reports taps.
 */
public class TextItemAdapter<T> extends RecyclerView.Adapter<TextItemAdapter.ViewHolder> {

    private final List<T> mItems = new ArrayList<>();
    private final Function<T, String> mTitle;
    private final Function<T, String> mSummary;
    private final OnItemClickListener<T> mListener;

    public TextItemAdapter(@NonNull final Function<T, String> title, @NonNull final Function<T, String> summary,
                           @NonNull final OnItemClickListener<T> listener) {
        mTitle = title;
        mSummary = summary;
        mListener = listener;
    }

    /**
     * The elements are copied, so later changes to the caller's list are not seen until setItems
     * is called again.
     */
    public void setItems(@NonNull final List<? extends T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public T getItem(final int position) {
        return mItems.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_key_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final T item = mItems.get(position);
        holder.mTitle.setText(mTitle.apply(item));
        holder.mSummary.setText(mSummary.apply(item));
        // The listener captures the item rather than the position, so a tap reports the item that
        // was bound to that row.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(@NonNull T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTitle;
        final TextView mSummary;

        ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // The title goes into the key-id view and the summary into the key view of that
            // layout.
            mTitle = itemView.findViewById(R.id.app_key_id);
            mSummary = itemView.findViewById(R.id.app_key);
        }
    }
}
