/*
 * Lists provisioned mesh nodes with a checkbox each and keeps every node's checked state across
 * refreshes. updateData rebuilds the rows, reusing Node wrappers keyed by unicast address so that
 * selection survives new node objects. Each view holder writes checkbox changes back into its
 * bound Node. Callers read the selection through getNode and isSelected.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class NodeSelectionAdapter extends BaseQuickAdapter<NodeSelectionAdapter.Node, NodeSelectionAdapter.NodeViewHolder> {
	/**
	 * Keyed by unicast address and never pruned, so a node that disappears and later returns at
	 * the same address gets its old selection back.
	 */
	private SparseArray<Node> pool = new SparseArray<>(128);

	public NodeSelectionAdapter() {
		super(R.layout.mesh_list_item_device_selection);
	}

	public void updateData(List<ProvisionedMeshNode> nodeList) {
		// A null list leaves the rows as they are, while an empty list clears them.
		if (nodeList == null) return;
		// Current rows are pooled before mData is cleared. For example, if the node at address 2
		// is checked and a new list again contains address 2, the same Node is reused and stays
		// checked.
		for (Node exist : mData) {
			pool.put(exist.node.getUnicastAddress(), exist);
		}
		mData.clear();

		for (ProvisionedMeshNode node : nodeList) {
			Node newItem = pool.get(node.getUnicastAddress());
			if (newItem == null) {
				newItem = new Node();
				newItem.selected = false;
			}
			// Always replaced, so the name and address come from the latest list.
			newItem.node = node;
			mData.add(newItem);
		}

		notifyDataSetChanged();
	}

	@Override
	protected void convert(NodeViewHolder helper, Node item) {
		helper.bind(item);
	}

	@Override
	protected NodeViewHolder createBaseViewHolder(View view) {
		return new NodeViewHolder(view);
	}

	// 数据项
	static class Node {
		private ProvisionedMeshNode node;
		private boolean selected;

		public ProvisionedMeshNode getNode() {
			return node;
		}

		public boolean isSelected() {
			return selected;
		}
	}

	static class NodeViewHolder extends BaseViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
		TextView nameTv;
		TextView addrTv;
		CheckBox selectCb;
		TextView stateTv;
		Node node;
		HexStringBuilder addrFormat = new HexStringBuilder(8);

		NodeViewHolder(View view) {
			super(view);
			selectCb = view.findViewById(R.id.mesh_list_item_device_selection_select_cb);
			nameTv = view.findViewById(R.id.mesh_list_item_device_selection_name_tv);
			addrTv = view.findViewById(R.id.mesh_list_item_device_selection_addr_tv);
			stateTv = view.findViewById(R.id.mesh_list_item_device_selection_state_tv);

			selectCb.setOnCheckedChangeListener(this);
			view.setOnClickListener(this);
		}

		void bind(Node data) {
			// node must be set before setChecked below. That call fires onCheckedChanged, which
			// would otherwise write this row's state into the previously bound Node.
			node = data;
			addrFormat.clear();

			selectCb.setChecked(data.selected);

			nameTv.setText(data.node.getNodeName());
			addrTv.setText(addrFormat.Ox().put(data.node.getUnicastAddress(), 2));

			// The state text is hidden for every row.
			stateTv.setVisibility(View.GONE);
		}

		@Override
		public void onClick(View v) {
			// toggle fires onCheckedChanged, which stores the new state in the Node.
			selectCb.toggle();
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			node.selected = isChecked;
		}
	}
}
