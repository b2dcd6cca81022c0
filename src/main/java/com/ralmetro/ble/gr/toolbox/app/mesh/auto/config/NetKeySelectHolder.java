/*
 * Lets the user pick one network key of the current mesh network and shows the chosen key's name.
 * A select view opens an EasySelectDialog listing the keys, and choosing a row goes through
 * setSelectedAppKey. That method updates the name view and posts an event to evtSelectionChanged
 * subscribers when the key changes. Attaching views preselects the network's first key, and show
 * reads the key list anew each time from SingletonMgr.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;
import com.ralmetro.ble.libuihelper.dialog.EasySelectDialog;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;

public class NetKeySelectHolder {
	private static final String VIEW_TAG_NAME = "name";
	private static final String VIEW_TAG_SELECT = "select";
	public NetworkKey selectedKey;
	public TextView nameTv;
	public View showBtn;
	public final EasySelectDialog<NetworkKey> dialog;
	/**
	 * Reused for every name update and cleared before each write.
	 */
	private HexStringBuilder stringBuilder = new HexStringBuilder(8);
	public static final int EVT_SELECTION_CHANGED = 704;
	/**
	 * Posted with this holder as source and the newly selected key as payload.
	 */
	private Event<NetworkKey> selectionChangedEvent = new Event<>(this, EVT_SELECTION_CHANGED);


	public NetKeySelectHolder(Context ctx) {
		// Each dialog row shows the key's name as caption and the key itself as description.
		dialog = new EasySelectDialog<NetworkKey>(ctx)
				.setConverter((pos, item, caption, desc) -> {
					caption.put(item.getName());
					desc.put(item.getKey());
				})
				.setListener((pos, item) -> setSelectedAppKey(item));
	}

	/**
	 * Views are located by the tags "name" and "select". A "name" view that is not a TextView is
	 * ignored, and the current nameTv is passed on unchanged.
	 */
	public NetKeySelectHolder attachByTag(ViewGroup viewGroup) {
		View nameTv = viewGroup.findViewWithTag(VIEW_TAG_NAME);
		if (nameTv instanceof TextView) {
			this.nameTv = ((TextView) nameTv);
		}
		showBtn = viewGroup.findViewWithTag(VIEW_TAG_SELECT);
		return attachByView(this.nameTv, showBtn);
	}

	public NetKeySelectHolder attachByView(TextView nameTv, View showBtn) {
		this.nameTv = nameTv;
		this.showBtn = showBtn;

		if (showBtn != null) {
			showBtn.setOnClickListener(new ClickDebounceHelper(v -> show()));
		}

		// Preselection needs a name view and a network with at least one key; otherwise the
		// selection is left unchanged.
		if (nameTv != null) {
			MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
			if (meshNetwork != null && meshNetwork.getNetKeys().size() > 0) {
				setSelectedAppKey(meshNetwork.getNetKeys().get(0));
			}
		}

		return this;
	}


	public void show() {
		MeshNetwork meshNetwork = SingletonMgr.getMeshManagerApi().getMeshNetwork();
		List<NetworkKey> networkKeyList = null;
		if (meshNetwork != null) {
			networkKeyList = meshNetwork.getNetKeys();
		}

		dialog.setItemList(networkKeyList).setTitle("Select Network Key").show();
	}


	public NetworkKey getSelectedKey() {
		return selectedKey;
	}

	public NetKeySelectHolder setSelectedAppKey(NetworkKey key) {
		// Compares references. Choosing the same key again only refreshes the text and posts
		// nothing, while a change to null does post, with a null payload.
		final boolean isNewSelect = selectedKey != key;
		this.selectedKey = key;
		updateView();
		if (isNewSelect) {
			selectionChangedEvent.postEvent(key);
		}
		return this;
	}

	public void updateView() {
		if (nameTv != null) {
			// With no key selected, the common_not_available string is shown.
			nameTv.setText(stringBuilder.clear()
					.put((selectedKey != null) ? selectedKey.getName() : nameTv.getContext().getText(R.string.common_not_available)));
		}
	}

	public Event<NetworkKey> evtSelectionChanged() {
		return selectionChangedEvent;
	}
}
