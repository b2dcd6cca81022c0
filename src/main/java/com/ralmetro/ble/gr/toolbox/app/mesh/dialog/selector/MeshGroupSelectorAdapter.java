/*
 * Adapter that shows mesh groups as rows, each with the group's name and address text built by
 * HexStringBuilder, and passes the tapped group to one GroupSelectListener. Items are only ever
 * appended through addItems. Each row's ViewHolder is its own click handler and looks up the group
 * by its current adapter position.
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
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.Group;

public class MeshGroupSelectorAdapter extends RecyclerView.Adapter<MeshGroupSelectorAdapter.ViewHolder> {
    private List<Group> itemList = new ArrayList<>();
    private Context hostCtx;

    public MeshGroupSelectorAdapter(Context hostCtx) {
        this.hostCtx = hostCtx;
    }

    /**
     * Appends without clearing and without notifying observers, which is why the group dialog
     * calls it before setAdapter. Passing the same groups twice lists each of them twice.
     */
    public void addItems(Collection<Group> elements) {
        itemList.addAll(elements);
    }

    public interface GroupSelectListener {
        void onGroupSelected(Group element);
    }

    /**
     * A single listener. When it is null, taps are ignored.
     */
    private GroupSelectListener selectListener;

    public void setSelectListener(GroupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(hostCtx).inflate(R.layout.mesh_group_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Group element = itemList.get(position);
        viewHolder.nameTv.setText(element.getName());
        HexStringBuilder hexStr = new HexStringBuilder();
        hexStr.Ox().append(element.getAddress(), 2);
        viewHolder.addrTv.setText(hexStr.toString());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameTv;
        TextView addrTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.mesh_group_item_name_tv);
            addrTv = itemView.findViewById(R.id.mesh_group_item_addr_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind time, so the group
            // reported matches the row the holder currently shows.
            if (selectListener != null) {
                selectListener.onGroupSelected(itemList.get(getAdapterPosition()));
            }
        }
    }
}
