package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.libcomx.event.Event;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshManagerCallbacks;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.MeshProvisioningStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.meshprovisioner.provisionerstates.ProvisioningState;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ControlMessage;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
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

    private final MeshNetworkLiveData mMeshNetworkLiveData = new MeshNetworkLiveData();
    private final MutableLiveData<List<ProvisionedMeshNode>> mProvisionedNodes = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsConnectedToProxy = new MutableLiveData<>(false);
    private final MutableLiveData<ProvisionedMeshNode> mSelectedMeshNode = new MutableLiveData<>();
    private final MutableLiveData<Element> mSelectedElement = new MutableLiveData<>();
    private final MutableLiveData<MeshModel> mSelectedModel = new MutableLiveData<>();
    private final MutableLiveData<MeshMessage> mMeshMessage = new MutableLiveData<>();
    private Provisioner mSelectedProvisioner;

    private final Event<ConnState> mEvtStateChanged = new Event<>(this, EVT_STATE_CHANGED);
    private volatile ConnState mConnState = ConnState.CONN_STATE_CLOSED;

    public NrfMeshRepository(@NonNull final MeshManagerApi meshManagerApi, @NonNull final BleMeshManager bleMeshManager) {
        mMeshManagerApi = meshManagerApi;
        mBleMeshManager = bleMeshManager;
        meshManagerApi.setMeshManagerCallbacks(this);
        final MeshNetwork network = meshManagerApi.getMeshNetwork();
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
        mSelectedMeshNode.postValue(node);
    }

    LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        return mSelectedMeshNode;
    }

    /**
     * Selects the provisioner that the provisioner screens work on.
     */
    void setSelectedProvisioner(final Provisioner provisioner) {
        mSelectedProvisioner = provisioner;
    }

    Provisioner getSelectedProvisioner() {
        return mSelectedProvisioner;
    }

    LiveData<Element> getSelectedElement() {
        return mSelectedElement;
    }

    void setSelectedElement(final Element element) {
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

    private void setConnState(final ConnState state) {
        mConnState = state;
        mEvtStateChanged.postEvent(state);
    }

    // IGattBearer

    @Override
    public void connect(final BluetoothDevice device) {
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
        return mConnState == ConnState.CONN_STATE_CLOSED;
    }

    /**
     * Mesh PDUs can be sent once the connection is ready.
     */
    @Override
    public boolean isGattBearerValid() {
        return mConnState == ConnState.CONN_STATE_READY;
    }

    @Override
    public Event<ConnState> evtStateChanged() {
        return mEvtStateChanged;
    }

    // MeshManagerCallbacks

    @Override
    public void sendPdu(final byte[] pdu) {
        mBleMeshManager.sendPdu(pdu);
    }

    @Override
    public void onNetworkUpdated(final MeshNetwork meshNetwork) {
        mMeshNetworkLiveData.loadNetworkInformation(meshNetwork);
        mProvisionedNodes.postValue(meshNetwork.getNodes());
    }

    // BleMeshManagerCallbacks

    @Override
    public void onDataReceived(final BluetoothDevice device, final int mtu, final byte[] pdu) {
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
        mIsConnectedToProxy.postValue(false);
        setConnState(ConnState.CONN_STATE_CLOSED);
    }

    @Override
    public void onLinkLossOccurred(@NonNull final BluetoothDevice device) {
        mIsConnectedToProxy.postValue(false);
        setConnState(ConnState.CONN_STATE_CLOSED);
    }

    @Override
    public void onServicesDiscovered(@NonNull final BluetoothDevice device, final boolean optionalServicesFound) {
    }

    @Override
    public void onDeviceReady(@NonNull final BluetoothDevice device) {
        mIsConnectedToProxy.postValue(true);
        setConnState(ConnState.CONN_STATE_READY);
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
        mMeshMessage.postValue(meshMessage);
        // the library has updated the node from the message
        mSelectedMeshNode.postValue(mSelectedMeshNode.getValue());
    }

    @Override
    public void onMessageDecryptionFailed(final String meshLayer, final String errorMessage) {
    }

    // MeshProvisioningStatusCallbacks

    @Override
    public void onProvisioningStateChanged(final UnprovisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
    }

    @Override
    public void onProvisioningFailed(final UnprovisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
    }

    @Override
    public void onProvisioningCompleted(final ProvisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
        mProvisionedNodes.postValue(mMeshManagerApi.getMeshNetwork().getNodes());
    }
}
