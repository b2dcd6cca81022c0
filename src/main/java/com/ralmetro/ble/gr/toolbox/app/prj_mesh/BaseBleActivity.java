/*
 * Abstract base activity for BLE profile screens that wires a connect button, a device scanner
 * dialog, a connection-status dialog and a battery display to a BleManager supplied by the
 * subclass. Control flows from the connect button to showDeviceScanningDialog, then to
 * ScannerFragment, then to onDeviceSelected, which calls connectDevice and BleManager.connect. The
 * manager then reports back through the BleManagerCallbacks methods here, which move the status
 * dialog through its states. Callbacks may arrive off the main thread, so view updates are wrapped
 * in runOnUiThread. The final onCreate fixes the order of the subclass hooks, and mDeviceConnected
 * and the dialog fields are shared between the click handler, the callbacks and the dialog code.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner.ExtendedBluetoothDevice;
import com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner.ScannerFragment;
import com.ralmetro.ble.gr.toolbox.common.AboutAlert;
import com.ralmetro.ble.gr.toolbox.common.base.BaseActivity;
import com.ralmetro.ble.gr.toolbox.common.ui.ClickDebounceHelper;
import com.ralmetro.ble.gr.toolbox.common.ui.DottedProgressBar;
import com.ralmetro.ble.gr.toolbox.common.ui.MyScrollView;
import com.ralmetro.ble.gr.toolbox.common.util.AppUtils;
import com.ralmetro.ble.gr.toolbox.common.util.BLERequest;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;

public abstract class BaseBleActivity extends BaseActivity implements BleManagerCallbacks, ScannerFragment.OnDeviceSelectedListener {

    private static final String SIS_DEVICE_NAME = "device_name";
    /**
     * State codes passed to showConnectAlert. Each one selects a branch in showAlertViewStatus,
     * and STATE_DISMISS closes the dialog instead of drawing it.
     */
    private static final int STATE_CONNECTING = 0;
    private static final int STATE_DISCOVERY_SERVICE = 1;
    private static final int STATE_DISCONNECT = 2;
    private static final int STATE_DISCOVERY_NONE_SERVICE = 3;
    private static final int STATE_DISMISS = 4;
    /**
     * Records whether the connect button is currently shown, so showConnectBtn only animates when
     * visibility actually changes.
     */
    private boolean mScanButtonShowFlag = true;
    private Button mConnectButton;
    private TextView mDeviceNameView;
    private TextView mBatteryValue;
    private ImageView mBatteryImg;
    /**
     * Decides what the connect button does: scan when false, disconnect when true. It is set true
     * in onDeviceConnected and false by connectDevice, onDeviceDisconnected and
     * onLinkLossOccurred.
     */
    private boolean mDeviceConnected = false;

    private String mDeviceName;
    private BluetoothDevice mBluetoothDevice;
    private BleManager<? extends BleManagerCallbacks> mBleManager;
    /**
     * Non-null only while the status dialog exists. The dialog's child views are bound into the
     * fields below when it is built and reused for later state changes.
     */
    private AlertDialog mAlertDialog;
    private Button mAlertReconnectButton;
    private DottedProgressBar mAlertProgress;
    private TextView mAlertStatusText;
    private RelativeLayout mAlterButtonLine;
    private ImageView mConnectImg;
    private LinearLayout connectStateLine;
    private LinearLayout findServiceLine;
    private ImageView service0;
    private ImageView service1;
    protected MyScrollView mScrollView;
    protected int scrollCount = 0;
    protected Menu mMenu = null;
    /**
     * Called once from onCreate, after onInitialize and before the layout is set. connect and
     * disconnect both use the manager it returns.
     */
    protected abstract BleManager<? extends BleManagerCallbacks> initializeManager();

    protected abstract void setDefaultUI();

    protected abstract void onDeviceDisconnected();

    protected abstract int getMenuResId();

    protected abstract void onCreateView(Bundle savedInstanceState);

    protected abstract int getAboutStringId();

    protected abstract int getToolBarTitle();

    protected abstract UUID getFilterUUID();

    protected abstract boolean batteryServiceSupport();

    protected abstract void onOptionsOtherItemSelected(int itemId);

    /**
     * Runs before the BLE manager and content view exist, so subclasses can prepare state that
     * initializeManager needs.
     */
    protected void onInitialize(Bundle savedInstanceState) {

    }

    /**
     * Runs after setUpView, so the base views are already bound when subclasses touch them.
     */
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * Final so subclasses cannot change the hook order. If Bluetooth is off, only a prompt is
     * shown and creation continues. Permissions are checked last, after all views exist.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!BLERequest.isBLEEnabled(this)) {
            BLERequest.showBLEDialog(this);
        }
        onInitialize(savedInstanceState);
        mBleManager = initializeManager();
        setContentView(R.layout.activity_base_profile);
        // The base layout is set first so the subclass can add its own content with
        // setContentViewInScroll.
        onCreateView(savedInstanceState);
        setUpView();
        onViewCreated(savedInstanceState);
        checkBlePermission();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the device name is saved; the BluetoothDevice and the connected flag are not
        // restored.
        outState.putString(SIS_DEVICE_NAME, mDeviceName);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mDeviceName = savedInstanceState.getString(SIS_DEVICE_NAME);
    }

    /**
     * Set in onBackPressed. Once true, showConnectAlert does nothing, so disconnect callbacks
     * while leaving do not open a dialog.
     */
    private boolean isBackFlag = false;
    /**
     * Set up the activity view
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected final void setUpView() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getToolBarTitle());

        mConnectButton = findViewById(R.id.profile_connect_button);
        mDeviceNameView = findViewById(R.id.profile_device_name);
        mDeviceNameView.setText(R.string.common_no_device);
        mBatteryValue = findViewById(R.id.txt_battery_value);
        mBatteryImg = findViewById(R.id.img_battery);
        View batteryLabelTv = findViewById(R.id.bat_txt);
        // Unsupported battery views are made INVISIBLE rather than GONE, so they keep their layout
        // space.
        if (batteryServiceSupport()) {
            mBatteryImg.setVisibility(View.VISIBLE);
            mBatteryValue.setVisibility(View.VISIBLE);
            batteryLabelTv.setVisibility(View.VISIBLE);
            AppUtils.setImageViewColor(mBatteryImg, getColor(R.color.textColorLight));
        } else {
            if (mBatteryImg != null) {
                mBatteryImg.setVisibility(View.INVISIBLE);
            }
            if (mBatteryValue != null) {
                mBatteryValue.setVisibility(View.INVISIBLE);
            }
            if (batteryLabelTv != null) {
                batteryLabelTv.setVisibility(View.INVISIBLE);
            }
        }
        // ClickDebounceHelper with 2000 wraps the handler so repeated taps do not start
        // overlapping scans or disconnects. setDefaultUI lets the subclass reset its views before
        // a new scan.
        mConnectButton.setOnClickListener(new ClickDebounceHelper(v -> {
            if (!mDeviceConnected) {
                if (!BLERequest.isBLEEnabled(this)) {
                    BLERequest.showBLEDialog(this);
                } else {
                    setDefaultUI();
                    showDeviceScanningDialog(getFilterUUID());
                }
            } else {
                disconnectDevice();
            }
        }, 2000));

        mScrollView = findViewById(R.id.scroll_view);
        if (mScrollView != null) {
            mScrollView.setScrollViewListener(this::handleScrollChanged);
        }
    }

    protected boolean isDeviceConnected() {
        return mDeviceConnected;
    }

    protected String getDeviceName() {
        return mDeviceName;
    }

    protected boolean shouldAutoConnect() {
        return false;
    }

    @Override
    public void onServicesDiscovered(final BluetoothDevice device, final boolean optionalServicesFound) {

    }

    @Override
    public void onDeviceReady(final BluetoothDevice device) {
        runOnUiThread(() -> ToastUtil.success(BaseBleActivity.this, R.string.common_ready).show());
    }

    @Override
    public boolean shouldEnableBatteryLevelNotifications(final BluetoothDevice device) {
        // Battery notifications are requested only when the subclass reports battery service
        // support.
        return batteryServiceSupport();
    }

    @Override
    public void onBatteryValueReceived(final BluetoothDevice device, final int value) {

        if (mBatteryValue != null) {
            setBatteryValue(value);
        }
    }

    /**
     * Integer division by 11 picks the icon index. For example, 0–10 gives index 0
     * (ic_battery_10), 55 gives 5 (ic_battery_60), and 99 or 100 gives 9 (ic_battery_100).
     */
    private void setBatteryValue(int value) {
        int index = value / 11;
        final int[] is = {
                R.mipmap.ic_battery_10, R.mipmap.ic_battery_20, R.mipmap.ic_battery_30,
                R.mipmap.ic_battery_40, R.mipmap.ic_battery_50, R.mipmap.ic_battery_60,
                R.mipmap.ic_battery_70, R.mipmap.ic_battery_80, R.mipmap.ic_battery_90,
                R.mipmap.ic_battery_100};
        runOnUiThread(() -> {
            mBatteryImg.setImageResource(is[index]);
            AppUtils.setImageSource(mBatteryImg, is[index], BaseBleActivity.this);
            mBatteryValue.setText(value + "%");
        });
    }

    @Override
    public void onBondingRequired(final BluetoothDevice device) {
        runOnUiThread(() -> ToastUtil.info(BaseBleActivity.this, R.string.common_bonding).show());
    }

    @Override
    public void onBonded(final BluetoothDevice device) {
        runOnUiThread(() -> ToastUtil.info(BaseBleActivity.this, R.string.common_bonded).show());
    }

    @Override
    public void onBondingFailed(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onError(final BluetoothDevice device, final String message, final int errorCode) {

        runOnUiThread(() -> ToastUtil.error(BaseBleActivity.this, message + " (" + errorCode + ")").show());
    }

    @Override
    public void onDeviceConnecting(final BluetoothDevice device) {

        runOnUiThread(() -> {
            // Falls back to the not-available text when the scanner supplied no name.
            mDeviceNameView.setText(mDeviceName == null ? getString(R.string.common_not_available) : mDeviceName);
            mConnectButton.setText(R.string.common_connecting);
            // Connecting moves the dialog from the plain connecting look to the service-discovery
            // look.
            showConnectAlert(STATE_DISCOVERY_SERVICE);
        });
    }

    @Override
    public void onDeviceConnected(final BluetoothDevice device) {

        // Set before posting the UI work, so a click handled right after sees the connected state
        // at once.
        mDeviceConnected = true;
        runOnUiThread(() -> {
            if (batteryServiceSupport()) {
                AppUtils.setImageViewColor(mBatteryImg, BaseBleActivity.this);
            }
            showConnectAlert(STATE_DISMISS);
            mConnectButton.setText(R.string.common_disconnect);
            ToastUtil.success(BaseBleActivity.this, R.string.common_connected).show();
        });
    }

    @Override
    public void onDeviceDisconnecting(final BluetoothDevice device) {

        runOnUiThread(() -> {
            mConnectButton.setText(R.string.common_disconnecting);
        });
    }

    @Override
    public void onDeviceDisconnected(final BluetoothDevice device) {
        mDeviceConnected = false;
        // The manager is closed on every disconnect, and the next connect starts from a fresh
        // connectDevice call.
        mBleManager.close();
        runOnUiThread(() -> {
            if (batteryServiceSupport()) {
                AppUtils.setImageViewColor(mBatteryImg, getResources().getColor(R.color.textColorLight));
            }
            deviceDisconnectShow();
            mConnectButton.setText(R.string.common_connect);
            mDeviceNameView.setText(R.string.common_no_device);
        });
        // Calls the subclass hook on the callback's own thread, not inside the runOnUiThread
        // block.
        onDeviceDisconnected();
    }

    @Override
    public void onLinkLossOccurred(@NonNull final BluetoothDevice device) {

        // Only the flag changes; the buttons and dialog keep their look until onDeviceDisconnected
        // arrives.
        mDeviceConnected = false;

    }

    @Override
    public void onDeviceNotSupported(final BluetoothDevice device) {

        runOnUiThread(() -> {
            ToastUtil.error(BaseBleActivity.this, R.string.common_not_support).show();
            // Leaves the dialog open in the no-services state so the user can acknowledge it.
            showConnectAlert(STATE_DISCOVERY_NONE_SERVICE);
        });
    }

    @Override
    public void onReadRemoteRssi(@NonNull final BluetoothGatt gatt, final int rssi, final int status) {
    }

    @Override
    public void onPhyUpdated(@NonNull final BluetoothGatt gatt, final int txPhy, final int rxPhy, final int status) {
    }

    /**
     * Call the device scanning dialog
     */
    public void showDeviceScanningDialog(UUID filter) {
        runOnUiThread(() -> {
            final ScannerFragment dialog = ScannerFragment.getInstance(filter, false, null);
            dialog.show(getSupportFragmentManager(), "scan_fragment");
        });

    }

    /**
     * Called from {@link ScannerFragment} when a device has been selected by the user.
     *
     * @param obj        the selected device
     * @param deviceName the device name
     * @param scanByte   the scan record bytes
     */
    @Override
    public void onDeviceSelected(final ExtendedBluetoothDevice obj, final String deviceName, final byte[] scanByte) {
        // Stores the selection before connecting, because connectDevice and the reconnect button
        // both read mBluetoothDevice.
        mDeviceName = deviceName;
        mBluetoothDevice = obj.device;
        connectDevice();

    }

    @Override
    public void onDialogCanceled() {

    }

    /**
     * Clears the connected flag, starts the connection and shows the connecting state. The
     * reconnect button reuses the last selected device through this method.
     */
    private void connectDevice() {
        mDeviceConnected = false;
        connectDeviceOnBleManager(mBluetoothDevice);
        showConnectAlert(STATE_CONNECTING);
    }

    protected void connectDeviceOnBleManager(BluetoothDevice remote) {
        mBleManager.connect(remote);
    }

    /**
     * The result arrives later through onDeviceDisconnected, which updates the UI and closes the
     * manager.
     */
    protected void disconnectDevice() {
        mBleManager.disconnect();
    }

    protected void deviceDisconnectShow() {
        showConnectAlert(STATE_DISCONNECT);
    }

    /**
     * Needs the base layout from onCreate, so call it from onCreateView or later.
     */
    protected void setContentViewInScroll(int layoutResId) {
        FrameLayout fl = (FrameLayout) findViewById(R.id.scroll_content_view_layout);
        fl.addView(getLayoutInflater().inflate(layoutResId, null));
    }

    /**
     * Builds the dialog lazily on the first state other than STATE_DISMISS, binding its child
     * views into fields before applying the state. Otherwise it applies the state to the existing
     * views. A dismiss with no dialog falls through to dismissAlertDialog, which does nothing.
     */
    protected void showConnectAlert(int state) {
        if (!isBackFlag) {
            if (mAlertDialog == null && state != STATE_DISMISS) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseBleActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout alert = (LinearLayout) inflater.inflate(R.layout.item_alert_connect, null);
                mAlertReconnectButton = alert.findViewById(R.id.re_connect);
                mAlertProgress = alert.findViewById(R.id.connect_progress_bar);
                mAlertStatusText = alert.findViewById(R.id.connect_status_text);
                mAlterButtonLine = alert.findViewById(R.id.button_line);
                mConnectImg = alert.findViewById(R.id.img_disconnect);
                connectStateLine = alert.findViewById(R.id.img_connect_line);
                findServiceLine = alert.findViewById(R.id.find_service_line);
                service0 = alert.findViewById(R.id.img_service0);
                service1 = alert.findViewById(R.id.img_service1);
                Button cancel = alert.findViewById(R.id.cancel);
                // Clearing the reference lets the next state change build a new dialog.
                cancel.setOnClickListener(view -> {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                });
                mAlertReconnectButton.setOnClickListener(view -> {
                    connectDevice();
                });

                showAlertViewStatus(state);

                builder.setView(alert);
                // Not cancelable, so only the cancel button or STATE_DISMISS closes it.
                builder.setCancelable(false);
                // If show throws, mAlertDialog stays null and the next call tries to build the
                // dialog again.
                try {
                    mAlertDialog = builder.show();
                } catch (Exception e) {
                }
            } else {
                showAlertViewStatus(state);
            }
        }
    }

    private void showAlertViewStatus(int state) {
        switch (state) {
            // Shows the disconnected look with buttons visible. The reconnect button is relabeled,
            // and the status ends on the no-services text.
            case STATE_DISCOVERY_NONE_SERVICE:
                findServiceLine.setVisibility(View.INVISIBLE);
                connectStateLine.setVisibility(View.VISIBLE);
                mConnectImg.setVisibility(View.VISIBLE);
                mAlertProgress.stopProgress();
                mAlterButtonLine.setVisibility(View.VISIBLE);
                mAlertStatusText.setText(R.string.common_disconnected);
                mAlertReconnectButton.setText(R.string.common_sure);
                mAlertStatusText.setText(R.string.profile_no_services_found);
                break;
            // Leaves the button line as the previous state left it, which is GONE after
            // STATE_CONNECTING.
            case STATE_DISCOVERY_SERVICE:
                findServiceLine.setVisibility(View.VISIBLE);
                connectStateLine.setVisibility(View.INVISIBLE);
                mAlertProgress.stopProgress();
                mAlertStatusText.setText(R.string.common_finding_service);
                AppUtils.setImageViewColor(service0, this);
                service1.setImageResource(R.mipmap.ic_service);
                break;
            // Hides the cancel and reconnect buttons while a connection attempt runs, and starts
            // the progress animation.
            case STATE_CONNECTING:
                findServiceLine.setVisibility(View.INVISIBLE);
                connectStateLine.setVisibility(View.VISIBLE);
                mConnectImg.setVisibility(View.INVISIBLE);
                mAlertProgress.startProgress();
                mAlterButtonLine.setVisibility(View.GONE);
                mAlertStatusText.setText(R.string.common_connecting);
                break;
            case STATE_DISCONNECT:
                findServiceLine.setVisibility(View.INVISIBLE);
                connectStateLine.setVisibility(View.VISIBLE);
                mConnectImg.setVisibility(View.VISIBLE);
                mAlertProgress.stopProgress();
                mAlterButtonLine.setVisibility(View.VISIBLE);
                mAlertStatusText.setText(R.string.common_disconnected);
                break;
            case STATE_DISMISS:
                dismissAlertDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no dialog is shown. The progress animation is stopped before the dialog is
     * dismissed.
     */
    protected void dismissAlertDialog() {
        if (mAlertDialog != null) {
            mAlertProgress.stopProgress();
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    /**
     * On Android Q and above, both location permissions are requested on every launch. Below Q,
     * only coarse location is requested, and only if it is not yet granted. Both requests use
     * request code 1. Afterwards it warns if network location is disabled.
     */
    private void checkBlePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            ToastUtil.info(BaseBleActivity.this, "Please enable Location Service in OS Settings.").show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        // A resource id of 0 means the subclass has no menu, so default_menu is used.
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        } else {
            getMenuInflater().inflate(R.menu.default_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The subclass sees the home id before onBackPressed disconnects and finishes.
        if (id == android.R.id.home) {
            onOptionsOtherItemSelected(id);
            onBackPressed();
        } else if (id == R.id.about_dj) {
            AboutAlert.showAboutAlert(this, getAboutStringId());
        } else {
            onOptionsOtherItemSelected(id);
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // Set before disconnecting so the resulting disconnect callbacks open no dialog.
        isBackFlag = true;
        disconnectDevice();
        super.onBackPressed();
    }

    /**
     * Converts absolute scroll positions into deltas; for example, t=200 and oldt=180 give
     * du_y=20.
     */
    protected void handleScrollChanged(View view, int l, int t, int oldl, int oldt) {
        int du_y = t - oldt;
        int du_x = l - oldl;
        handleScrollChanged(view, du_x, du_y);
    }

    /**
     * Only vertical moves beyond 15 px count: du_y=20 hides the button and du_y=-20 shows it.
     * Smaller moves leave it unchanged.
     */
    protected void handleScrollChanged(View view, int du_x, int du_y) {
        scrollCount++;
        if (scrollCount > 0) {
            if (du_y > 15) {
                showConnectBtn(false);
            } else if (du_y < -15) {
                showConnectBtn(true);
            }

        }
    }

    /**
     * @param show true to show the connect button, false to hide it
     */
    protected void showConnectBtn(boolean show) {

        if (show) {
            //SHOW
            if (!mScanButtonShowFlag) {
                mConnectButton.animate().translationY(0);
            }
            mScanButtonShowFlag = true;
        } else {
            //HIDE
            if (mScanButtonShowFlag) {
                // Slides the button down by 150 px; translationY(0) brings it back to its laid-out
                // position.
                mConnectButton.animate().translationY(150);
            }
            mScanButtonShowFlag = false;
        }
    }

}
