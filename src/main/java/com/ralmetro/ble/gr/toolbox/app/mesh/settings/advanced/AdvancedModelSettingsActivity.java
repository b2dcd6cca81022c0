/*
 * Shows a screen of mesh configuration entries aimed at one node, element and model taken from the
 * launching Intent, and logs the mesh traffic it sees. onCreate reads the three targets, starts
 * the log and registers for mesh status callbacks, then wraps each entry in a ConfigItemWrapper,
 * gives it the target addresses and lets it build its views into the container. Lifecycle calls
 * and activity results are forwarded to every entry in list order. A search box and a checkbox
 * decide which entry views are visible. The last keyword is kept in a static field, so it is
 * applied again when the screen reopens in the same process.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigAppKey;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigBeacon;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigDefaultTTL;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigFriend;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigHeartbeatPublication;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigHeartbeatSubscription;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigKeyRefreshPhase;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigLPNPollTimeout;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigModelPublication;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigModelPublicationVirtualAddress;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigModelSubscriptionVirtualAddress;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigNetKey;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigNodeIdentity;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigSigModelApp;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigSigModelSubscription;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigVendorModelApp;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.ConfigVendorModelSubscription;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.HealthAttention;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.HealthFault;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items.HealthPeriod;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.HexStringBuilder;
import com.ralmetro.ble.gr.toolbox.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.transport.ControlMessage;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * Acts as the text watcher for the search box, the listener for the filter checkbox and a mesh
 * status callback, so all three are handled by methods below.
 */
public class AdvancedModelSettingsActivity extends BaseActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener, MeshStatusCallbacks {
    /**
     * Any of the three targets stays null when the Intent lacks that extra; later code then falls
     * back to 0 or a "not available" label.
     */
    private ProvisionedMeshNode targetNode;
    private Element targetElement;
    private MeshModel targetModel;

    private LinearLayout containerLL;
    private TextView elementAddrTv;
    private TextView modelNameTv;
    private TextView modelIdTv;
    private RecyclerView logRecycleView;
    private CheckBox searchFilterCb;

    /**
     * Entries in insertion order, which is both their display order and the order lifecycle calls
     * reach them; 32 is only the initial capacity.
     */
    private ArrayList<IConfigItem> itemList = new ArrayList<>(32);
    private EditText searchEd;
    private LogListHelper logger;

    /**
     * The extras are stored under the keys "node", "element" and "model", which must match the
     * keys onCreate reads back with getParcelableExtra.
     */
    public static void start(Activity context, ProvisionedMeshNode target, Element element, MeshModel meshModel) {
        Intent intent = new Intent(context, AdvancedModelSettingsActivity.class);
        intent.putExtra("node", target);
        intent.putExtra("element", element);
        intent.putExtra("model", meshModel);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            targetNode = intent.getParcelableExtra("node");
            targetElement = intent.getParcelableExtra("element");
            targetModel = intent.getParcelableExtra("model");
        }

        // The container and log list must be looked up before setupLogger and setupItems, which
        // use them.
        setContentView(R.layout.activity_advanced_setting);
        containerLL = findViewById(R.id.mesh_adv_setting_container_ll);
        logRecycleView = findViewById(R.id.mesh_adv_setting_log_list);

        // setupSearchBox must run before showMatchedItems, because setItemVisibility reads the
        // filter checkbox.
        setupLogger();
        setupItems();
        setupActionBar();
        setupTargetInfo();
        setupSearchBox();
        showMatchedItems();
        NestedScrollView scrollView = findViewById(R.id.mesh_adv_setting);
        // Down and move events only hide the keyboard; returning false leaves the event unconsumed
        // so the scroll view still scrolls.
        scrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    hideSoftKeyboard();
                    break;
            }
            // 继续传递事件
            return false;
        });
        // Setting the text fires afterTextChanged, which applies the saved filter; a keyword made
        // only of spaces is not restored.
        if (!TextUtils.isEmpty(lastKeyword.trim())) {
            searchEd.setText(lastKeyword);
        }
    }

    /**
     * The registration here is paired with unregister in onDestroy, which stops callbacks from
     * reaching this activity's logger.
     */
    private void setupLogger() {
        logger = new LogListHelper()
                .attachView(logRecycleView).log(Color.GRAY, "Advanced Model Settings For Model is started.");
        SingletonMgr.getMeshStatusCallbacksWrapper().register(this);
    }

    private void hideSoftKeyboard() {
        // Move events arrive in bursts, so calls within 500 ms of the last run are skipped: a run
        // at 1000 ms blocks a call at 1300 ms, but one at 1600 ms goes through.
        final long now = System.currentTimeMillis();
        // 限制，500ms内只通知一次
        if (now - lastTimeHidingKeyboard <= 500) {
            return;
        }
        lastTimeHidingKeyboard = now;
        View view = getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard only when the focused view is the one the input method is
            // currently serving.
            if (imm != null && imm.isActive(view)) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Adds 20 entries: node-level configuration, then model publication, subscription and app-key
     * binding, then health.
     */
    private void setupItems() {
        itemList.add(new ConfigItemWrapper(new ConfigAppKey()));
        itemList.add(new ConfigItemWrapper(new ConfigNetKey()));
        itemList.add(new ConfigItemWrapper(new ConfigKeyRefreshPhase()));
        itemList.add(new ConfigItemWrapper(new ConfigBeacon()));
        itemList.add(new ConfigItemWrapper(new ConfigDefaultTTL()));
        itemList.add(new ConfigItemWrapper(new ConfigFriend()));
        itemList.add(new ConfigItemWrapper(new ConfigNodeIdentity()));
        itemList.add(new ConfigItemWrapper(new ConfigLPNPollTimeout()));
        itemList.add(new ConfigItemWrapper(new ConfigHeartbeatPublication()));
        itemList.add(new ConfigItemWrapper(new ConfigHeartbeatSubscription()));

        itemList.add(new ConfigItemWrapper(new ConfigModelPublication()));
        itemList.add(new ConfigItemWrapper(new ConfigModelPublicationVirtualAddress()));
        itemList.add(new ConfigItemWrapper(new ConfigModelSubscriptionVirtualAddress()));
        itemList.add(new ConfigItemWrapper(new ConfigSigModelApp()));
        itemList.add(new ConfigItemWrapper(new ConfigVendorModelApp()));
        itemList.add(new ConfigItemWrapper(new ConfigSigModelSubscription()));
        itemList.add(new ConfigItemWrapper(new ConfigVendorModelSubscription()));

        itemList.add(new ConfigItemWrapper(new HealthPeriod()));
        itemList.add(new ConfigItemWrapper(new HealthAttention()));
        itemList.add(new ConfigItemWrapper(new HealthFault()));

        for (IConfigItem item : itemList) {
            // Missing targets become address or id 0. The values are the same for every entry, and
            // each entry gets them before its onCreate builds its views.
            final int nodeAddr = targetNode != null ? targetNode.getUnicastAddress() : 0;
            final int elemAddr = targetElement != null ? targetElement.getElementAddress() : 0;
            final int modelId = targetModel != null ? targetModel.getModelId() : 0;
            item.setTarget(nodeAddr, elemAddr, modelId);
        }

        for (IConfigItem item : itemList) {
            // A null reporter is passed, so ConfigItemWrapper substitutes a NullReporter before
            // the wrapped entry sees it.
            item.onCreate(this, containerLL, null);
        }
    }

    private void setupActionBar() {
        //noinspection ConstantConditions
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.mesh_adv_settings_title);
        if (targetNode != null) {
            getSupportActionBar().setSubtitle(targetNode.getNodeName());
        } else {
            getSupportActionBar().setSubtitle(R.string.common_not_available);
        }
    }

    private void setupTargetInfo() {
        elementAddrTv = findViewById(R.id.mesh_adv_setting_element_addr_tv);
        modelNameTv = findViewById(R.id.mesh_adv_setting_model_name_tv);
        modelIdTv = findViewById(R.id.mesh_adv_setting_model_id_tv);
        if (targetElement != null) {
            // Prints the address as four hex digits, for example 2 becomes "0x0002".
            elementAddrTv.setText(String.format(Locale.US, "0x%04X", targetElement.getElementAddress()));
        } else {
            elementAddrTv.setText(R.string.common_not_available);
        }
        if (targetModel != null) {
            modelNameTv.setText(targetModel.getModelName());
            final int modelId = targetModel.getModelId();
            // Vendor model ids use eight hex digits and SIG ids use four, so a SIG id of 4096
            // prints as "0x1000".
            final String str = MeshParserUtils.isVendorModel(modelId) ? "0x%08X" : "0x%04X";
            modelIdTv.setText(String.format(Locale.US, str, modelId));
        } else {
            modelNameTv.setText(R.string.common_not_available);
            modelIdTv.setText(R.string.common_not_available);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (IConfigItem item : itemList) {
            item.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (IConfigItem item : itemList) {
            item.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Entries are destroyed before the callback registration is dropped, so messages arriving
        // in between are still logged.
        super.onDestroy();
        for (IConfigItem item : itemList) {
            item.onDestroy();
        }
        SingletonMgr.getMeshStatusCallbacksWrapper().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled, by acting like Back; any other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every entry receives the result, so each one must check the request code itself.
        logger.log(Color.GRAY, "onActivityResult() called with: \n" +
                "requestCode = [" + requestCode + "], " +
                "resultCode = [" + resultCode + "], " +
                "data = [" + data + "]");
        super.onActivityResult(requestCode, resultCode, data);
        for (IConfigItem item : itemList) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Static, so the keyword is shared by every instance and outlives the activity.
     */
    private static String lastKeyword = "";

    /**
     * Starts at 0, so the first hide request always passes the 500 ms check.
     */
    private long lastTimeHidingKeyboard = 0;

    private void setupSearchBox() {
        searchEd = findViewById(R.id.mesh_adv_setting_search_ed);
        searchFilterCb = findViewById(R.id.mesh_adv_setting_search_filter_cb);
        searchEd.addTextChangedListener(this);
        searchFilterCb.setOnCheckedChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The keyword is saved first so it survives the activity, then the filter is applied.
        lastKeyword = s.toString();
        findItem(lastKeyword);
    }

    /**
     * An empty keyword shows every entry, still subject to the model filter. Otherwise the
     * lowercased keyword is split on single spaces, and an entry stays visible only if its
     * lowercased name contains every token. For example "model app" becomes ["model","app"] and
     * matches a name like "Sig Model App". Doubled spaces produce empty tokens, which every name
     * contains. A keyword made only of spaces splits to an empty array, so every entry is shown.
     */
    private void findItem(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showMatchedItems();
        } else {
            final String[] keywords = keyword.toLowerCase().split(" ");
            for (IConfigItem item : itemList) {
                if (keywords.length > 0) {
                    final String name = item.getName().toLowerCase();
                    int i;
                    for (i = 0; i < keywords.length; i++) {
                        if (!name.contains(keywords[i])) {
                            break;
                        }
                    }
                    // The inner loop reaches the token count only when no token failed to match.
                    final boolean hit = (i == keywords.length);
                    setItemVisibility(item, hit);
                } else {
                    setItemVisibility(item, true);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox changes which entries count as matching, so the filter is run again on the
        // current text.
        afterTextChanged(searchEd.getText());
    }

    /**
     * A keyword miss always hides the entry. A keyword hit shows it when the checkbox is checked
     * or there is no target model; otherwise the entry shows only if matchModel accepts the model
     * id. GONE removes hidden entries from the layout instead of leaving blank space.
     */
    private void setItemVisibility(IConfigItem item, boolean show) {
        final View contentItem = item.getContentView();
        if (show) {
            if (searchFilterCb.isChecked() || targetModel == null) {
                contentItem.setVisibility(View.VISIBLE);
            } else {
                if (item.matchModel(targetModel.getModelId())) {
                    contentItem.setVisibility(View.VISIBLE);
                } else {
                    contentItem.setVisibility(View.GONE);
                }
            }
        } else {
            contentItem.setVisibility(View.GONE);
        }
    }

    /**
     * Passes a hit for every entry, so only the checkbox and the model match decide visibility.
     */
    private void showMatchedItems() {
        for (IConfigItem item : itemList) {
            setItemVisibility(item, true);
        }
    }

    @Override
    public void onTransactionFailed(int dst, boolean hasIncompleteTimerExpired) {
        // Failures and unknown PDUs are logged in red, processed messages in green and received
        // messages in blue.
        logger.log(Color.RED, "onTransactionFailed() called with: \n" +
                "dst = [" + dst + "], " +
                "hasIncompleteTimerExpired = [" + hasIncompleteTimerExpired + "]");
    }

    @Override
    public void onUnknownPduReceived(int src, byte[] accessPayload) {
        HexStringBuilder sb = new HexStringBuilder();
        sb.append("onUnknownPduReceived() called with: \n");
        sb.append("src = [").Ox().append(src, 2).append("], ");
        sb.append("accessPayload = [").useSeparator().append(accessPayload).append("]");
        logger.log(Color.RED, sb);
    }

    @Override
    public void onBlockAcknowledgementReceived(int src, @NonNull ControlMessage message) {
        logger.log("onBlockAcknowledgementReceived() called with: src = [" + src + "], message = [" + message + "]");
    }

    @Override
    public void onBlockAcknowledgementProcessed(int dst, @NonNull ControlMessage message) {
        logger.log("onBlockAcknowledgementProcessed() called with: dst = [" + dst + "], message = [" + message + "]");
    }

    @Override
    public void onMeshMessageProcessed(int dst, @NonNull MeshMessage meshMessage) {
        // Logs the destination, message class, opcode and parameters of a processed message.
        HexStringBuilder sb = new HexStringBuilder();
        sb.append("onMeshMessageSent() called with: \n");
        sb.append("dst = [").Ox().append(dst, 2).append("], ");
        sb.append("meshMessage = [");
        sb.append(meshMessage.getClass().getSimpleName());
        sb.append("]");
        sb.append(" opcode = ").Ox().append(meshMessage.getMessage().getOpCode(), 2);
        sb.append(" param = ").useSeparator().append(meshMessage.getMessage().getParameters());
        logger.log(Color.GREEN, sb);
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        // Logs the source, message class, opcode and parameters of a received message.
        HexStringBuilder sb = new HexStringBuilder();
        sb.append("onMeshMessageReceived() called with: \n");
        sb.append("src = [").Ox().append(src, 2).append("], ");
        sb.append("meshMessage = [");
        sb.append(meshMessage.getClass().getSimpleName());
        sb.append("]");
        sb.append(" opcode = ").Ox().append(meshMessage.getMessage().getOpCode(), 2);
        sb.append(" param = ").useSeparator().append(meshMessage.getMessage().getParameters());
        logger.log(Color.BLUE, sb);
    }

    @Override
    public void onMessageDecryptionFailed(String meshLayer, String errorMessage) {
        logger.log("onMessageDecryptionFailed() called with: \n" +
                "meshLayer = [" + meshLayer + "], " +
                "errorMessage = [" + errorMessage + "]");
    }
}
