/*
 * Lets the user pick provisioned mesh nodes and a list of configuration steps, then runs those
 * steps as a TaskQueue against each selected node in turn, with progress logged on screen. Start
 * builds the queue from the configuration items and the node list from the checked adapter rows.
 * configNextNode then pops one node into the shared SelectedTarget and starts the queue, and the
 * finished event calls configNextNode again until the list is empty. The queue shares the GATT
 * bearer, MeshManagerApi, RetrySetting and SelectedTarget with its tasks. The activity also serves
 * as the tasks' logger and copies warnings and errors into the progress list.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.AbstractCfgForTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.CfgAppKeyAdd;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.CfgGattProxySet;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.CfgModelAppBind;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.CfgModelPublicationSet;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.CfgModelSubscriptionAdd;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.CfgNetworkRetranmit;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.CfgSwitchSelection;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item.ICfgForTask;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.LogListHelper;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.RetrySetting;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.SelectedTarget;
import com.ralmetro.ble.gr.toolbox.common.base.BaseActivity;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;
import com.ralmetro.ble.libcomx.ILogger;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskQueue;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;
import com.ralmetro.ble.libuihelper.config.ConfigItemMgr;
import com.ralmetro.ble.libuihelper.dialog.EasySelectDialog;
import com.ralmetro.ble.libuihelper.input.DebouncedClickListener;
import com.ralmetro.ble.libuihelper.sublayout.ValueEditorHolder;
import com.ralmetro.ble.libuihelper.thread.UiExecutor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class AutoConfigActivity extends BaseActivity implements ILogger {
    private RecyclerView nodeRecyclerView;
    private NodeSelectionAdapter nodeAdapter;
    private ConfigItemMgr configItemMgr;
    private LinearLayout logLl;
    private RecyclerView logRv;
    private LogListHelper progressLog;
    private Button cancelBtn;
    private Button startBtn;
    private ScrollView scrollView;

    private ValueEditorHolder retryCntHolder;
    private ValueEditorHolder retryIntervalHolder;

    /**
     * One queue instance is restarted once per node. Its tasks are cleared and re-added on each
     * Start press, not per node.
     */
    private TaskQueue taskQueue = new TaskQueue();
    /**
     * Changed in place by configNextNode. The queue holds this same object, so each run sees the
     * node popped for it.
     */
    private SelectedTarget selectedTarget = new SelectedTarget();
    private RetrySetting retrySetting = new RetrySetting();
    /**
     * Nodes still waiting to be configured, taken from the front by pop.
     */
    private LinkedList<ProvisionedMeshNode> selectedNodeList = new LinkedList<>();
    /**
     * Classes offered in the add dialog. Each must be an AbstractCfgForTask subclass with a
     * no-argument constructor, because items are created through newInstance.
     */
    private ArrayList<Class> cfgList = new ArrayList<>(16);
    /**
     * Created while the activity is constructed on the main thread, so delayed posts and the
     * queue's UiExecutor run there.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_auto_config);
        // Only warns; the screen still opens without a usable bearer. getGattBear() must not
        // return null, so SingletonMgr.setup must have run first.
        if (!SingletonMgr.getGattBear().isGattBearerValid()) {
            ToastUtil.warning(AutoConfigActivity.this, R.string.mesh_please_connect_proxy).show();
        }
        scrollView = (ScrollView) findViewById(R.id.mesh_activity_auto_config_scroll_view);
        setupLogger();
        setupConfigurationList();
        setupNodeSelection();
        setupStartBtn();
        setupTaskQueue();

        // Both fields default to 3 and are read by initTaskQueue each time Start is pressed.
        retryCntHolder = new ValueEditorHolder()
                .attachView(findViewById(R.id.mesh_activity_auto_config_retry_cnt_ed))
                .enableNumInput().setValue(3);
        retryIntervalHolder = new ValueEditorHolder()
                .attachView(findViewById(R.id.mesh_activity_auto_config_retry_interval_ed))
                .enableNumInput().setValue(3);
        setShowHome(true);
    }

    private void setupLogger() {
        logLl = findViewById(R.id.mesh_activity_auto_config_log_ll);
        logRv = findViewById(R.id.mesh_activity_auto_config_log_rv);
        cancelBtn = logLl.findViewById(R.id.mesh_activity_auto_config_cancel_btn);
        // During a run, this button aborts the queue. After a run, when it is relabelled Close, it
        // returns to the configuration view.
        cancelBtn.setOnClickListener(new DebouncedClickListener(v -> {
            if (taskQueue.isStarted()) {
                taskQueue.abort();
            } else {
                showProgress(false);
            }
        }));
        progressLog = new LogListHelper().attachView(logRv);
    }

    private void setupConfigurationList() {
        // This order only sets how choices appear in the add dialog. Execution follows the order
        // in which items were added to configItemMgr.
        cfgList.add(CfgNetworkRetranmit.class);
        cfgList.add(CfgGattProxySet.class);
        cfgList.add(CfgAppKeyAdd.class);
        cfgList.add(CfgSwitchSelection.class);
        cfgList.add(CfgModelAppBind.class);
        cfgList.add(CfgModelSubscriptionAdd.class);
        cfgList.add(CfgModelPublicationSet.class);

        configItemMgr = new ConfigItemMgr();
        configItemMgr.onCreate(this, findViewById(R.id.mesh_activity_auto_config_cfg_container));
        getLifecycle().addObserver(configItemMgr);

        findViewById(R.id.mesh_activity_auto_config_add_cfg_btn).setOnClickListener(new ClickDebounceHelper(
                v -> new EasySelectDialog<>(v.getContext())
                        .setItemList(cfgList).setConverter((pos, item, caption, desc) -> {
                    String name = item.getSimpleName();
                    try {
                        // Builds a throwaway instance just to read its display name. If
                        // construction fails, the simple class name is shown instead.
                        name = ((AbstractCfgForTask) item.newInstance()).getName();
                    } catch (Exception ignored) {
                    }
                    caption.put(name);
                }).setListener((pos, item) -> {
                    try {
                        // A failed instantiation only prints the stack trace and adds nothing, but
                        // the scroll below still runs.
                        configItemMgr.add(new AutoConfigItemWrapper((AbstractCfgForTask) item.newInstance(), configItemMgr));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The 100 ms delay lets the new item's view be laid out before scrolling to
                    // the bottom.
                    mHandler.postDelayed(()->{
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }, 100);
                }).setTitle("Select Configuration").show()));
    }

    private void setupNodeSelection() {
        nodeRecyclerView = findViewById(R.id.mesh_activity_auto_config_node_rv);
        nodeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        nodeAdapter = new NodeSelectionAdapter();
        nodeRecyclerView.setAdapter(nodeAdapter);
        // Poll until the mesh network has been loaded
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks again every 500 ms until the network exists, and stops once the activity
                // is destroyed. The node list is loaded only this once and is not refreshed later.
                if (SingletonMgr.getMeshManagerApi().getMeshNetwork() != null) {
                    List<ProvisionedMeshNode> list = SingletonMgr.getMeshManagerApi().getMeshNetwork().getNodes();
                    nodeAdapter.updateData(list);
                } else if (!isDestroyed()) {
                    mHandler.postDelayed(this, 500);
                }
            }
        }, 200);
    }

    private void setupStartBtn() {
        startBtn = findViewById(R.id.mesh_activity_auto_config_start_btn);
        startBtn.setOnClickListener(new ClickDebounceHelper(v -> {
            // Rebuilds the queue and the node list on every press, so changes made since the last
            // run take effect.
            initTaskQueue();
            if (selectedNodeList.size() > 0) {
                // The task count is also zero when no node is selected, because initTaskQueue adds
                // tasks only in that case. The node check comes first so the right message
                // appears.
                if (taskQueue.getTaskCount() > 0) {
                    showProgress(true);
                    configNextNode();
                } else {
                    MsgBox().setMessage("Please add configuration.").show();
                }
            } else {
                MsgBox().setMessage(R.string.mesh_please_select_node).show();
            }
        }));
    }

    private void setupTaskQueue() {
        taskQueue.setAbortOnException()
                .setOneshot(false)
                .setExecutor(new UiExecutor(mHandler))
                .set(IGattBearer.class, SingletonMgr.getGattBear())
                .set(MeshManagerApi.class, SingletonMgr.getMeshManagerApi())
                .set(RetrySetting.class, retrySetting)
                .set(SelectedTarget.class, selectedTarget)
                .setLogger(this);

        // Each listener gets the queue's UI executor, so view updates happen on the main thread.
        taskQueue.evtStart().setExecutor(taskQueue.getExecutor()).register2((owner, type, child) -> {
            cancelBtn.setText(R.string.common_cancel);
        });
        taskQueue.evtSubtaskStart().setExecutor(taskQueue.getExecutor()).register2((owner, type, child) -> {
            progressLog.log(Color.BLUE, "process: " + child.getName());
        });
        taskQueue.evtProgress().setExecutor(taskQueue.getExecutor()).register2((owner, type, percent) -> {
            progressLog.log(Color.BLUE, "process: " + percent + "%");
        });
        // Fires after each node's run; this is what chains one node's run to the next.
        taskQueue.evtFinished().setExecutor(taskQueue.getExecutor()).register2((owner, type, param) -> {
            progressLog.log(Color.MAGENTA, "Complete");
            cancelBtn.setText(R.string.mesh_close);
            // -2: aborted, drop the remaining nodes
            if (param.getCode() == -2) {
                selectedNodeList.clear();
            }
            // After an abort the list is empty, so this shows the finished message instead of
            // starting another run.
            configNextNode();
        });
    }

    private AlertDialog.Builder MsgBox() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.common_sure, null)
                .setCancelable(true);
    }

    private void initTaskQueue() {
        // Tasks are added only when at least one node is selected, which the Start handler relies
        // on.
        taskQueue.clearTask();
        selectedNodeList.clear();
        for (int i = 0; i < nodeAdapter.getItemCount(); i++) {
            NodeSelectionAdapter.Node node = nodeAdapter.getItem(i);
            if (node != null && node.isSelected()) {
                selectedNodeList.add(node.getNode());
            }
        }
        if (selectedNodeList.size() > 0) {
            for (int i = 0; i < configItemMgr.getCount(); i++) {
                // Every item in configItemMgr is cast to ICfgForTask. Items whose getTask returns
                // null are skipped, and each task logs through this activity.
                ICfgForTask task = (ICfgForTask) configItemMgr.getItem(i);
                Task taskExecutor = task.getTask();
                if (taskExecutor != null) {
                    taskExecutor.setLogger(this);
                    taskQueue.addTask(taskExecutor);
                }
            }
        }
        int retryCnt = retryCntHolder.getValue();
        int retryIntervalSec = retryIntervalHolder.getValue();
        // Non-positive inputs fall back to 1 attempt and 2000 ms. For example, a count of 3 and an
        // interval of 3 give up to 3 attempts spaced 3000 ms apart.
        retrySetting.setMaxCount(retryCnt > 0 ? retryCnt : 1);
        retrySetting.setIntervalMillis(retryIntervalSec > 0 ? retryIntervalSec * 1000 : 2000);
    }

    private void configNextNode() {
        if (selectedNodeList.size() > 0) {
            // pop removes from the head, so nodes are configured in adapter order.
            ProvisionedMeshNode node = selectedNodeList.pop();
            selectedTarget.setAll(node);
            // Logs the node's unicast address in hex, together with its name, before its run
            // starts.
            progressLog.log(Color.RED, "Configure Node: " + new HexStringBuilder(8).Ox().put(node.getUnicastAddress(), 2)
                    + "  " + node.getNodeName());
            // Starts the shared queue for this node; the finished listener then moves on to the
            // next node.
            taskQueue.start(null, null);
        } else {
            MsgBox().setMessage(R.string.mesh_provision_finished).show();
        }
    }

    /**
     * v, d and i only write to Logcat at error level. w and e also append to the on-screen
     * progress log, in magenta and red respectively.
     */
    public void v(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void d(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void i(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void w(String tag, String msg) {
        Log.e(tag, msg);
        progressLog.log(Color.MAGENTA, tag + ": " + msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
        progressLog.log(Color.RED, tag + ": " + msg);
    }

    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        // If the throwable has no message, the text "null" is appended.
        progressLog.log(Color.RED, tag + ": " + msg + "  " + tr.getMessage());
    }

    /**
     * Does nothing; only the level-specific methods above produce output.
     */
    @Override
    public void log(long timestamp, long threadId, int level, String tag, String msg, Throwable tr) {
    }

    /**
     * Showing progress hides the configuration view and clears the previous log. Hiding progress
     * brings the configuration view back.
     */
    private void showProgress(boolean show) {
        if (show) {
            scrollView.setVisibility(View.GONE);
            logLl.setVisibility(View.VISIBLE);
            progressLog.clearLog();
        } else {
            scrollView.setVisibility(View.VISIBLE);
            logLl.setVisibility(View.GONE);
        }
    }

    public void setShowHome(boolean displayHome) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHome);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow goes through onBackPressed, so it is blocked during a run as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the queue runs, so a run ends only by finishing or through Cancel.
        if (taskQueue.isStarted()) {
            ToastUtil.info(this, R.string.libuihelper_please_wait).show();
        } else {
            super.onBackPressed();
        }
    }

}
