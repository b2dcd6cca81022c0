/*
 * Shows a node's elements in a RecyclerView, one entry per element with a header for the element
 * and one tappable row per model, built each time the entry is bound. The caller passes the list
 * to setElements, which replaces the adapter's copy and redraws every row. Taps on a header or on
 * a model row go to the listener given at construction. A header tap passes the element, and a
 * model row tap passes both the element and the model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;

/**
 * Lists a node's elements, each with its name and address and one row per model.
 */
public class ElementAdapter extends RecyclerView.Adapter<ElementAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the elements, refilled by setElements. An index into this list is
     * an adapter position.
     */
    private final List<Element> mElements = new ArrayList<>();
    private final OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onElementClicked(@NonNull final Element element);

        void onModelClicked(@NonNull final Element element, @NonNull final MeshModel model);
    }

    public ElementAdapter(@NonNull final OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The given list is copied into mElements, so later changes to the caller's list show only
     * after another call.
     */
    public void setElements(@NonNull final List<Element> elements) {
        mElements.clear();
        mElements.addAll(elements);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Element element = mElements.get(position);
        // Locale.US keeps the output the same whatever the device locale is. An element named
        // Element 1 at address 2 shows as Element 1 (0x0002).
        holder.name.setText(String.format(Locale.US, "%s (0x%04X)", element.getName(), element.getElementAddress()));
        holder.name.setOnClickListener(v -> mOnItemClickListener.onElementClicked(element));
        // A recycled holder still holds the model rows of the element it showed last, so those
        // rows are dropped before new ones are added.
        holder.models.removeAllViews();
        for (MeshModel model : element.getMeshModels().values()) {
            // Inflated with attachToRoot false and added explicitly below, so each model gets its
            // own row view.
            final TextView row = (TextView) LayoutInflater.from(holder.itemView.getContext())
                    .inflate(android.R.layout.simple_list_item_1, holder.models, false);
            // %04X pads to four hex digits but prints wider ids in full, so a model id of 0x1000
            // prints as 0x1000.
            row.setText(String.format(Locale.US, "%s 0x%04X", model.getModelName(), model.getModelId()));
            row.setOnClickListener(v -> mOnItemClickListener.onModelClicked(element, model));
            holder.models.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final LinearLayout models;

        private ViewHolder(@NonNull final View view) {
            super(view);
            name = view.findViewById(R.id.element_name);
            models = view.findViewById(R.id.models);
        }
    }
}
