/*
 * Wraps an AbstractCfgForTask item in a row that shows the item's name, hosts its content view,
 * and reveals a delete button when swiped horizontally. Tapping delete removes this wrapper from
 * the ConfigItemMgr it was built with. Lifecycle calls, activity results, the name and the task
 * all pass straight through to the wrapped item. Only the Activity-hosted onCreate builds the row,
 * so getContentView returns null until that has run.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.AbstractCfgForTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.ICfgForTask;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libuihelper.config.ConfigItemMgr;
import com.ralmetro.ble.libuihelper.config.IConfigItem;

public class AutoConfigItemWrapper implements IConfigItem, ICfgForTask, View.OnClickListener {
	private AbstractCfgForTask configItem;
	private ConfigItemMgr mgr;

	private View view;

	public AutoConfigItemWrapper(AbstractCfgForTask configItem, ConfigItemMgr mgr) {
		this.configItem = configItem;
		this.mgr = mgr;
	}

	@Override
	public void onCreate(Fragment host, ViewGroup container) {

	}

	@Override
	public void onCreate(Activity host, ViewGroup container) {
		LayoutInflater.from(host).inflate(R.layout.mesh_auto_config_item_wrapper, container);
		// inflate with a parent returns the parent rather than the new row, so the row is found by
		// its tag. Clearing the tag stops a later wrapper inflated into the same container from
		// finding this row instead of its own.
		view = container.findViewWithTag("tmpTag");
		view.setTag(null);

		TextView nameTv = view.findViewById(R.id.mesh_auto_config_item_wrapper_name_tv);
		LinearLayout containerLL = view.findViewById(R.id.mesh_auto_config_item_wrapper_container);
		TextView deleteTv = view.findViewById(R.id.mesh_auto_config_item_wrapper_delete_tv);


		// The wrapped item is created with containerLL as its parent before its content view is
		// read and added there.
		configItem.onCreate(host, containerLL);
		containerLL.addView(configItem.getContentView());
		nameTv.setText(configItem.getName());
		// The sliding consumer exposes deleteTv as the drawer revealed by a horizontal swipe over
		// the content.
		SmartSwipe.wrap(containerLL).addConsumer(new SlidingConsumer()).setHorizontalDrawerView(deleteTv);
		deleteTv.setOnClickListener(new ClickDebounceHelper(this));
	}

	@Override
	public View getContentView() {
		return view;
	}

	@Override
	public String getName() {
		return configItem.getName();
	}

	@Override
	public void onResume() {
		configItem.onResume();
	}

	@Override
	public void onPause() {
		configItem.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		configItem.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		configItem.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// 这是onDelete回调
		mgr.remove(this);
	}

	@Override
	public Task getTask() {
		return configItem.getTask();
	}

}
