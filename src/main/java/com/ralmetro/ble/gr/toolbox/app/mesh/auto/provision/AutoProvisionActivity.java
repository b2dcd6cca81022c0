package com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.LogListHelper;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.ConnectBearerTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.DelayTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.DisconnectBearerTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.GetCompositionDataTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.ProvisionTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.ProvisionTargetDevice;
import com.ralmetro.ble.gr.toolbox.common.base.BaseActivity;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;
import com.ralmetro.ble.libcomx.ILogger;
import com.ralmetro.ble.libcomx.task.TaskQueue;
import com.ralmetro.ble.libuihelper.thread.UiExecutor;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshBeacon;
import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.UnprovisionedBeacon;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Implements ILogger so the task queue's log output, set with setLogger(this), is mirrored both to
 * logcat and to the on-screen log list.
 */
public class AutoProvisionActivity extends BaseActivity implements View.OnClickListener, ILogger {

    private RssiInputHelper rssiSetting;
    private CheckBox nameCb;
    private EditText nameEd;
    private Button scanBtn;
    private ScanCallback scanCallbacks;
    private RecyclerView scannerRecyclerView;
    private Button selectAllBtn;
    private Button startBtn;
    private LogListHelper logHelper;

    private MeshManagerApi meshManagerApi;

    /**
     * Ordered work list for the current batch, filled by the Start click in adapter order; index 0
     * is always the node being processed, and the bearer-state, progress and finished listeners
     * all read that index.
     */
    private ArrayList<MyDeviceItem> toDoList = new ArrayList<>(128);
    private TaskQueue taskQueue = new TaskQueue();

    /**
     * Anonymous adapter subclass; the filter fields below are copied from the controls when a scan
     * starts, so edits made during a scan do not change which results match until the next scan.
     */
    private EasyLeScannerAdapter mAdapter = new EasyLeScannerAdapter(R.layout.mesh_list_item_device_selection) {
        boolean enableRssiFilter = false;
        boolean enableNameFilter = false;
        int rssiFilter;
        String nameFilter;

        @Override
        protected void onSetupScanFilters(List<ScanFilter> filters) {
            // use mesh filter as we are provisioning.
            ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(MeshManagerApi.MESH_PROVISIONING_UUID)).build();
            filters.add(filter);
        }

        @Override
        protected void onStartScan() {
            // Disables every control, then re-enables only the scan button so that it can act as
            // Stop while the scan runs.
            setUiEnabled(false);
            scanBtn.setEnabled(true);
            logHelper.setVisibility(View.GONE);

            enableRssiFilter = rssiSetting.isChecked();
            enableNameFilter = nameCb.isChecked();

            rssiFilter = rssiSetting.getValue();
            nameFilter = nameEd.getText().toString();

            scanBtn.setText("Stop");
            // Clearing first means rows from an earlier scan, including their selection and state
            // text, do not carry over.
            mAdapter.clear();
            mAdapter.sortByRssi(5000);
        }

        @Override
        protected void onStopScan() {
            setUiEnabled(true);
            scanBtn.setText("Scan");
        }

        @Override
        protected boolean onMatch(ScanResult result) {
            // RSSI is negative dBm, so a larger value means a stronger signal; with a threshold of
            // -60, a result at -72 is rejected and one at -55 is kept.
            if (enableRssiFilter) {
                if (result.getRssi() < rssiFilter) {
                    return false;
                }
            }

            // apply name filter
            ScanRecord record = result.getScanRecord();
            // When the name filter is on, the advertised name must contain the text as a
            // case-sensitive substring; a result with no scan record or no name is rejected
            // outright.
            if (enableNameFilter) {
                if (record != null && record.getDeviceName() != null) {
                    if (!record.getDeviceName().contains(nameFilter)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        protected DeviceItem onCreateDeviceItem(ScanResult result) {
            return new MyDeviceItem();
        }

        @Override
        protected void onUpdateDeviceItem(DeviceItem deviceItem, ScanResult result) {
            MyDeviceItem item = (MyDeviceItem) deviceItem;

            // Marks the row so its next bind shows the fresh RSSI; any setStateTxt call clears the
            // flag, so task progress text takes priority over RSSI updates.
            item.pendingRssi = true;

            // Extract mesh beacon
            boolean notFoundMeshBeacon = true;
            final ScanRecord record = result.getScanRecord();
            if (record != null && record.getBytes() != null) {
                // The first attempt parses a mesh beacon from the raw advertising bytes through
                // MeshManagerApi.
                final byte[] meshBeaconData = meshManagerApi.getMeshBeaconData(record.getBytes());
                if (meshBeaconData != null) {
                    item.beacon = meshManagerApi.getMeshBeacon(meshBeaconData);
                    notFoundMeshBeacon = false;
                }
            }

            // fall back to the provisioning service data
            if (notFoundMeshBeacon) {
                byte[] data = null;
                if (record != null) {
                    data = record.getServiceData(new ParcelUuid(MeshManagerApi.MESH_PROVISIONING_UUID));
                }
                // If neither path yields a beacon, item.beacon keeps whatever an earlier update
                // set; for a new item it stays null, and bindTo then disables that row's checkbox.
                if (data != null && (data.length == 18 || data.length == 22)) {
                    final byte[] tmp = new byte[data.length + 1];
                    // Beacon type added to match with MeshManagerApi
                    tmp[0] = 0x00;  // unprovisioned
                    System.arraycopy(data, 0, tmp, 1, data.length);
                    item.beacon = meshManagerApi.getMeshBeacon(tmp);
                }
            }
        }

        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            // Returning MyViewHolder here is what makes the casts in convert valid.
            return new MyViewHolder(view);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceItem item) {
            MyViewHolder holder = (MyViewHolder) helper;
            holder.bindTo((MyDeviceItem) item);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_auto_provision);
        setShowHome(true);

        meshManagerApi = SingletonMgr.getMeshManagerApi();

        // rssi
        rssiSetting = new RssiInputHelper(
                (SeekBar) findViewById(R.id.mesh_activity_auto_provision_rssi_seekbar),
                (TextView) findViewById(R.id.mesh_activity_auto_provision_rssi_tv),
                (CheckBox) findViewById(R.id.mesh_activity_auto_provision_rssi_cb));
        rssiSetting.setRange(-100, 0);
        rssiSetting.setValue(-60);
        rssiSetting.setInvertDirection(true);// inverse seekbar direction, since it is rssi, -60 should be higher than -100.
        rssiSetting.setFormat("%ddBm");

        // name
        nameCb = (CheckBox) findViewById(R.id.mesh_activity_auto_provision_name_cb);
        nameCb.setOnCheckedChangeListener((buttonView, isChecked) -> nameEd.setEnabled(isChecked));
        nameEd = (EditText) findViewById(R.id.mesh_activity_auto_provision_name_ed);
        nameEd.setEnabled(nameCb.isChecked());

        // scan
        scanBtn = (Button) findViewById(R.id.mesh_activity_auto_provision_scan_btn);
        mAdapter.setStartBtn(scanBtn, 30000);
        scannerRecyclerView = (RecyclerView) findViewById(R.id.mesh_activity_auto_provision_result_rv);
        scannerRecyclerView.setAdapter(mAdapter);
        scannerRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both buttons go through one helper built around this activity's onClick, so rapid
        // repeated taps are collapsed before they reach the handlers below.
        ClickDebounceHelper debounceHelper = new ClickDebounceHelper(this);
        debounceHelper.setInterval(200);

        // select all
        selectAllBtn = (Button) findViewById(R.id.mesh_activity_auto_provision_select_all_btn);
        selectAllBtn.setOnClickListener(debounceHelper);
        // Select-all starts disabled; it becomes usable when setUiEnabled(true) runs, for example
        // after a scan stops.
        selectAllBtn.setEnabled(false);

        // start
        startBtn = (Button) findViewById(R.id.mesh_activity_auto_provision_start_btn);
        startBtn.setOnClickListener(debounceHelper);

        RecyclerView logRv = findViewById(R.id.mesh_activity_auto_provision_log_rv);
        logHelper = new LogListHelper();
        // The log list stays hidden during scanning and is made visible only when a provisioning
        // batch starts.
        logHelper.attachView(logRv).setUpdatePeriod(20).setVisibility(View.GONE);

        // change log hint, on a sub-event of the shared bearer that onDestroy clears
        SingletonMgr.getGattBear().evtStateChanged().subEvent(this).setExecutor(new UiExecutor()).register((src, type, state) -> {
            // Bearer state is logged only while a batch has a current node whose row is bound to a
            // view holder, so connection changes outside a batch produce no log lines.
            if (toDoList.size() <= 0) return;
            MyDeviceItem item = toDoList.get(0);
            if (item.holder != null) {
                switch (state) {
                    case CONN_STATE_CONNECTING:
                        logHelper.log(Color.GREEN, getString(R.string.common_connecting));
                        break;
                    case CONN_STATE_DISCONNECTING:
                        logHelper.log(Color.GREEN, getString(R.string.common_disconnecting));
                        break;
                    case CONN_STATE_CONNECTED:
                        logHelper.log(Color.GREEN, getString(R.string.common_connected));
                        break;
                    case CONN_STATE_READY:
                        logHelper.log(Color.GREEN, getString(R.string.common_ready));
                        break;
                    case CONN_STATE_CLOSED:
                        logHelper.log(Color.GREEN, getString(R.string.common_disconnected));
                        break;
                }
            }
        });

        // prepare queue
        taskQueue.addTask(new ConnectBearerTask().setMaxRetry(3));
        taskQueue.addTask(new ProvisionTask().setOneshot(false));
        taskQueue.addTask(new DelayTask(2000));
        taskQueue.addTask(new ConnectBearerTask().setMaxRetry(3));
        taskQueue.addTask(new GetCompositionDataTask().setRetry(3, 3000).setOneshot(false));
        taskQueue.addTask(new DelayTask(2000));
        taskQueue.addTask(new DisconnectBearerTask());
        taskQueue.addTask(new DelayTask(2000));
        taskQueue.setExecutor(new UiExecutor());
        taskQueue.setLogger(this);
        taskQueue.setAbortOnException();
        taskQueue.setOneshot(false);   // we use repeat by ourself
        // The shared bearer and mesh API are registered under their class keys, next to the
        // per-node entries that startNextNode sets under BluetoothDevice and
        // ProvisionTargetDevice.
        taskQueue.set(IGattBearer.class, SingletonMgr.getGattBear());
        taskQueue.set(MeshManagerApi.class, SingletonMgr.getMeshManagerApi());
        taskQueue.evtProgress()
                .setExecutor(taskQueue.getExecutor())
                .register((src, type, param) -> {
                    if (toDoList.size() > 0) {
                        // Progress is shown as a percentage on the current row; for example, a
                        // progress value of 40 displays as "40%".
                        toDoList.get(0).setStateTxt(param + "%");
                    }
                });
        taskQueue
                .evtFinished()
                .setExecutor(taskQueue.getExecutor())
                .register2((src, type, param) -> {
                    // get root error
                    Throwable e = param.getError();
                    if (e != null) {
                        // Walks the cause chain down to the innermost throwable, so a wrapper
                        // exception shows the message of its underlying cause rather than its own.
                        while (e.getCause() != null) {
                            e = e.getCause();
                        }
                        toDoList.get(0).setStateTxt(e.getMessage());
                    } else {
                        toDoList.get(0).setStateTxt("Done");
                    }
                    // -2: aborted, drop the remaining nodes
                    if (param.getCode() == -2) {
                        toDoList.clear();
                    } else {
                        toDoList.remove(0);
                    }
                    startNextNode();
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop any running batch, the scan and the state hints. The batch's end still comes back,
        // but startNextNode shows nothing on a destroyed activity.
        taskQueue.abort();
        mAdapter.stopScan();
        // Removes the sub-event that onCreate registered under this activity, so state changes no
        // longer reach the log list after destroy.
        SingletonMgr.getGattBear().evtStateChanged().clear(this);
    }

    @Override
    public void onClick(View v) {
        // Select-all toggles. If every selectable item was already selected, all are cleared. Otherwise all
        // are selected.
        if (v == selectAllBtn) {
            // The first pass selects every row that has a beacon and records whether all of them
            // were already selected. With three selectable rows and two selected, for instance,
            // all ends up false and all three become selected; pressing again finds all true and
            // the second pass clears every row.
            boolean all = true;
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                MyDeviceItem item = (MyDeviceItem) mAdapter.getItem(i);
                if (item != null && item.beacon != null) {
                    if (!item.selected) {
                        all = false;
                    }
                    item.selected = true;
                }
            }
            if (all) {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    MyDeviceItem item = (MyDeviceItem) mAdapter.getItem(i);
                    if (item != null) {
                        item.selected = false;
                    }
                }
            }
            // A full rebind is needed so that each visible checkbox reflects the selected flags
            // changed above.
            mAdapter.notifyDataSetChanged();
        }
        if (v == startBtn) {
            if (taskQueue.isStarted()) {
                taskQueue.abort();
            } else {
                // Rebuilds the work list from the currently selected rows in adapter order and
                // marks each one "Wait" before anything starts.
                toDoList.clear();
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    MyDeviceItem item = (MyDeviceItem) mAdapter.getItem(i);
                    if (item != null) {
                        if (item.selected) {
                            toDoList.add(item);
                            item.setStateTxt("Wait");
                        }
                    }
                }
                if (toDoList.size() > 0) {
                    setUiEnabled(false);
                    // All other controls stay disabled while the batch runs, and only the Cancel
                    // button is re-enabled.
                    startBtn.setEnabled(true);
                    startBtn.setText("Cancel");

                    logHelper.setVisibility(View.VISIBLE);
                    logHelper.clearLog();
                    logHelper.log(Color.BLUE, "Start provisioning...");

                    startNextNode();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.app_name)
                            .setPositiveButton(R.string.common_sure, null)
                            .setMessage("Please select device.")
                            .show();
                }
            }
        }
    }

    private void startNextNode() {
        if (toDoList.size() > 0) {
            // do next node
            MyDeviceItem item = toDoList.get(0);
            if (item.beacon instanceof UnprovisionedBeacon) {
                // start process
                taskQueue.set(BluetoothDevice.class, item.device)
                        .set(ProvisionTargetDevice.class, new ProvisionTargetDevice(item.name, ((UnprovisionedBeacon) item.beacon).getUuid(), 5))
                        .start(null, null);
            }
            // update list
            int pos = mAdapter.findItem(item);
            if (pos >= 0) {
                // Scrolls so that the node now being processed is visible in the list.
                scannerRecyclerView.smoothScrollToPosition(pos);
            }
        } else if (!isDestroyed()) {
            // recover ui, unless the run ended because the screen went away
            setUiEnabled(true);
            startBtn.setText("Start");

            // all done
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.mesh_provision_finished)
                    .setPositiveButton(R.string.common_sure, null)
                    .setCancelable(true)
                    .show();
        }
    }

    private void setUiEnabled(boolean b) {
        rssiSetting.setEnabled(b);
        nameCb.setEnabled(b);
        // The name field is enabled only when controls are enabled and the name checkbox is also
        // checked, which keeps it in step with the checkbox listener set in onCreate.
        nameEd.setEnabled(b && nameCb.isChecked());
        scanBtn.setEnabled(b);
        selectAllBtn.setEnabled(b);
        startBtn.setEnabled(b);
    }

    @Override
    public void v(String tag, String message) {
        // Each logger level gets its own color in the list, while the verbose, debug and warning
        // levels are all written to logcat at error level.
        Log.e(tag, message);
        logHelper.log(Color.GRAY, tag + ": " + message);
    }

    @Override
    public void d(String tag, String message) {
        Log.e(tag, message);
        logHelper.log(Color.BLUE, tag + ": " + message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
        logHelper.log(Color.CYAN, tag + ": " + message);
    }

    @Override
    public void w(String tag, String message) {
        Log.e(tag, message);
        logHelper.log(Color.MAGENTA, tag + ": " + message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
        logHelper.log(Color.RED, tag + ": " + message);
    }

    @Override
    public void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
        // Only the throwable's own message is appended to the on-screen line, while the full stack
        // trace goes to logcat.
        logHelper.log(Color.RED, tag + ": " + message + "  " + e.getMessage());
    }

    @Override
    public void log(long timestamp, long tid, int level, String tag, String message, Throwable e) {

    }

    public void setShowHome(boolean b) {
        // The action bar may be absent depending on the theme, so a null result is skipped.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(b);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, so it is blocked during a batch in
        // the same way as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while the queue runs, and the user sees a please-wait toast instead.
        if (taskQueue.isStarted()) {
            ToastUtil.info(this, R.string.libuihelper_please_wait).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps a two-way link with its bound item, so that setStateTxt on the item can update the
     * visible row directly.
     */
    private static class MyViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        MyDeviceItem bondItem;
        CheckBox selectCb;
        TextView nameTv;
        TextView addrTv;
        TextView stateTv;

        MyViewHolder(View view) {
            super(view);
            selectCb = view.findViewById(R.id.mesh_list_item_device_selection_select_cb);
            nameTv = view.findViewById(R.id.mesh_list_item_device_selection_name_tv);
            addrTv = view.findViewById(R.id.mesh_list_item_device_selection_addr_tv);
            stateTv = view.findViewById(R.id.mesh_list_item_device_selection_state_tv);

            selectCb.setOnCheckedChangeListener(this);
            view.setOnClickListener(this);
        }

        void bindTo(MyDeviceItem item) {

            // When a recycled holder is rebound, the previous item loses its holder reference, so
            // that item no longer writes state text into a row showing another device.
            if (bondItem != null) {
                bondItem.holder = null;
            }
            bondItem = item;
            bondItem.holder = this;

            nameTv.setText(item.name);
            addrTv.setText(item.device.getAddress());
            stateTv.setText(item.getStateTxt());
            // disable un-selectable nodes.
            if (item.beacon == null) {
                selectCb.setChecked(false);
                selectCb.setEnabled(false);
            } else {
                selectCb.setChecked(item.selected);
                selectCb.setEnabled(true);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The null check covers events that fire before the first bindTo.
            if (bondItem != null) {
                bondItem.selected = isChecked;
            }
        }

        @Override
        public void onClick(View v) {
            // A disabled checkbox marks a device that can't be provisioned; its row stays unselected.
            if (selectCb.isEnabled()) {
                selectCb.toggle();
            }
        }
    }

    /**
     * A scan row extended with provisioning data: its parsed beacon, its selection flag, its state
     * text and the holder currently showing it, which is null when the row is off screen.
     */
    private static class MyDeviceItem extends EasyLeScannerAdapter.DeviceItem {
        MeshBeacon beacon;
        boolean selected;

        String stateTxt;
        MyViewHolder holder;

        boolean pendingRssi;

        void setStateTxt(String state) {
            // The text is stored even when no holder is bound, so a later bind shows it; clearing
            // pendingRssi stops RSSI updates from overwriting it.
            stateTxt = state;
            if (holder != null) {
                holder.stateTv.setText(state);
            }
            pendingRssi = false;
        }

        void setStateTxt(int resId) {
            if (holder != null) {
                // A string resource is resolved through the bound view's context when one exists,
                // and through the application context otherwise, so stateTxt is always filled.
                stateTxt = holder.stateTv.getContext().getResources().getString(resId);
                holder.stateTv.setText(resId);
            } else {
                stateTxt = SingletonMgr.getAppCtx().getResources().getString(resId);
            }
            pendingRssi = false;
        }

        String getStateTxt() {
            // A pending RSSI update replaces the stored text once and then stays; for example, an
            // rssi of -58 stores and returns "-58dBm".
            if (pendingRssi) {
                pendingRssi = false;
                return stateTxt = rssi + "dBm";
            } else {
                return stateTxt;
            }
        }
    }
}
