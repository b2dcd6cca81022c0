// Stand-in for a real mesh node, a device, for the tests only: it is not part of the app.
package no.nordicsemi.android.meshprovisioner.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;

/**
 * A mesh node as the app meets it over the air. It advertises to the LE scans Robolectric's
 * scanner shadow holds: unprovisioned the Mesh Provisioning Service with its device UUID and OOB
 * information, provisioned the Mesh Proxy Service with its network ID. It accepts the app's GATT
 * connection through Robolectric's Bluetooth shadows (tests register {@link GattShadow}, which hands
 * it what the app writes) and answers with notifications in the plain PDU form described at the top
 * of MeshManagerApi: provisioning (refused once provisioned), then Composition Data Get, the keys (AppKey and NetKey Add, Get,
 * Delete), the model configuration (bindings, publication, subscriptions), Default TTL, GATT Proxy,
 * Network Transmit and Relay (Get and Set), Node Reset and the messages of its Generic OnOff,
 * Generic Level, Light HSL and vendor servers, from the state it keeps. Its vendor model answers
 * opcode 0x01 with opcode 0x02 and the same parameters and takes opcode 0x03 unanswered. A message
 * to a group address is taken by each of its elements with a model subscribed to the group.
 * Connected as the proxy, it relays the network PDUs the app writes to the other provisioned
 * stand-in nodes of its network they are addressed to, whose answers go back over its link, keeps
 * the connection's proxy filter (set through proxy configuration messages, answered with Filter
 * Status) and sends the app only what the filter lets through. It also keeps and answers
 * the states of the advanced settings: AppKey and NetKey Update, key refresh phase, beacon, friend,
 * node identity, heartbeat publication and subscription, virtual address publication and
 * subscriptions, and its Health Server's period, attention and faults; it has no friendship, so a
 * Low Power Node PollTimeout is 0.
 */
public class MeshNode {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private static final int NETWORK_PDU = 0x00;
    private static final int PROXY_CONFIGURATION_PDU = 0x02;
    private static final int PROVISIONING_PDU = 0x03;

    private static final int WHITE_LIST_FILTER = 0x00;

    private static final int COMPANY_IDENTIFIER = 0x1234;

    /**
     * The stand-in nodes provisioned so far, which a proxy relays to.
     */
    private static final List<MeshNode> PROVISIONED = new ArrayList<>();

    /**
     * The models of each element; a vendor model is its company identifier, then its model
     * identifier.
     */
    private static final int[][] ELEMENTS = {
            {0x0000, 0x0001, 0x0002, 0x1000, 0x1002, COMPANY_IDENTIFIER << 16 | 0x0001},
            {0x1307}
    };

    private final BluetoothDevice mDevice;
    private final String mName;
    private final UUID mDeviceUuid;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mDataOut;
    /**
     * The node whose link carries this node's answers: itself, or the proxy that relayed the PDU.
     */
    private MeshNode mLink = this;

    private byte[] mNetworkKey;
    private int mNetKeyIndex;
    private int mUnicastAddress;
    private final Map<Integer, byte[]> mNetKeys = new HashMap<>();
    private final Map<Integer, byte[]> mAppKeys = new HashMap<>();
    /**
     * The network key index each application key is bound to.
     */
    private final Map<Integer, Integer> mAppKeyNetKeys = new HashMap<>();
    private int mDefaultTtl = 7;
    private int mProxyState = 1;
    private int mNetworkTransmit;
    private int mRelayState = 1;
    private int mRelayRetransmit;
    private final Map<String, List<Integer>> mBoundAppKeys = new HashMap<>();
    private final Map<String, byte[]> mPublications = new HashMap<>();
    private final Map<String, List<Integer>> mSubscriptions = new HashMap<>();
    private final Map<Integer, Integer> mOnOff = new HashMap<>();
    private final Map<Integer, Integer> mLevel = new HashMap<>();
    private final Map<Integer, byte[]> mHsl = new HashMap<>();
    private final Map<Integer, byte[]> mVendorMessages = new HashMap<>();
    private int mAnswerAddress;
    /**
     * The proxy filter of the app's connection: its type (white list 0x00, black list 0x01) and
     * its addresses.
     */
    private int mFilterType;
    private final List<Integer> mFilter = new ArrayList<>();
    private int mProvisioningFailure;
    private int mAppKeyAddStatus;
    private int mBeacon = 1;
    private int mFriend;
    private final Map<Integer, Integer> mNodeIdentities = new HashMap<>();
    private final Map<Integer, Integer> mKeyRefreshPhases = new HashMap<>();
    /**
     * Heartbeat publication as set: destination, CountLog, PeriodLog, TTL, features, NetKeyIndex.
     */
    private byte[] mHeartbeatPublication = new byte[9];
    /**
     * Heartbeat subscription as set: source, destination, PeriodLog.
     */
    private byte[] mHeartbeatSubscription = new byte[5];
    private int mFastPeriodDivisor;
    private int mAttention;
    /**
     * The Health Server's registered faults: a Battery Low Warning until cleared.
     */
    private byte[] mFaults = {0x01};

    public MeshNode(final String address, final String name) {
        mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        mName = name;
        mDeviceUuid = UUID.nameUUIDFromBytes(address.getBytes(StandardCharsets.US_ASCII));
        shadowOf(mDevice).setGattConnectionInterceptor(this::accept);
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public byte[] getNetworkKey() {
        return mNetworkKey;
    }

    public int getUnicastAddress() {
        return mUnicastAddress;
    }

    public byte[] getAppKey(final int appKeyIndex) {
        return mAppKeys.get(appKeyIndex);
    }

    public byte[] getNetKey(final int netKeyIndex) {
        return mNetKeys.get(netKeyIndex);
    }

    /**
     * The network transmit count and interval steps.
     */
    public int[] getNetworkTransmit() {
        return new int[]{mNetworkTransmit & 0x07, mNetworkTransmit >> 3};
    }

    /**
     * The relay state, its retransmit count and interval steps.
     */
    public int[] getRelay() {
        return new int[]{mRelayState, mRelayRetransmit & 0x07, mRelayRetransmit >> 3};
    }

    public List<Integer> getBoundAppKeys(final int elementAddress, final int modelId) {
        return mBoundAppKeys.getOrDefault(elementAddress + "/" + modelId, new ArrayList<>());
    }

    public List<Integer> getSubscriptions(final int elementAddress, final int modelId) {
        return mSubscriptions.getOrDefault(elementAddress + "/" + modelId, new ArrayList<>());
    }

    /**
     * The publication's Config Model Publication Set parameters from the publish address on
     * (address, key index and credential flag, TTL, period, retransmit), or null.
     */
    public byte[] getPublication(final int elementAddress, final int modelId) {
        return mPublications.get(elementAddress + "/" + modelId);
    }

    public int getFilterType() {
        return mFilterType;
    }

    public List<Integer> getFilter() {
        return mFilter;
    }

    public Integer getOnOff(final int elementAddress) {
        return mOnOff.get(elementAddress);
    }

    public Integer getLevel(final int elementAddress) {
        return mLevel.get(elementAddress);
    }

    /**
     * The parameters of the last Light HSL Set: lightness, hue, saturation, TID and, with a
     * transition, its time and delay.
     */
    public byte[] getLastHslSet(final int elementAddress) {
        return mHsl.get(elementAddress);
    }

    /**
     * The vendor opcode and parameters of the last vendor message the element took.
     */
    public byte[] getLastVendorMessage(final int elementAddress) {
        return mVendorMessages.get(elementAddress);
    }

    /**
     * A test's option: the node answers the Provisioning Data with Provisioning Failed carrying
     * the error code (0, the default, provisions).
     */
    public void setProvisioningFailure(final int errorCode) {
        mProvisioningFailure = errorCode;
    }

    /**
     * A test's option: the node refuses each AppKey Add with the status code (0, the default,
     * accepts).
     */
    public void setAppKeyAddStatus(final int status) {
        mAppKeyAddStatus = status;
    }

    /**
     * Takes the node into a network as provisioning does: its network key and unicast address.
     */
    public void join(final byte[] networkKey, final int unicastAddress) {
        mNetworkKey = networkKey;
        mUnicastAddress = unicastAddress;
        mNetKeys.put(mNetKeyIndex, networkKey);
        PROVISIONED.add(this);
    }

    /**
     * Sends one advertising packet to each running LE scan.
     */
    public void advertise() {
        advertise(18);
    }

    /**
     * Sends one advertising packet to each running LE scan; unprovisioned, its provisioning
     * service data (device UUID and OOB information, 18 bytes) cut or padded to the length given.
     */
    public void advertise(final int serviceDataLength) {
        final boolean provisioned = mNetworkKey != null;
        final int service = provisioned ? 0x1828 : 0x1827;
        final ByteBuffer serviceData;
        if (provisioned) {
            serviceData = ByteBuffer.allocate(9).put((byte) 0x00).put(sha256(mNetworkKey), 0, 8);
        } else {
            serviceData = ByteBuffer.wrap(Arrays.copyOf(ByteBuffer.allocate(18).putLong(mDeviceUuid.getMostSignificantBits())
                    .putLong(mDeviceUuid.getLeastSignificantBits()).putShort((short) 0).array(), serviceDataLength));
        }
        final byte[] name = mName.getBytes(StandardCharsets.UTF_8);
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.writeBytes(new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, (byte) service, (byte) (service >> 8),
                (byte) (3 + serviceData.capacity()), 0x16, (byte) service, (byte) (service >> 8)});
        data.writeBytes(serviceData.array());
        data.write(name.length + 1);
        data.write(0x09);
        data.writeBytes(name);
        final ScanResult result = new ScanResult(mDevice, 0x11, 1, 0, 0xFF, 127, -50, 0,
                ScanRecord.parseFromBytes(data.toByteArray()), SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * Offers the provisioning service while unprovisioned, the proxy service once provisioned,
     * and completes the connection once connectGatt has returned.
     */
    private void accept(final BluetoothGatt gatt) {
        final boolean provisioned = mNetworkKey != null;
        final BluetoothGattService service = new BluetoothGattService(uuid(provisioned ? 0x1828 : 0x1827), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid(provisioned ? 0x2ADD : 0x2ADB),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        mDataOut = new BluetoothGattCharacteristic(uuid(provisioned ? 0x2ADE : 0x2ADC), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        mDataOut.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(mDataOut);
        mGatt = gatt;
        mFilterType = WHITE_LIST_FILTER;
        mFilter.clear();
        final GattShadow shadow = Shadow.extract(gatt);
        shadow.mNode = this;
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(mDataOut);
        mHandler.post(() -> shadow.notifyConnection(mDevice.getAddress()));
    }

    private void onWrite(final byte[] pdu) {
        mLink = this;
        if (pdu[0] == PROVISIONING_PDU) {
            onProvisioningPdu(pdu);
        } else if (pdu[0] == NETWORK_PDU) {
            // the app's own address passes a white list, and no longer a black list, once it sends
            final Integer src = (pdu[1] & 0xFF) << 8 | pdu[2] & 0xFF;
            mFilter.remove(src);
            if (mFilterType == WHITE_LIST_FILTER) {
                mFilter.add(src);
            }
            onNetworkPdu(pdu);
            relay(pdu);
        } else if (pdu[0] == PROXY_CONFIGURATION_PDU) {
            onProxyConfiguration(pdu);
        }
    }

    /**
     * Set Filter Type, Add Addresses to Filter and Remove Addresses from Filter (addresses
     * big-endian), each answered with Filter Status: the filter type and the list size.
     */
    private void onProxyConfiguration(final byte[] pdu) {
        final ByteBuffer addresses = ByteBuffer.wrap(pdu, 6, pdu.length - 6);
        switch (pdu[5]) {
            case 0x00: // Set Filter Type
                mFilterType = pdu[6];
                mFilter.clear();
                break;
            case 0x01: // Add Addresses to Filter
                while (addresses.remaining() >= 2) {
                    final Integer address = addresses.getShort() & 0xFFFF;
                    if (!mFilter.contains(address)) {
                        mFilter.add(address);
                    }
                }
                break;
            case 0x02: // Remove Addresses from Filter
                while (addresses.remaining() >= 2) {
                    mFilter.remove((Integer) (addresses.getShort() & 0xFFFF));
                }
                break;
            default:
                return;
        }
        notify(PROXY_CONFIGURATION_PDU, mUnicastAddress >> 8, mUnicastAddress, 0, 0, 0x03, mFilterType, mFilter.size() >> 8, mFilter.size());
    }

    /**
     * As the proxy, hands the network PDU to each other provisioned stand-in node of its network
     * that it is addressed to; they answer over this node's link.
     */
    private void relay(final byte[] pdu) {
        final int dst = (pdu[3] & 0xFF) << 8 | pdu[4] & 0xFF;
        for (MeshNode node : PROVISIONED) {
            if (node != this && Arrays.equals(node.mNetworkKey, mNetworkKey) && node.isAddressedTo(dst)) {
                node.mLink = this;
                node.onNetworkPdu(pdu);
            }
        }
    }

    /**
     * Whether the address is one of this node's elements or a group one of its models subscribes to.
     */
    private boolean isAddressedTo(final int address) {
        return address >= mUnicastAddress && address < mUnicastAddress + ELEMENTS.length
                || mSubscriptions.values().stream().anyMatch(addresses -> addresses.contains(address));
    }

    private void onProvisioningPdu(final byte[] pdu) {
        switch (pdu[1]) {
            case 0x00: // Invite: Capabilities, FIPS P-256 only, no OOB of any kind
                if (mNetworkKey != null) { // already provisioned: Failed, Unexpected PDU
                    notify(PROVISIONING_PDU, 0x09, 0x03);
                    break;
                }
                notify(PROVISIONING_PDU, 0x01, ELEMENTS.length, 0x00, 0x01, 0, 0, 0, 0, 0, 0, 0, 0);
                break;
            case 0x07: // Data: network key, key index, flags, IV index, unicast address
                if (mProvisioningFailure != 0) {
                    notify(PROVISIONING_PDU, 0x09, mProvisioningFailure);
                    break;
                }
                final ByteBuffer data = ByteBuffer.wrap(pdu, 2, 25);
                mNetworkKey = new byte[16];
                data.get(mNetworkKey);
                mNetKeyIndex = data.getShort() & 0xFFFF;
                data.position(data.position() + 5);
                mUnicastAddress = data.getShort() & 0xFFFF;
                mNetKeys.put(mNetKeyIndex, mNetworkKey);
                PROVISIONED.add(this);
                notify(PROVISIONING_PDU, 0x08);
                break;
        }
    }

    private void onNetworkPdu(final byte[] pdu) {
        final int src = (pdu[1] & 0xFF) << 8 | pdu[2] & 0xFF;
        final int dst = (pdu[3] & 0xFF) << 8 | pdu[4] & 0xFF;
        if (!isAddressedTo(dst)) {
            return;
        }
        if (dst >= 0xC000) { // a group: each element with a model subscribed to it takes the message
            for (int element = mUnicastAddress; element < mUnicastAddress + ELEMENTS.length; element++) {
                final String prefix = element + "/";
                if (mSubscriptions.entrySet().stream().anyMatch(e -> e.getKey().startsWith(prefix) && e.getValue().contains(dst))) {
                    final byte[] toElement = pdu.clone();
                    toElement[3] = (byte) (element >> 8);
                    toElement[4] = (byte) element;
                    onNetworkPdu(toElement);
                }
            }
            return;
        }
        mAnswerAddress = dst < 0x8000 ? dst : mUnicastAddress;
        final int opCodeLength = (pdu[5] & 0x80) == 0 ? 1 : (pdu[5] & 0x40) == 0 ? 2 : 3;
        int opCode = 0;
        for (int i = 0; i < opCodeLength; i++) {
            opCode = opCode << 8 | pdu[5 + i] & 0xFF;
        }
        final byte[] parameters = Arrays.copyOfRange(pdu, 5 + opCodeLength, pdu.length);
        final ByteBuffer in = ByteBuffer.wrap(parameters).order(ByteOrder.LITTLE_ENDIAN);
        switch (opCode) {
            case 0x8008: // Composition Data Get
                send(src, 0x02, compositionDataPage0());
                break;
            case 0x00: // AppKey Add
                send(src, 0x8003, appKeyAdd(parameters), Arrays.copyOf(parameters, 3));
                break;
            case 0x8000: // AppKey Delete
                send(src, 0x8003, appKeyDelete(parameters), parameters[0], parameters[1], parameters[2]);
                break;
            case 0x8001: // AppKey Get: the indexes of the application keys bound to the network key
                final int boundNetKeyIndex = in.getShort() & 0x0FFF;
                final int[] appKeyIndexes = mAppKeyNetKeys.entrySet().stream().filter(e -> e.getValue() == boundNetKeyIndex)
                        .mapToInt(Map.Entry::getKey).sorted().toArray();
                send(src, 0x8002, new byte[]{(byte) (mNetKeys.containsKey(boundNetKeyIndex) ? 0x00 : 0x04), parameters[0], parameters[1]},
                        packKeyIndexes(appKeyIndexes));
                break;
            case 0x8040: // NetKey Add
                final int addedIndex = in.getShort() & 0x0FFF;
                final byte[] netKey = Arrays.copyOfRange(parameters, 2, 18);
                final byte[] storedNetKey = mNetKeys.putIfAbsent(addedIndex, netKey);
                send(src, 0x8044, storedNetKey == null || Arrays.equals(storedNetKey, netKey) ? 0x00 : 0x06, parameters[0], parameters[1]);
                break;
            case 0x8041: // NetKey Delete: not the key the message came with
                final int deletedIndex = in.getShort() & 0x0FFF;
                if (deletedIndex != mNetKeyIndex) {
                    mNetKeys.remove(deletedIndex);
                    mAppKeyNetKeys.values().removeIf(index -> index == deletedIndex);
                    mAppKeys.keySet().retainAll(mAppKeyNetKeys.keySet());
                }
                send(src, 0x8044, deletedIndex == mNetKeyIndex ? 0x0C : 0x00, parameters[0], parameters[1]); // Cannot Remove
                break;
            case 0x8042: // NetKey Get
                send(src, 0x8043, packKeyIndexes(mNetKeys.keySet().stream().mapToInt(Integer::intValue).sorted().toArray()));
                break;
            case 0x800C: // Default TTL Get
                send(src, 0x800E, new byte[]{(byte) mDefaultTtl});
                break;
            case 0x800D: // Default TTL Set: a prohibited value is ignored
                final int ttl = parameters[0] & 0xFF;
                if (ttl != 0x01 && ttl <= 0x7F) {
                    mDefaultTtl = ttl;
                    send(src, 0x800E, new byte[]{(byte) mDefaultTtl});
                }
                break;
            case 0x8012: // GATT Proxy Get
                send(src, 0x8014, new byte[]{(byte) mProxyState});
                break;
            case 0x8013: // GATT Proxy Set
                if ((parameters[0] & 0xFF) <= 1) {
                    mProxyState = parameters[0];
                    send(src, 0x8014, new byte[]{(byte) mProxyState});
                }
                break;
            case 0x8023: // Network Transmit Get
                send(src, 0x8025, new byte[]{(byte) mNetworkTransmit});
                break;
            case 0x8024: // Network Transmit Set
                mNetworkTransmit = parameters[0] & 0xFF;
                send(src, 0x8025, new byte[]{(byte) mNetworkTransmit});
                break;
            case 0x8026: // Relay Get
                send(src, 0x8028, new byte[]{(byte) mRelayState, (byte) mRelayRetransmit});
                break;
            case 0x8027: // Relay Set
                if ((parameters[0] & 0xFF) <= 1) {
                    mRelayState = parameters[0];
                    mRelayRetransmit = parameters[1] & 0xFF;
                    send(src, 0x8028, new byte[]{(byte) mRelayState, (byte) mRelayRetransmit});
                }
                break;
            case 0x8049: // Node Reset: the node answers, then forgets the network
                send(src, 0x804A);
                mNetworkKey = null;
                mNetKeys.clear();
                mAppKeys.clear();
                mAppKeyNetKeys.clear();
                mBoundAppKeys.clear();
                mPublications.clear();
                mSubscriptions.clear();
                mUnicastAddress = 0;
                PROVISIONED.remove(this);
                break;
            case 0x803D: // Model App Bind
                final int elementAddress = in.getShort() & 0xFFFF;
                final int appKeyIndex = in.getShort() & 0xFFFF;
                int modelId = in.getShort() & 0xFFFF;
                if (in.hasRemaining()) {
                    modelId = modelId << 16 | in.getShort() & 0xFFFF;
                }
                send(src, 0x803E, modelAppBind(elementAddress, modelId, appKeyIndex), parameters);
                break;
            case 0x803F: // Model App Unbind
                final int unboundKey = in.getShort(2) & 0xFFFF;
                final int unbindStatus = modelStatus(parameters, 4);
                if (unbindStatus == 0) {
                    getBoundAppKeys(in.getShort(0) & 0xFFFF, modelId(in, 4)).remove((Integer) unboundKey);
                }
                send(src, 0x803E, unbindStatus, parameters);
                break;
            case 0x804B: // SIG Model App Get
            case 0x804D: // Vendor Model App Get
                send(src, opCode + 1, modelStatus(parameters, 2), parameters, packKeyIndexes(getBoundAppKeys(in.getShort(0) & 0xFFFF, modelId(in, 2)).stream().mapToInt(Integer::intValue).toArray()));
                break;
            case 0x03: // Model Publication Set
                final int publishStatus = modelStatus(parameters, 9);
                final int publishKeyIndex = in.getShort(4) & 0x0FFF;
                final boolean unassigned = in.getShort(2) == 0;
                final String published = (in.getShort(0) & 0xFFFF) + "/" + modelId(in, 9);
                if (publishStatus == 0 && !unassigned && !mAppKeys.containsKey(publishKeyIndex)) {
                    send(src, 0x8019, 0x03, parameters); // Invalid AppKey Index
                } else {
                    if (publishStatus == 0) {
                        if (unassigned) {
                            mPublications.remove(published);
                        } else {
                            mPublications.put(published, Arrays.copyOfRange(parameters, 2, 9));
                        }
                    }
                    send(src, 0x8019, publishStatus, Arrays.copyOfRange(parameters, 0, 2),
                            mPublications.getOrDefault(published, new byte[7]), Arrays.copyOfRange(parameters, 9, parameters.length));
                }
                break;
            case 0x8018: // Model Publication Get
                final String publication = (in.getShort(0) & 0xFFFF) + "/" + modelId(in, 2);
                send(src, 0x8019, modelStatus(parameters, 2), Arrays.copyOfRange(parameters, 0, 2),
                        mPublications.getOrDefault(publication, new byte[7]), Arrays.copyOfRange(parameters, 2, parameters.length));
                break;
            case 0x801B: // Model Subscription Add
            case 0x801C: // Model Subscription Delete
                final int subscriptionStatus = modelStatus(parameters, 4);
                final Integer address = in.getShort(2) & 0xFFFF;
                if (subscriptionStatus == 0) {
                    final List<Integer> subscriptions = mSubscriptions.computeIfAbsent((in.getShort(0) & 0xFFFF) + "/" + modelId(in, 4), k -> new ArrayList<>());
                    subscriptions.remove(address);
                    if (opCode == 0x801B) {
                        subscriptions.add(address);
                    }
                }
                send(src, 0x801F, subscriptionStatus, parameters);
                break;
            case 0x8029: // SIG Model Subscription Get
            case 0x802B: // Vendor Model Subscription Get
                final ByteBuffer addresses = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
                getSubscriptions(in.getShort(0) & 0xFFFF, modelId(in, 2)).forEach(a -> addresses.putShort((short) (int) a));
                send(src, opCode + 1, modelStatus(parameters, 2), parameters, Arrays.copyOf(addresses.array(), addresses.position()));
                break;
            case 0x8202: // Generic OnOff Set, answered as a Get
                mOnOff.put(dst, parameters[0] & 0xFF);
            case 0x8201: // Generic OnOff Get
                send(src, 0x8204, new byte[]{(byte) (int) mOnOff.getOrDefault(dst, 0)});
                break;
            case 0x8206: // Generic Level Set, answered as a Get
                mLevel.put(dst, (int) in.getShort(0));
            case 0x8205: // Generic Level Get
                final int level = mLevel.getOrDefault(dst, 0);
                send(src, 0x8208, new byte[]{(byte) level, (byte) (level >> 8)});
                break;
            case 0x8276: // Light HSL Set, answered as a Get; the transition is taken as done
                mHsl.put(dst, parameters);
            case 0x826D: // Light HSL Get
                send(src, 0x8278, Arrays.copyOf(mHsl.getOrDefault(dst, new byte[6]), 6));
                break;
            case 0x01: // AppKey Update
                send(src, 0x8003, appKeyUpdate(parameters), Arrays.copyOf(parameters, 3));
                break;
            case 0x8045: // NetKey Update
                send(src, 0x8044, netKeyUpdate(parameters), Arrays.copyOf(parameters, 2));
                break;
            case 0x8015: // Key Refresh Phase Get
            case 0x8016: // Key Refresh Phase Set
                keyRefreshPhase(src, opCode == 0x8016, parameters);
                break;
            case 0x800A: // Beacon Set, answered as a Get; a prohibited state is ignored
                if ((parameters[0] & 0xFF) > 1) {
                    break;
                }
                mBeacon = parameters[0];
            case 0x8009: // Beacon Get
                send(src, 0x800B, new byte[]{(byte) mBeacon});
                break;
            case 0x8010: // Friend Set, answered as a Get; a prohibited state is ignored
                if ((parameters[0] & 0xFF) > 1) {
                    break;
                }
                mFriend = parameters[0];
            case 0x800F: // Friend Get
                send(src, 0x8011, new byte[]{(byte) mFriend});
                break;
            case 0x8046: // Node Identity Get
            case 0x8047: // Node Identity Set
                nodeIdentity(src, opCode == 0x8047, parameters);
                break;
            case 0x802D: // Low Power Node PollTimeout Get: the node is no friend of any
                send(src, 0x802E, Arrays.copyOf(parameters, 2), new byte[3]);
                break;
            case 0x8039: // Heartbeat Publication Set: a virtual destination is prohibited
                if (MeshAddress.isVirtualAddress(in.getShort(0) & 0xFFFF)) {
                    break;
                }
                final boolean knownNetKey = mNetKeys.containsKey(in.getShort(7) & 0x0FFF);
                if (knownNetKey) {
                    mHeartbeatPublication = Arrays.copyOf(parameters, 9);
                }
                send(src, 0x06, knownNetKey ? 0x00 : 0x04, knownNetKey ? mHeartbeatPublication : Arrays.copyOf(parameters, 9));
                break;
            case 0x8038: // Heartbeat Publication Get
                send(src, 0x06, 0x00, mHeartbeatPublication);
                break;
            case 0x803B: // Heartbeat Subscription Set: the counts start again; an unassigned address ends it
                final int heartbeatSource = in.getShort(0) & 0xFFFF;
                final int heartbeatDestination = in.getShort(2) & 0xFFFF;
                if (!MeshAddress.isUnicastAddress(heartbeatSource) && heartbeatSource != 0 || MeshAddress.isVirtualAddress(heartbeatDestination)) {
                    break; // prohibited
                }
                mHeartbeatSubscription = heartbeatSource == 0 || heartbeatDestination == 0 ? new byte[5] : Arrays.copyOf(parameters, 5);
            case 0x803A: // Heartbeat Subscription Get: no heartbeat received, CountLog 0, MinHops 0x7F, MaxHops 0
                send(src, 0x803C, 0x00, mHeartbeatSubscription, new byte[]{0x00, 0x7F, 0x00});
                break;
            case 0x801A: // Model Publication Virtual Address Set: a Model Publication Set to the label's address
                onNetworkPdu(concat(Arrays.copyOf(pdu, 5), new byte[]{0x03}, Arrays.copyOf(parameters, 2),
                        virtualAddress(parameters, 2), Arrays.copyOfRange(parameters, 18, parameters.length)));
                break;
            case 0x8022: // Model Subscription Virtual Address Overwrite: a delete of all, then an add
                if (modelStatus(parameters, 18) == 0) {
                    getSubscriptions(in.getShort(0) & 0xFFFF, modelId(in, 18)).clear();
                }
            case 0x8020: // Model Subscription Virtual Address Add
            case 0x8021: // Model Subscription Virtual Address Delete
                onNetworkPdu(concat(Arrays.copyOf(pdu, 5), new byte[]{(byte) 0x80, (byte) (opCode == 0x8021 ? 0x1C : 0x1B)},
                        Arrays.copyOf(parameters, 2), virtualAddress(parameters, 2), Arrays.copyOfRange(parameters, 18, parameters.length)));
                break;
            case 0x8035: // Health Period Set, answered as a Get; a divisor above 15 is prohibited
            case 0x8036: // Health Period Set Unacknowledged
                if ((parameters[0] & 0xFF) > 15) {
                    break;
                }
                mFastPeriodDivisor = parameters[0];
                if (opCode == 0x8036) {
                    break;
                }
            case 0x8034: // Health Period Get
                send(src, 0x8037, new byte[]{(byte) mFastPeriodDivisor});
                break;
            case 0x8005: // Attention Set, answered as a Get
            case 0x8006: // Attention Set Unacknowledged
                mAttention = parameters[0] & 0xFF;
                if (opCode == 0x8006) {
                    break;
                }
            case 0x8004: // Attention Get
                send(src, 0x8007, new byte[]{(byte) mAttention});
                break;
            case 0x8031: // Health Fault Get
            case 0x802F: // Health Fault Clear
            case 0x8030: // Health Fault Clear Unacknowledged
            case 0x8032: // Health Fault Test
            case 0x8033: // Health Fault Test Unacknowledged
                healthFault(src, opCode, parameters);
                break;
            default:
                if (opCodeLength == 3 && (opCode & 0xFFFF) == ((COMPANY_IDENTIFIER & 0xFF) << 8 | COMPANY_IDENTIFIER >> 8) && isVendorElement(dst)) {
                    mVendorMessages.put(dst, Arrays.copyOfRange(pdu, 5, pdu.length));
                    if ((opCode >> 16 & 0x3F) == 0x01) {
                        send(src, (0xC2 << 16) | (opCode & 0xFFFF), parameters);
                    }
                }
                break;
        }
    }

    /**
     * AppKey Update: a new key for a known application key while its network key is in key
     * refresh phase 1.
     */
    private int appKeyUpdate(final byte[] parameters) {
        final int netKeyIndex = (parameters[0] & 0xFF) | (parameters[1] & 0x0F) << 8;
        final int appKeyIndex = (parameters[1] & 0xF0) >> 4 | (parameters[2] & 0xFF) << 4;
        if (!mNetKeys.containsKey(netKeyIndex)) {
            return 0x04; // Invalid NetKey Index
        } else if (!mAppKeys.containsKey(appKeyIndex)) {
            return 0x03; // Invalid AppKey Index
        } else if (mAppKeyNetKeys.get(appKeyIndex) != netKeyIndex) {
            return 0x11; // Invalid Binding
        } else if (mKeyRefreshPhases.getOrDefault(netKeyIndex, 0) != 1) {
            return 0x0B; // Cannot Update
        }
        mAppKeys.put(appKeyIndex, Arrays.copyOfRange(parameters, 3, 19));
        return 0x00;
    }

    /**
     * NetKey Update: a new key for a known network key starts its key refresh (phase 1).
     */
    private int netKeyUpdate(final byte[] parameters) {
        final int netKeyIndex = (parameters[0] & 0xFF) | (parameters[1] & 0x0F) << 8;
        if (!mNetKeys.containsKey(netKeyIndex)) {
            return 0x04; // Invalid NetKey Index
        } else if (mKeyRefreshPhases.getOrDefault(netKeyIndex, 0) != 0) {
            return 0x0B; // Cannot Update
        }
        mNetKeys.put(netKeyIndex, Arrays.copyOfRange(parameters, 2, 18));
        mKeyRefreshPhases.put(netKeyIndex, 1);
        return 0x00;
    }

    /**
     * Key Refresh Phase Get and Set: transition 2 takes phase 1 or 2 to phase 2, transition 3
     * ends the refresh (phase 0); other transitions are prohibited.
     */
    private void keyRefreshPhase(final int src, final boolean set, final byte[] parameters) {
        final int netKeyIndex = (parameters[0] & 0xFF) | (parameters[1] & 0x0F) << 8;
        final boolean known = mNetKeys.containsKey(netKeyIndex);
        int phase = mKeyRefreshPhases.getOrDefault(netKeyIndex, 0);
        if (set) {
            final int transition = parameters[2] & 0xFF;
            if (transition != 2 && transition != 3) {
                return;
            }
            phase = transition == 3 ? 0 : phase == 0 ? 0 : 2;
            if (known) {
                mKeyRefreshPhases.put(netKeyIndex, phase);
            }
        }
        send(src, 0x8017, known ? 0x00 : 0x04, Arrays.copyOf(parameters, 2), new byte[]{(byte) (known ? phase : 0)});
    }

    /**
     * Node Identity Get and Set: whether the node advertises its identity under a network key
     * (0 stopped, 1 running); other states are prohibited.
     */
    private void nodeIdentity(final int src, final boolean set, final byte[] parameters) {
        final int netKeyIndex = (parameters[0] & 0xFF) | (parameters[1] & 0x0F) << 8;
        final boolean known = mNetKeys.containsKey(netKeyIndex);
        if (set && (parameters[2] & 0xFF) > 1) {
            return;
        } else if (set && known) {
            mNodeIdentities.put(netKeyIndex, parameters[2] & 0xFF);
        }
        send(src, 0x8048, known ? 0x00 : 0x04, Arrays.copyOf(parameters, 2), new byte[]{(byte) (int) mNodeIdentities.getOrDefault(netKeyIndex, 0)});
    }

    /**
     * Health Fault Get, Clear and Test for the node's company identifier, else ignored: a clear
     * empties the registered faults; test 0, the only test, finds none new. Answers the
     * acknowledged ones with Health Fault Status (test ID, company identifier, faults).
     */
    private void healthFault(final int src, final int opCode, final byte[] parameters) {
        final boolean test = opCode == 0x8032 || opCode == 0x8033;
        final int companyOffset = test ? 1 : 0;
        final int company = (parameters[companyOffset] & 0xFF) | (parameters[companyOffset + 1] & 0xFF) << 8;
        if (company != COMPANY_IDENTIFIER || test && parameters[0] != 0) {
            return;
        }
        if (opCode == 0x802F || opCode == 0x8030) {
            mFaults = new byte[0];
        }
        if (opCode != 0x8030 && opCode != 0x8033) {
            send(src, 0x05, new byte[]{0x00, (byte) COMPANY_IDENTIFIER, (byte) (COMPANY_IDENTIFIER >> 8)}, mFaults);
        }
    }

    /**
     * The virtual address of the label UUID at the offset, in the plain form of this stand-in (the
     * mesh derivation needs AES-CMAC): 0x8000 and the low 14 bits of the first two bytes of the
     * label's SHA-256.
     */
    private static byte[] virtualAddress(final byte[] parameters, final int offset) {
        final byte[] hash = sha256(Arrays.copyOfRange(parameters, offset, offset + 16));
        final int address = 0x8000 | ((hash[0] & 0xFF) << 8 | hash[1] & 0xFF) & 0x3FFF;
        return new byte[]{(byte) address, (byte) (address >> 8)};
    }

    private static byte[] concat(final byte[]... parts) {
        final ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            joined.writeBytes(part);
        }
        return joined.toByteArray();
    }



    private int appKeyAdd(final byte[] parameters) {
        final int netKeyIndex = (parameters[0] & 0xFF) | (parameters[1] & 0x0F) << 8;
        final int appKeyIndex = (parameters[1] & 0xF0) >> 4 | (parameters[2] & 0xFF) << 4;
        final byte[] key = Arrays.copyOfRange(parameters, 3, 19);
        if (!mNetKeys.containsKey(netKeyIndex)) {
            return 0x04; // Invalid NetKey Index
        }
        if (mAppKeyAddStatus != 0) {
            return mAppKeyAddStatus;
        }
        final byte[] stored = mAppKeys.putIfAbsent(appKeyIndex, key);
        if (stored == null) {
            mAppKeyNetKeys.put(appKeyIndex, netKeyIndex);
        }
        return stored == null || Arrays.equals(stored, key) ? 0x00 : 0x06; // Key Index Already Stored
    }

    /**
     * Deletes the application key and its bindings; deleting a key the node lacks succeeds too.
     */
    private int appKeyDelete(final byte[] parameters) {
        final int netKeyIndex = (parameters[0] & 0xFF) | (parameters[1] & 0x0F) << 8;
        final int appKeyIndex = (parameters[1] & 0xF0) >> 4 | (parameters[2] & 0xFF) << 4;
        if (!mNetKeys.containsKey(netKeyIndex)) {
            return 0x04; // Invalid NetKey Index
        }
        mAppKeys.remove(appKeyIndex);
        mAppKeyNetKeys.remove(appKeyIndex);
        mBoundAppKeys.values().forEach(bound -> bound.remove(Integer.valueOf(appKeyIndex)));
        return 0x00;
    }

    /**
     * Packs key indexes two into each 3 bytes (12 bits each, little-endian), an odd last one into 2.
     */
    private static byte[] packKeyIndexes(final int[] indexes) {
        final ByteArrayOutputStream packed = new ByteArrayOutputStream();
        for (int i = 0; i < indexes.length; i += 2) {
            packed.write(indexes[i]);
            if (i + 1 < indexes.length) {
                packed.write((indexes[i + 1] & 0x0F) << 4 | indexes[i] >> 8);
                packed.write(indexes[i + 1] >> 4);
            } else {
                packed.write(indexes[i] >> 8);
            }
        }
        return packed.toByteArray();
    }

    private int modelAppBind(final int elementAddress, final int modelId, final int appKeyIndex) {
        final int element = elementAddress - mUnicastAddress;
        if (element < 0 || element >= ELEMENTS.length) {
            return 0x01; // Invalid Address
        }
        if (Arrays.stream(ELEMENTS[element]).noneMatch(id -> id == modelId)) {
            return 0x02; // Invalid Model
        }
        if (!mAppKeys.containsKey(appKeyIndex)) {
            return 0x03; // Invalid AppKey Index
        }
        final List<Integer> bound = mBoundAppKeys.computeIfAbsent(elementAddress + "/" + modelId, k -> new ArrayList<>());
        if (!bound.contains(appKeyIndex)) {
            bound.add(appKeyIndex);
        }
        return 0x00;
    }

    private boolean isVendorElement(final int elementAddress) {
        return Arrays.stream(ELEMENTS[elementAddress - mUnicastAddress]).anyMatch(id -> id > 0xFFFF);
    }

    /**
     * The model identifier at the offset: 2 bytes for a SIG model, 4 for a vendor model.
     */
    private static int modelId(final ByteBuffer in, final int offset) {
        final int first = in.getShort(offset) & 0xFFFF;
        return in.limit() >= offset + 4 ? first << 16 | in.getShort(offset + 2) & 0xFFFF : first;
    }

    /**
     * Invalid Address or Invalid Model for a configuration message whose element address leads
     * the parameters and whose model identifier is at the offset, else Success.
     */
    private int modelStatus(final byte[] parameters, final int offset) {
        final ByteBuffer in = ByteBuffer.wrap(parameters).order(ByteOrder.LITTLE_ENDIAN);
        final int element = (in.getShort(0) & 0xFFFF) - mUnicastAddress;
        if (element < 0 || element >= ELEMENTS.length) {
            return 0x01;
        }
        final int modelId = modelId(in, offset);
        return Arrays.stream(ELEMENTS[element]).anyMatch(id -> id == modelId) ? 0x00 : 0x02;
    }

    /**
     * Page 0: company, product and version identifiers, CRPL, features (relay, proxy and friend), then
     * each element's location, model counts and models.
     */
    private byte[] compositionDataPage0() {
        final ByteBuffer page = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        page.put((byte) 0).putShort((short) COMPANY_IDENTIFIER).putShort((short) 0x0001).putShort((short) 0x0001)
                .putShort((short) 0x0020).putShort((short) 0x0007);
        for (int[] models : ELEMENTS) {
            final int vendorModels = (int) Arrays.stream(models).filter(id -> id > 0xFFFF).count();
            page.putShort((short) 0).put((byte) (models.length - vendorModels)).put((byte) vendorModels);
            Arrays.stream(models).filter(id -> id <= 0xFFFF).forEach(id -> page.putShort((short) id));
            Arrays.stream(models).filter(id -> id > 0xFFFF).forEach(id -> page.putShort((short) (id >> 16)).putShort((short) id));
        }
        return Arrays.copyOf(page.array(), page.position());
    }

    private void send(final int dst, final int opCode, final byte[]... parameters) {
        if (mLink.mFilter.contains(dst) != (mLink.mFilterType == WHITE_LIST_FILTER)) {
            return; // the proxy's filter keeps it from the app
        }
        final ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[]{NETWORK_PDU, (byte) (mAnswerAddress >> 8), (byte) mAnswerAddress, (byte) (dst >> 8), (byte) dst});
        if (opCode > 0xFFFF) {
            pdu.write(opCode >> 16);
        }
        if (opCode > 0xFF) {
            pdu.write(opCode >> 8);
        }
        pdu.write(opCode);
        for (byte[] part : parameters) {
            pdu.writeBytes(part);
        }
        notify(pdu.toByteArray());
    }

    private void send(final int dst, final int opCode, final int status, final byte... parameters) {
        send(dst, opCode, new byte[]{(byte) status}, parameters);
    }

    private void send(final int dst, final int opCode, final int status, final byte[]... parameters) {
        final byte[][] parts = new byte[parameters.length + 1][];
        parts[0] = new byte[]{(byte) status};
        System.arraycopy(parameters, 0, parts, 1, parameters.length);
        send(dst, opCode, parts);
    }

    private void notify(final int... pdu) {
        final byte[] bytes = new byte[pdu.length];
        for (int i = 0; i < pdu.length; i++) {
            bytes[i] = (byte) pdu[i];
        }
        notify(bytes);
    }

    private void notify(final byte[] pdu) {
        mLink.mDataOut.setValue(pdu);
        shadowOf(mLink.mGatt).getGattCallback().onCharacteristicChanged(mLink.mGatt, mLink.mDataOut, pdu);
    }

    private static UUID uuid(final int uuid16) {
        return UUID.fromString(String.format("%08X-0000-1000-8000-00805F9B34FB", uuid16));
    }

    /**
     * The network ID in MeshManagerApi's plain form: the first 8 bytes of the SHA-256 of the key.
     */
    private static byte[] sha256(final byte[] key) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(key);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands each characteristic write of the app to the node it is connected to, which answers
     * after the write has completed.
     */
    @Implements(BluetoothGatt.class)
    public static class GattShadow extends ShadowBluetoothGatt {
        private MeshNode mNode;

        @Implementation
        @Override
        protected boolean writeCharacteristic(final BluetoothGattCharacteristic characteristic) {
            final byte[] pdu = characteristic.getValue().clone();
            mNode.mHandler.post(() -> mNode.onWrite(pdu));
            return super.writeCharacteristic(characteristic);
        }
    }
}
