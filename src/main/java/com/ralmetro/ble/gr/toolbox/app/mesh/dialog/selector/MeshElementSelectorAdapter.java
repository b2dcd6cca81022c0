/*
 * A RecyclerView adapter that lists mesh elements, each row showing the element's name and its
 * address formatted through a string resource. addItems appends to the list, and a row click
 * passes the Element at the clicked position to the select listener.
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

import no.nordicsemi.android.meshprovisioner.transport.Element;

public class MeshElementSelectorAdapter extends RecyclerView.Adapter<MeshElementSelectorAdapter.ViewHolder> {
    private List<Element> itemList = new ArrayList<>();
    private Context hostCtx;
    private ElementSelectListener selectListener;

    public MeshElementSelectorAdapter(Context hostCtx) {
        this.hostCtx = hostCtx;
    }

    /**
     * Appends without notifying the RecyclerView, so items added after it is attached appear only
     * after a notify call or a rebind.
     */
    public void addItems(Collection<Element> elementList){
        itemList.addAll(elementList);
    }

    public void setSelectListener(ElementSelectListener itemClickListener){
        this.selectListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(hostCtx).inflate(R.layout.mesh_element_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final Element element = itemList.get(i);
        viewHolder.nameTv.setText(element.getName());

        HexStringBuilder stringBuilder = new HexStringBuilder();
        // The element address is the format argument of the mesh_element_item_addr string.
        stringBuilder.append(hostCtx.getString(R.string.mesh_element_item_addr, element.getElementAddress()));

        viewHolder.detailTv.setText(stringBuilder.toString());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameTv;
        TextView detailTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.mesh_element_item_name_tv);
            detailTv = itemView.findViewById(R.id.mesh_element_item_model_detail_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set the click is ignored; the position is read at click time, not
            // when the row was bound.
            if (selectListener != null) {
                // 取得选定的对象
                selectListener.onElementSelected(itemList.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Receives the Element behind the clicked row.
     */
    public interface ElementSelectListener {
        void onElementSelected(Element element);
    }

}
