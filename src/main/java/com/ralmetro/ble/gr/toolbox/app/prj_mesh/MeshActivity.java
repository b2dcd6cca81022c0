/*
 * Runs the main mesh screen. It lists the provisioned nodes held by the shared view model, opens a
 * node's configuration when connected to a proxy, and deletes a node after a confirm dialog.
 * Scanning opens a ScannerFragment whose MeshDeviceFilter accepts devices advertising the
 * provisioning service, or a proxy service whose network or node identity belongs to the local
 * network. The connectToUnprovisionDevice flag, set from the provision menu item, decides in
 * onDeviceSelected whether the chosen device goes to ProvisioningActivity (request 2112) or
 * ReconnectActivity (request 2113). Only 2112 results are read back in onActivityResult.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.AutoConfigActivity;
import com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision.AutoProvisionActivity;
import com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner.ExtScanFilter;
import com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner.ExtendedBluetoothDevice;
import com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner.ScannerFragment;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.Dumper;
import no.nordicsemi.android.meshprovisioner.utils.Log;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManagerCallbacks;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ReconnectActivity;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentDeleteNode;
import no.nordicsemi.android.nrfmeshprovisioner.dialog.DialogFragmentProvisioningFailedError;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.adapter.NodeAdapter;
import no.nordicsemi.android.nrfmeshprovisioner.utils.Utils;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Acts as the listener for node list clicks and long clicks, mesh GATT callbacks and both dialog
 * fragments. It also hands out its Dagger fragment injector to fragments it shows.
 */
public class MeshActivity extends BaseBleActivity implements NodeAdapter.OnItemClickListener, BleMeshManagerCallbacks, Injectable, HasSupportFragmentInjector, DialogFragmentProvisioningFailedError.DialogFragmentProvisioningFailedErrorListener, NodeAdapter.OnItemLongClickListener, DialogFragmentDeleteNode.DialogFragmentDeleteNodeListener {

    /**
     * True only from the moment the provisioning scan is opened until the next device selection or
     * scanner cancel, both of which reset it.
     */
    private boolean connectToUnprovisionDevice = false;
    @SuppressWarnings("FieldCanBeLocal")
    private SharedViewModel mViewModel;
    private RecyclerView viewNodesRecycler;
    /**
     * Kept as a field so onNodeDeleteConfirmed can turn the position passed back by the delete
     * dialog into a node.
     */
    private NodeAdapter viewNodesAdapter;
    /**
     * Filled by MeshActivity_MembersInjector and returned unchanged from supportFragmentInjector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector;
    /**
     * Returned by getDefaultViewModelProviderFactory, which ViewModelProviders.of(this) uses when
     * no factory is passed, so it must be injected before onInitialize builds the view model.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Scoped to this activity, so the same SharedViewModel instance survives configuration
        // changes and backs the node list, the proxy connection state and the BLE manager.
        mViewModel = ViewModelProviders.of(this).get(SharedViewModel.class);
        Log.setAppContext(getApplicationContext());  // for nordic Mesh lib

        // Set default locale to "en"
        final Locale locale = new Locale("en");
        // Updating this Resources object makes later string and layout lookups through it use
        // English resources whatever the device language is.
        final Resources resources = getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, metrics);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Throws NullPointerException if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Time of the previous back press in milliseconds. Starting at 0 makes the first press always
     * count as a long gap.
     */
    private long backPressedTimestamp = 0L;
    @Override
    public void onBackPressed() {
        // Double tap to exit.
        long now = System.currentTimeMillis();
        long delta = now - backPressedTimestamp;
        backPressedTimestamp = now;
        // Exits only when two presses fall within two seconds. For example, presses at t and
        // t+1500 ms exit, while presses at t and t+2500 ms show the tip again. The timestamp is
        // updated on every press, so each shown tip restarts the window.
        if (delta > 2000L) {
            Toast.makeText(this, R.string.mesh_exit_tip, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows the connect button each time the screen resumes, including on return from the
        // provisioning, reconnect and node screens.
        showConnectBtn(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs when the activity is recreated for a configuration change, so a
        // rotation drops the mesh connection too.
        mViewModel.disconnect();
    }

    @Override
    protected void setDefaultUI() {
    }

    @Override
    protected void connectDeviceOnBleManager(BluetoothDevice device) {
    }

    @Override
    protected void disconnectDevice() {
        mViewModel.disconnect();
    }

    @Override
    protected void deviceDisconnectShow() {
        // Closes any open alert before showing the disconnected toast.
        dismissAlertDialog();
        ToastUtil.info(this, R.string.common_disconnected).show();
    }

    @Override
    protected void showConnectAlert(int status) {
    }

    @Override
    protected void onDeviceDisconnected() {
    }

    @Override
    protected int getAboutStringId() {
        return R.string.mesh_about;
    }

    @Override
    protected UUID getFilterUUID() {
        // The proxy service UUID is what this screen reports as its filter UUID.
        return BleMeshManager.MESH_PROXY_UUID;
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static class MeshDeviceFilter implements ExtScanFilter {
        private MeshManagerApi meshManagerApi;
        /**
         * Hex network IDs derived from every network key of the current network. A key in refresh
         * phase 1 or 2 contributes two IDs, and the set drops any repeats.
         */
        private HashSet<String> networkIdSet = new HashSet<>(32);

        @Override
        public void onCreate(Context context) {
            meshManagerApi = SingletonMgr.getMeshManagerApi();
            MeshNetwork meshNetwork = meshManagerApi.getMeshNetwork();
            // With no network loaded the set stays empty, so no network-identity advert can match.
            if (null != meshNetwork) {
                for (NetworkKey networkKey : meshNetwork.getNetKeys()) {
                    // Example: keys A (phase 0) and B (phase 1) yield three IDs: A's current key,
                    // and B's old and current keys.
                    int phase = networkKey.getPhase();
                    // during key refresh the old key is still in use as well
                    if (1 == phase || 2 == phase) {
                        String networkId = meshManagerApi.generateNetworkId(networkKey.getOldKey());
                        networkIdSet.add(networkId);
                        android.util.Log.e("+++++" , new Dumper().s("NetworkId: ").s(networkId).toString());
                    }

                    // The current key's ID is added for every phase, including phase 0.
                    String networkId = meshManagerApi.generateNetworkId(networkKey.getKey());
                    android.util.Log.e("+++++" , new Dumper().s("NetworkId: ").s(networkId).toString());
                    networkIdSet.add(networkId);
                }
            }
        }

        @Override
        public boolean match(ScanResult result) {
            // Results without a scan record or without a service UUID list are rejected before any
            // UUID is inspected.
            ScanRecord scanRecord = result.getScanRecord();
            if (null == scanRecord) {
                return false;
            }

            List<ParcelUuid> uuids = scanRecord.getServiceUuids();
            if (null == uuids) {
                return false;
            }

            android.util.Log.e("+++++" ,"match-0: " + scanRecord.getDeviceName() + "  " + result.getRssi());
            // Returns on the first UUID that matches. A proxy UUID whose data does not match lets
            // the loop go on to later UUIDs.
            for (ParcelUuid uuid : uuids) {
                UUID service = uuid.getUuid();
                if (BleMeshManager.MESH_PROXY_UUID.equals(service)) {
                    try {
                        // Any exception while reading or checking the proxy service data rejects
                        // the whole result, even if a later UUID is the provisioning service.
                        byte[] cachedMeshServiceData = Utils.getServiceData(result, BleMeshManager.MESH_PROXY_UUID);

                        android.util.Log.e("+++++" ,"match-1: " + scanRecord.getDeviceName() + "  " + MeshParserUtils.bytesToHex(cachedMeshServiceData, false));
                        if (null != meshManagerApi) {
                            // Network identity is checked first. Node identity is only checked
                            // when the data is not a network-identity advert.
                            if (meshManagerApi.isAdvertisingWithNetworkIdentity(cachedMeshServiceData)) {
                                if (networkIdMatches(cachedMeshServiceData)) {
                                    android.util.Log.e("+++++" ,"match-2: " + scanRecord.getDeviceName());
                                    return true;
                                }
                            } else if (meshManagerApi.isAdvertisedWithNodeIdentity(cachedMeshServiceData)) {
                                if (checkIfNodeIdentityMatches(cachedMeshServiceData)) {
                                    android.util.Log.e("+++++" ,"match-3: " + scanRecord.getDeviceName());
                                    return true;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return false;
                    }
                } else if (BleMeshManager.MESH_PROVISIONING_UUID.equals(service)) {
                    android.util.Log.e("+++++" ,"match-4: " + scanRecord.getDeviceName());
                    return true;
                }
            }

            return false;
        }

        /**
         * Returns false for null data. Otherwise it hex-encodes a slice of the service data that
         * starts after the first byte and looks it up in networkIdSet.
         */
        private boolean networkIdMatches(final byte[] serviceData) {
            if (serviceData == null)
                return false;

            String adData = MeshParserUtils.bytesToHex(serviceData, 1, 8, false);
            // This is plain string equality, so the hex format here (no 0x prefix) must match what
            // generateNetworkId produced in onCreate.
            return networkIdSet.contains(adData);
        }

        /**
         * Checks whether the node identity read from the advertising packet matches one of the provisioned nodes.
         * @param serviceData service data obtained from the scan record.
         */
        private boolean checkIfNodeIdentityMatches(final byte[] serviceData) {
            // Returns true at the first node for which nodeIdentityMatches holds. It returns false
            // if the network has no nodes.
            for (ProvisionedMeshNode node : meshManagerApi.getMeshNetwork().getNodes()) {
                android.util.Log.v("+++++" ,"nodeIdentity check node: " + MeshAddress.formatAddress(node.getUnicastAddress(), true));
                if (meshManagerApi.nodeIdentityMatches(node, serviceData)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nothing is written, so a parcelled filter carries no state across.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Always builds a fresh filter with a null api and an empty set, so onCreate must run
         * again on the restored copy before match is useful.
         */
        public static Parcelable.Creator<MeshDeviceFilter> CREATOR = new Parcelable.Creator<MeshDeviceFilter>() {
            @Override
            public MeshDeviceFilter createFromParcel(Parcel source) {
                return new MeshDeviceFilter();
            }

            @Override
            public MeshDeviceFilter[] newArray(int size) {
                return new MeshDeviceFilter[size];
            }
        };
    }

    @Override
    public void showDeviceScanningDialog(UUID filterUUID) {
        // The extra MeshDeviceFilter accepts both proxy and provisioning adverts whatever
        // filterUUID is. filterUUID only adds the builder's UUID filter and picks the title.
        ScannerFragment.Builder builder = new ScannerFragment.Builder();
        builder.addUUID(filterUUID);
        builder.addExtFilter(new MeshDeviceFilter());
        ScannerFragment dialog = builder.build();

        // Any UUID other than the proxy UUID, such as the provisioning UUID, gets the device
        // title.
        if (filterUUID.equals(BleMeshManager.MESH_PROXY_UUID)) {
            dialog.setTitle(getString(R.string.mesh_scan_node));
        } else {
            dialog.setTitle(getString(R.string.mesh_scan_device));
        }
        dialog.show(getSupportFragmentManager(), "mesh_scanner_fragment");
    }

    @Override
    public void onDeviceSelected(ExtendedBluetoothDevice device, String deviceName, byte[] serviceData) {
        super.onDeviceSelected(device, deviceName, serviceData);
        // Mesh 专有的额外设备信息
        no.nordicsemi.android.nrfmeshprovisioner.adapter.ExtendedBluetoothDevice extDevice = new no.nordicsemi.android.nrfmeshprovisioner.adapter.ExtendedBluetoothDevice(device.scanResult);

        // Drops any existing mesh connection before the next activity connects to the chosen
        // device.
        if (mViewModel.getBleMeshManager().isConnected()) {
            mViewModel.disconnect();
        }

        // The flag is cleared only on the provisioning path. On the reconnect path it is already
        // false.
        if (connectToUnprovisionDevice) {
            final Intent intent = new Intent(this, ProvisioningActivity.class);
            intent.putExtra("EXTRA_DEVICE", extDevice);
            startActivityForResult(intent, 2112);
            connectToUnprovisionDevice = false;
        } else {
            final Intent intent = new Intent(this, ReconnectActivity.class);
            intent.putExtra("EXTRA_DEVICE", extDevice);
            startActivityForResult(intent, 2113);
        }
    }

    @Override
    public void onDialogCanceled() {
        super.onDialogCanceled();
        // Clearing the flag on cancel keeps a later proxy scan from being routed to
        // ProvisioningActivity.
        if (connectToUnprovisionDevice) {
            connectToUnprovisionDevice = false;
        }
    }

    @Override
    protected BleManager<? extends BleManagerCallbacks> initializeManager() {
        // The base class and the view model share this one manager. The dispatcher forwards every
        // GATT callback to both this activity and the repository.
        BleMeshManager bleMeshManager = mViewModel.getBleMeshManager();
        BleMeshManagerCallbacksDispatcher bleMeshManagerCallbacksDispatcher = new BleMeshManagerCallbacksDispatcher();
        bleMeshManagerCallbacksDispatcher.register(this);
        bleMeshManagerCallbacksDispatcher.register(mViewModel.getNrfMeshRepository());
        bleMeshManager.setGattCallbacks(bleMeshManagerCallbacksDispatcher);
        return bleMeshManager;
    }

    @Override
    public void onDataReceived(BluetoothDevice bluetoothDevice, int mtu, final byte[] pdu) {
    }

    @Override
    public void onDataSent(BluetoothDevice device, int mtu, byte[] pdu) {
        // ignore
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mesh);

        // RecyclerView and it's adapter
        viewNodesRecycler = findViewById(R.id.recycler_view_provisioned_nodes);
        // The adapter reads the view model's node list, so mViewModel must already be set when
        // this runs.
        viewNodesAdapter = new NodeAdapter(this, mViewModel.getNodes());
        viewNodesAdapter.setOnItemClickListener(this);
        viewNodesAdapter.setOnItemLongClickListener(this);
        viewNodesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Add a divider to each of the list items
        final DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        viewNodesRecycler.addItemDecoration(divider);
        viewNodesRecycler.setAdapter(viewNodesAdapter);
        // Forward scroll events to the base activity
        viewNodesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes each scroll delta on to the base activity's handleScrollChanged.
                handleScrollChanged(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected int getToolBarTitle() {
        return R.string.mesh_feature_title;
    }

    @Override
    protected void onOptionsOtherItemSelected(int id) {
        // Menu ids not listed here are ignored.
        if (id == R.id.mesh_menu_setting) {
            startActivity(new Intent(this, MeshSettingActivity.class));
        } else if (id == R.id.mesh_menu_provision_new_device) {
            // onDeviceSelected 时, 若 connectToUnprovisionDevice 为 true 则启动 ProvisioningActivity,
            //     否则启动 ReconnectActivity.
            //     ReconnectActivity 好像是用于连接已配网的设备
            showDeviceScanningDialog(BleMeshManager.MESH_PROVISIONING_UUID);
            // 使用一个变量在 onDeviceSelected 时进行区分
            connectToUnprovisionDevice = true;
        } else if (id == R.id.mesh_menu_set_groups) {
            // Each settings screen is started without a request code, so no result comes back
            // here.
            startActivity(new Intent(this, MeshGroupSettingActivity.class));
        } else if (id == R.id.mesh_menu_set_proxy) {
            startActivity(new Intent(this, MeshProxySettingActivity.class));
        } else if (id == R.id.mesh_menu_auto_provision) {
            startActivity(new Intent(this, AutoProvisionActivity.class));
        } else if (id == R.id.mesh_menu_auto_config) {
            startActivity(new Intent(this, AutoConfigActivity.class));
        }
    }

    @Override
    protected int getMenuResId() {
        return R.menu.mesh_menu;
    }

    @Override
    protected boolean batteryServiceSupport() {
        return false;
    }

    @Override
    public void onConfigureClicked(ProvisionedMeshNode node) {
        // implemented by NodeAdapter.OnItemClickListener
        Boolean isConnected = mViewModel.isConnectedToProxy().getValue();
        if (isConnected != null && isConnected) {
            // The node is stored in the shared view model before NodeConfigurationActivity is
            // started.
            mViewModel.setSelectedMeshNode(node);
            Intent meshConfigurationIntent = new Intent(this, NodeConfigurationActivity.class);
            startActivity(meshConfigurationIntent);
        } else {
            ToastUtil.info(this, R.string.disconnected_network_rationale).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful 2112 results with PROVISIONING_COMPLETED true are inspected. Missing
        // composition data shows the general config error. Composition data present without an app
        // key shows the app-key error. Both present shows nothing. A failed provisioning shows
        // nothing either.
        if (requestCode == 2112) {
            if (resultCode == Activity.RESULT_OK) {
                final boolean provisioningSuccess = data.getBooleanExtra("PROVISIONING_COMPLETED", false);
                if (provisioningSuccess) {
                    final boolean isConfigurationComplete = data.getBooleanExtra("COMPOSITION_DATA_COMPLETED", false);
                    final boolean isAppKeyAdded = data.getBooleanExtra("APP_KEY_ADD_COMPLETED", false);
                    if (isConfigurationComplete) {
                        if (!isAppKeyAdded) {
                            final DialogFragmentProvisioningFailedError fragmentConfigError = DialogFragmentProvisioningFailedError
                                .newInstance(getString(R.string.title_init_config_error)
                                , getString(R.string.init_config_error_app_key_msg));
                            fragmentConfigError.show(getSupportFragmentManager(), null);
                        }
                    } else {
                        final DialogFragmentProvisioningFailedError fragmentConfigError = DialogFragmentProvisioningFailedError
                            .newInstance(getString(R.string.title_init_config_error)
                            , getString(R.string.init_config_error_all));
                        fragmentConfigError.show(getSupportFragmentManager(), null);
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mDispatchingAndroidInjector;
    }

    @Override
    public void onProvisioningFailed() {
    }

    @Override
    public void onItemLongClicked(int adapterPosition, ProvisionedMeshNode node) {
        // The dialog is given only the adapter position. The actual deletion happens in
        // onNodeDeleteConfirmed once the user confirms.
        final DialogFragmentDeleteNode deleteGroupFragment = DialogFragmentDeleteNode.newInstance(adapterPosition);
        deleteGroupFragment.show(getSupportFragmentManager(), "delete node");
    }

    @Override
    public void onNodeDeleteConfirmed(final int selectedItemPosition) {
        // implemented by DialogFragmentDeleteNode.DialogFragmentDeleteNodeListener
        final ProvisionedMeshNode node = viewNodesAdapter.getItem(selectedItemPosition);
        final MeshNetwork network = mViewModel.getNetworkLiveData().getMeshNetwork();
        // When deleteNode returns false there is no toast and no change to the connect button.
        if (network.deleteNode(node)) {
            ToastUtil.info(this, R.string.node_deleted).show();
            showConnectBtn(true);
        }
    }

    @Override
    public void onNodeDeleteCancelled(int position) {
        // We don't really need to do anything here
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies the injected factory as this activity's default, which is what
        // ViewModelProviders.of(this) picks up in onInitialize.
        return mViewModelFactory;
    }
}
