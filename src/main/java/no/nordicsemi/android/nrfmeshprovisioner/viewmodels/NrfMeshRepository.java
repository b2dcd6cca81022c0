/*
 * Sits between the mesh library and a BLE manager. PDUs the library builds go out through sendPdu,
 * and data the BLE manager receives goes back in through handleNotifications; both report back
 * through the callbacks implemented here. It holds the live data the view models share and a
 * connection state published as an event. A provisioning run goes connectToProvision, identifyNode
 * in onDeviceReady, startProvisioning, disconnect on completion, reconnect in
 * onDeviceDisconnected, a composition data request in onDeviceReady, then the first application
 * key sent from onMeshMessageReceived; stopProvisioning ends the run.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.libcomx.event.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshManagerCallbacks;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.MeshProvisioningStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.meshprovisioner.provisionerstates.ProvisioningState;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataStatus;
import no.nordicsemi.android.meshprovisioner.transport.ControlMessage;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.AddressArray;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManagerCallbacks;

/**
 * The app's one link to the mesh network and its bearer: it holds the loaded network, the
 * connection to a node and the selections the screens share, and follows the mesh library's and the
 * BLE manager's events.
 */
public class NrfMeshRepository implements IGattBearer, MeshManagerCallbacks, MeshStatusCallbacks, MeshProvisioningStatusCallbacks, BleMeshManagerCallbacks {

    private final MeshManagerApi mMeshManagerApi;
    private final BleMeshManager mBleMeshManager;

    /**
     * Filled in the constructor and again on each network update. View models read the network
     * through it, so it has to be loaded before any of them is built.
     */
    private final MeshNetworkLiveData mMeshNetworkLiveData = new MeshNetworkLiveData();
    /**
     * Reposted on each network update and on each provisioning completion.
     */
    private final MutableLiveData<List<ProvisionedMeshNode>> mProvisionedNodes = new MutableLiveData<>();
    /**
     * Starts false; set true in onDeviceReady and false on a disconnect or a link loss.
     */
    private final MutableLiveData<Boolean> mIsConnectedToProxy = new MutableLiveData<>(false);
    /**
     * Posted with postValue, so any thread may set it and observers are told later on the main
     * thread.
     */
    private final MutableLiveData<ProvisionedMeshNode> mSelectedMeshNode = new MutableLiveData<>();
    /**
     * setSelectedElement and setSelectedModel use setValue and must run on the main thread;
     * reloadSelectedModel replaces both with postValue.
     */
    private final MutableLiveData<Element> mSelectedElement = new MutableLiveData<>();
    private final MutableLiveData<MeshModel> mSelectedModel = new MutableLiveData<>();
    private final MutableLiveData<MeshMessage> mMeshMessage = new MutableLiveData<>();
    /**
     * Handed out as the list object itself, so callers share it; cleared in onDeviceReady.
     */
    private final ArrayList<AddressArray> mProxyFilterAddresses = new ArrayList<>();
    /**
     * A plain field, not live data: changing it notifies no one, and the provisioner screens read
     * it on demand.
     */
    private Provisioner mSelectedProvisioner;

    /**
     * setConnState posts each new state through this event to the bearer's listeners.
     */
    private final Event<ConnState> mEvtStateChanged = new Event<>(this, EVT_STATE_CHANGED);
    /**
     * Volatile so that a state written on a BLE callback thread is seen by other threads calling
     * isDisconnected or isGattBearerValid. It starts closed.
     */
    private volatile ConnState mConnState = ConnState.CONN_STATE_CLOSED;

    /**
     * Passed with the device UUID to identifyNode in onDeviceReady.
     */
    private static final int ATTENTION_TIMER = 5;
    /**
     * The provisioning screen's run: the device from the connection for provisioning until the
     * screen leaves (null otherwise, as while the auto screens provision), then the node it became,
     * and the states reported so far.
     */
    private BluetoothDevice mProvisioningDevice;
    /**
     * Recorded by connectToProvision and used only for identifyNode.
     */
    private UUID mDeviceUuid;
    /**
     * Non-null from onProvisioningCompleted until the next connectToProvision; it decides whether
     * a ready link is used to identify the device or to ask the new node for its composition data.
     */
    private ProvisionedMeshNode mProvisionedNode;
    /**
     * Grows in arrival order for the run; each change posts a copy, so observers never hold the
     * list that is still being added to.
     */
    private final List<ProvisioningState.States> mStates = new ArrayList<>();
    private final MutableLiveData<List<ProvisioningState.States>> mProvisioningStates = new MutableLiveData<>();
    /**
     * Reset to null for each run and set when the device's capabilities arrive.
     */
    private final MutableLiveData<UnprovisionedMeshNode> mUnprovisionedMeshNode = new MutableLiveData<>();
    /**
     * Set by onMeshMessageReceived for the new node only, and reset by connectToProvision.
     */
    private boolean mIsCompositionDataReceived;
    private boolean mIsAppKeyAddCompleted;

    public NrfMeshRepository(@NonNull final MeshManagerApi meshManagerApi, @NonNull final BleMeshManager bleMeshManager) {
        mMeshManagerApi = meshManagerApi;
        mBleMeshManager = bleMeshManager;
        // Registers this object for the library's manager callbacks, which include sendPdu and
        // onNetworkUpdated.
        meshManagerApi.setMeshManagerCallbacks(this);
        final MeshNetwork network = meshManagerApi.getMeshNetwork();
        // Loads the network and its nodes at once, so view models built afterwards find a network
        // to read.
        mMeshNetworkLiveData.loadNetworkInformation(network);
        mProvisionedNodes.postValue(network.getNodes());
    }

    BleMeshManager getBleMeshManager() {
        return mBleMeshManager;
    }

    MeshNetworkLiveData getMeshNetworkLiveData() {
        return mMeshNetworkLiveData;
    }

    LiveData<List<ProvisionedMeshNode>> getNodes() {
        return mProvisionedNodes;
    }

    LiveData<Boolean> isConnectedToProxy() {
        return mIsConnectedToProxy;
    }

    void setSelectedMeshNode(final ProvisionedMeshNode node) {
        // postValue lets any thread select a node; observers see it on the main thread.
        mSelectedMeshNode.postValue(node);
    }

    LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        return mSelectedMeshNode;
    }

    /**
     * Selects the provisioner that the provisioner screens work on.
     */
    void setSelectedProvisioner(final Provisioner provisioner) {
        // Only stored: nothing observes the selection, and EditProvisionerViewModel reads it on
        // each call.
        mSelectedProvisioner = provisioner;
    }

    Provisioner getSelectedProvisioner() {
        return mSelectedProvisioner;
    }

    LiveData<Element> getSelectedElement() {
        return mSelectedElement;
    }

    void setSelectedElement(final Element element) {
        // setValue notifies observers at once and must be called on the main thread.
        mSelectedElement.setValue(element);
    }

    void setSelectedModel(final MeshModel model) {
        mSelectedModel.setValue(model);
    }

    LiveData<MeshModel> getSelectedModel() {
        return mSelectedModel;
    }

    /**
     * The last message a node sent.
     */
    LiveData<MeshMessage> getMeshMessage() {
        return mMeshMessage;
    }

    /**
     * The addresses of the connected proxy's filter; a new connection starts with none.
     */
    ArrayList<AddressArray> getProxyFilterAddresses() {
        return mProxyFilterAddresses;
    }

    LiveData<List<ProvisioningState.States>> getProvisioningStates() {
        return mProvisioningStates;
    }

    /**
     * The device once it has sent its capabilities.
     */
    LiveData<UnprovisionedMeshNode> getUnprovisionedMeshNode() {
        return mUnprovisionedMeshNode;
    }

    boolean isProvisioningComplete() {
        // True from onProvisioningCompleted during this run until the next connectToProvision.
        return mProvisionedNode != null;
    }

    boolean isCompositionDataReceived() {
        // Becomes true once the new node's composition data arrives; it then stops the reconnects
        // and further requests for it.
        return mIsCompositionDataReceived;
    }

    boolean isAppKeyAddCompleted() {
        // Holds the success flag of the node's answer to the application key add; it stays false
        // until that answer arrives.
        return mIsAppKeyAddCompleted;
    }

    /**
     * Connects to the unprovisioned device's provisioning service; once the connection is ready
     * the device is identified.
     */
    void connectToProvision(@NonNull final BluetoothDevice device, @NonNull final UUID deviceUuid) {
        // The run's state is reset before connecting, so a node or flag left from an earlier run
        // cannot steer onDeviceReady or onDeviceDisconnected.
        mProvisioningDevice = device;
        mDeviceUuid = deviceUuid;
        mProvisionedNode = null;
        mIsCompositionDataReceived = false;
        mIsAppKeyAddCompleted = false;
        mStates.clear();
        // setValue with an empty copy, so this method must be called on the main thread.
        mProvisioningStates.setValue(new ArrayList<>(mStates));
        mUnprovisionedMeshNode.setValue(null);
        // The request is only queued; identifyNode follows from onDeviceReady once the link is
        // ready.
        connect(device);
    }

    /**
     * Provisions the identified device under the name at the lowest unicast address free for all
     * its elements; returns false if there is none.
     */
    boolean startProvisioning(@NonNull final UnprovisionedMeshNode node, final String nodeName) {
        final MeshNetwork network = mMeshManagerApi.getMeshNetwork();
        // One address is needed per element, taken from the selected provisioner's ranges; for
        // example, a device with 3 elements needs three consecutive free addresses.
        final int unicastAddress = network.nextAvailableUnicastAddress(node.getNumberOfElements(), network.getSelectedProvisioner());
        // A result of zero or less means no room; the node's name and the network are then left
        // unchanged.
        if (unicastAddress <= 0) {
            return false;
        }
        node.setNodeName(nodeName);
        // The name and the address are set before startProvisioning, so the run uses them.
        network.setUnicastAddress(unicastAddress);
        mMeshManagerApi.startProvisioning(node);
        return true;
    }

    /**
     * Ends the provisioning screen's run; a device that did not become a node is let go.
     */
    void stopProvisioning() {
        // A device that became a node stays connected, because by then the link serves the new
        // node; only a device that never finished is disconnected.
        if (mProvisioningDevice != null && mProvisionedNode == null) {
            disconnect();
        }
        // With the device cleared, the run logic in the callbacks ignores later provisioning
        // states, reconnects and messages.
        mProvisioningDevice = null;
    }

    private void addProvisioningState(final ProvisioningState.States state) {
        mStates.add(state);
        // A copy is posted so observers never hold the list that keeps growing.
        mProvisioningStates.postValue(new ArrayList<>(mStates));
    }

    private void setConnState(final ConnState state) {
        // The field is written before the event is posted, so a listener that checks
        // isDisconnected or isGattBearerValid sees the new state.
        mConnState = state;
        mEvtStateChanged.postEvent(state);
    }

    // IGattBearer

    @Override
    public void connect(final BluetoothDevice device) {
        // The request is queued in the BLE manager; its progress arrives through the onDevice
        // callbacks below.
        mBleMeshManager.connect(device).enqueue();
    }

    /**
     * Does nothing while no connection is open or being opened: the served BLE manager has no
     * request handler before its first connection.
     */
    @Override
    public void disconnect() {
        if (!isDisconnected()) {
            mBleMeshManager.disconnect().enqueue();
        }
    }

    @Override
    public boolean isDisconnected() {
        // Only CLOSED counts; connecting, connected, ready and disconnecting all return false, so
        // disconnect still acts on a link that is being opened.
        return mConnState == ConnState.CONN_STATE_CLOSED;
    }

    /**
     * Mesh PDUs can be sent once the connection is ready.
     */
    @Override
    public boolean isGattBearerValid() {
        // CONNECTED alone is not enough: the state becomes READY only in onDeviceReady.
        return mConnState == ConnState.CONN_STATE_READY;
    }

    @Override
    public Event<ConnState> evtStateChanged() {
        return mEvtStateChanged;
    }

    // MeshManagerCallbacks

    @Override
    public void sendPdu(final byte[] pdu) {
        // The library's outgoing PDUs are handed straight to the BLE manager.
        mBleMeshManager.sendPdu(pdu);
    }

    @Override
    public void onNetworkUpdated(final MeshNetwork meshNetwork) {
        // Both the network live data and the node list are refreshed, so observers of either see
        // the new network.
        mMeshNetworkLiveData.loadNetworkInformation(meshNetwork);
        mProvisionedNodes.postValue(meshNetwork.getNodes());
    }

    // BleMeshManagerCallbacks

    @Override
    public void onDataReceived(final BluetoothDevice device, final int mtu, final byte[] pdu) {
        // The data is passed on with its MTU; the decoded results come back through the status and
        // provisioning callbacks here.
        mMeshManagerApi.handleNotifications(mtu, pdu);
    }

    @Override
    public void onDataSent(final BluetoothDevice device, final int mtu, final byte[] pdu) {
    }

    @Override
    public void onDeviceConnecting(@NonNull final BluetoothDevice device) {
        setConnState(ConnState.CONN_STATE_CONNECTING);
    }

    @Override
    public void onDeviceConnected(@NonNull final BluetoothDevice device) {
        setConnState(ConnState.CONN_STATE_CONNECTED);
    }

    @Override
    public void onDeviceDisconnecting(@NonNull final BluetoothDevice device) {
        setConnState(ConnState.CONN_STATE_DISCONNECTING);
    }

    @Override
    public void onDeviceDisconnected(@NonNull final BluetoothDevice device) {
        // The proxy flag is cleared before the state change is posted.
        mIsConnectedToProxy.postValue(false);
        setConnState(ConnState.CONN_STATE_CLOSED);
        // The new node is reached again through its proxy service.
        if (mProvisioningDevice != null && mProvisionedNode != null && !mIsCompositionDataReceived) {
            // Only between completion and the composition data: once stopProvisioning clears the
            // device or the composition data has arrived, a dropped link is not reopened.
            connect(mProvisioningDevice);
        }
    }

    @Override
    public void onLinkLossOccurred(@NonNull final BluetoothDevice device) {
        // Unlike onDeviceDisconnected, a link loss never reconnects the new node.
        mIsConnectedToProxy.postValue(false);
        setConnState(ConnState.CONN_STATE_CLOSED);
    }

    @Override
    public void onServicesDiscovered(@NonNull final BluetoothDevice device, final boolean optionalServicesFound) {
    }

    @Override
    public void onDeviceReady(@NonNull final BluetoothDevice device) {
        // A new proxy connection starts with an empty filter list.
        mProxyFilterAddresses.clear();
        mIsConnectedToProxy.postValue(true);
        setConnState(ConnState.CONN_STATE_READY);
        if (mProvisioningDevice != null) {
            if (mProvisionedNode == null) {
                // Before completion the ready link is the provisioning one, so the device is
                // identified; its capabilities arrive later in onProvisioningStateChanged.
                mMeshManagerApi.identifyNode(mDeviceUuid, ATTENTION_TIMER);
            } else if (!mIsCompositionDataReceived) {
                // After completion the ready link reaches the node's proxy, and the first request
                // is its composition data, sent to its unicast address; each reconnect before an
                // answer sends the request again.
                addProvisioningState(ProvisioningState.States.COMPOSITION_DATA_GET_SENT);
                mMeshManagerApi.createMeshPdu(mProvisionedNode.getUnicastAddress(), new ConfigCompositionDataGet());
            }
        }
    }

    @Override
    public void onBondingRequired(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onBonded(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onBondingFailed(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onError(@NonNull final BluetoothDevice device, @NonNull final String message, final int errorCode) {
    }

    @Override
    public void onDeviceNotSupported(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onReadRemoteRssi(@NonNull final BluetoothGatt gatt, final int rssi, final int status) {
    }

    @Override
    public void onPhyUpdated(@NonNull final BluetoothGatt gatt, final int txPhy, final int rxPhy, final int status) {
    }

    // MeshStatusCallbacks

    @Override
    public void onTransactionFailed(final int dst, final boolean hasIncompleteTimerExpired) {
    }

    @Override
    public void onUnknownPduReceived(final int src, final byte[] accessPayload) {
    }

    @Override
    public void onBlockAcknowledgementProcessed(final int dst, @NonNull final ControlMessage message) {
    }

    @Override
    public void onBlockAcknowledgementReceived(final int src, @NonNull final ControlMessage message) {
    }

    @Override
    public void onMeshMessageProcessed(final int dst, @NonNull final MeshMessage meshMessage) {
    }

    @Override
    public void onMeshMessageReceived(final int src, @NonNull final MeshMessage meshMessage) {
        // the library has updated the node from the message
        mSelectedMeshNode.postValue(mSelectedMeshNode.getValue());
        // Runs for every message from any source; the posts it makes can land in the same dispatch
        // as the repost above, and the later postValue wins.
        reloadSelectedModel();
        mMeshMessage.postValue(meshMessage);
        // From here on, only messages from the node just provisioned, during a screen run, drive
        // the run.
        if (mProvisioningDevice == null || mProvisionedNode == null || src != mProvisionedNode.getUnicastAddress()) {
            return;
        }
        // The composition data is acted on once; after it, the node is sent its first application
        // key.
        if (meshMessage instanceof ConfigCompositionDataStatus && !mIsCompositionDataReceived) {
            mIsCompositionDataReceived = true;
            addProvisioningState(ProvisioningState.States.COMPOSITION_DATA_STATUS_RECEIVED);
            final MeshNetwork network = mMeshManagerApi.getMeshNetwork();
            // The network's first application key is always the one sent; get(0) throws if the
            // network has none.
            final ApplicationKey appKey = network.getAppKeys().get(0);
            addProvisioningState(ProvisioningState.States.SENDING_APP_KEY_ADD);
            // The network key is looked up by the application key's bound index, so the node
            // receives both together.
            mMeshManagerApi.createMeshPdu(src, new ConfigAppKeyAdd(network.getNetKey(appKey.getBoundNetKeyIndex()), appKey));
        } else if (meshMessage instanceof ConfigAppKeyStatus && mIsCompositionDataReceived) {
            // A status counts only after the composition data; its success flag is stored, and the
            // state is recorded whether or not the add succeeded.
            mIsAppKeyAddCompleted = ((ConfigAppKeyStatus) meshMessage).isSuccessful();
            addProvisioningState(ProvisioningState.States.APP_KEY_STATUS_RECEIVED);
        }
    }

    /**
     * Selects the selected model again as the network holds it now, with its element and node.
     */
    private void reloadSelectedModel() {
        final Element element = mSelectedElement.getValue();
        final MeshModel model = mSelectedModel.getValue();
        // The node is found from the selected element's address; with no element selected there is
        // no node and nothing is reloaded.
        final ProvisionedMeshNode node = element == null ? null : mMeshManagerApi.getMeshNetwork().getNode(element.getElementAddress());
        // Nothing is reselected without a selected model, or if the node no longer holds that
        // element. For example, element 0x0005 of a node whose elements are 0x0004 to 0x0006 is
        // found and reposted.
        if (model != null && node != null && node.getElements().containsKey(element.getElementAddress())) {
            final Element reloaded = node.getElements().get(element.getElementAddress());
            mSelectedMeshNode.postValue(node);
            mSelectedElement.postValue(reloaded);
            // The model is looked up by its id in the element just reloaded, so the posted object
            // is the one the network holds now.
            mSelectedModel.postValue(reloaded.getMeshModels().get(model.getModelId()));
        }
    }

    @Override
    public void onMessageDecryptionFailed(final String meshLayer, final String errorMessage) {
    }

    // MeshProvisioningStatusCallbacks

    @Override
    public void onProvisioningStateChanged(final UnprovisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
        if (mProvisioningDevice != null) {
            // Outside a screen run nothing is recorded, and no capabilities are published.
            addProvisioningState(state);
            if (state == ProvisioningState.States.PROVISIONING_CAPABILITIES) {
                // The screen observes this and can then call startProvisioning with the node.
                mUnprovisionedMeshNode.postValue(meshNode);
            }
        }
    }

    @Override
    public void onProvisioningFailed(final UnprovisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
        if (mProvisioningDevice != null) {
            // The failing state is appended like any other; the run's other state is not reset.
            addProvisioningState(state);
        }
    }

    @Override
    public void onProvisioningCompleted(final ProvisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
        // The node list is refreshed for every completion, whether or not a screen run is active.
        mProvisionedNodes.postValue(mMeshManagerApi.getMeshNetwork().getNodes());
        if (mProvisioningDevice != null) {
            // The device leaves its provisioning service and comes back as a proxy node.
            mProvisionedNode = meshNode;
            // The node is stored first, so that onDeviceDisconnected reconnects and onDeviceReady
            // then asks for the composition data.
            disconnect();
        }
    }
}
