// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import no.nordicsemi.android.meshprovisioner.provisionerstates.ProvisioningState;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyList;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigDefaultTtlStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigGenericValueStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppStatus;
import no.nordicsemi.android.meshprovisioner.transport.GenericValueMsg;
import no.nordicsemi.android.meshprovisioner.transport.GenericValueRsp;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetKeyDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetKeyList;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetKeyStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetworkTransmitStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNodeResetStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigProxyStatus;
import no.nordicsemi.android.meshprovisioner.transport.ConfigRelayStatus;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppList;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppUnbind;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionList;
import no.nordicsemi.android.meshprovisioner.transport.ConfigStatusMessage;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelStatus;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffStatus;
import no.nordicsemi.android.meshprovisioner.transport.LightHslStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.PublicationSettings;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageStatus;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigFilterStatus;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigMessage;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.meshprovisioner.utils.NetworkTransmitSettings;
import no.nordicsemi.android.meshprovisioner.utils.RelaySettings;

/**
 * The app's entry to the mesh network. It keeps the network in a Room database and works on it
 * from the calling thread.
 * <p>
 * The identities a proxy node advertises are derived in a plain form of this replacement's own,
 * without the mesh security functions: a network ID is the first 8 bytes of the SHA-256 of the
 * network key, a node identity hash the first 8 bytes of the SHA-256 of the network key, the
 * 8-byte random and the node's unicast address.
 * <p>
 * PDUs travel in a plain, unencrypted form of this replacement's own, one proxy PDU per write
 * (SAR "complete message"), led by the proxy PDU type:
 * <ul>
 * <li>network PDU (0x00): source address, destination address (2 bytes each, big-endian) and the
 * access payload, the opcode (1, 2 or 3 bytes) followed by the message's parameters;</li>
 * <li>proxy configuration PDU (0x02): laid out as a network PDU, to the unassigned address, with
 * a proxy configuration message (a one-byte opcode and its parameters) for the access payload;</li>
 * <li>provisioning PDU (0x03): the provisioning PDU type and its parameters. Provisioning runs
 * Invite, Capabilities, Start, Data and Complete (or Failed); the public key exchange, the
 * confirmation and the random are left out, and the Data PDU carries the network key, key index,
 * flags, IV index and unicast address in plain.</li>
 * </ul>
 */
public class MeshManagerApi {

    private static final String DATABASE_NAME = "mesh_network_database";

    /**
     * Identification types that lead a proxy node's Mesh Proxy Service data.
     */
    private static final int NETWORK_ID_TYPE = 0x00;
    private static final int NODE_IDENTITY_TYPE = 0x01;

    /**
     * Mesh Provisioning Service
     */
    public static final UUID MESH_PROVISIONING_UUID = UUID.fromString("00001827-0000-1000-8000-00805F9B34FB");

    private static final int MESH_BEACON_AD_TYPE = 0x2B;

    private static final int NETWORK_PDU = 0x00;
    private static final int PROXY_CONFIGURATION_PDU = 0x02;
    private static final int PROVISIONING_PDU = 0x03;
    private static final int PROXY_FILTER_STATUS = 0x03;

    private static final int PROVISIONING_INVITE = 0x00;
    private static final int PROVISIONING_CAPABILITIES = 0x01;
    private static final int PROVISIONING_START = 0x02;
    private static final int PROVISIONING_DATA = 0x07;
    private static final int PROVISIONING_COMPLETE = 0x08;
    private static final int PROVISIONING_FAILED = 0x09;

    /**
     * The messages a node sends, by opcode.
     */
    private static final Map<Integer, Function<byte[], MeshMessage>> STATUS_MESSAGES = new HashMap<>();

    static {
        STATUS_MESSAGES.put(0x02, ConfigCompositionDataStatus::new);
        STATUS_MESSAGES.put(0x8003, ConfigAppKeyStatus::new);
        STATUS_MESSAGES.put(0x8014, ConfigProxyStatus::new);
        STATUS_MESSAGES.put(0x8019, ConfigModelPublicationStatus::new);
        STATUS_MESSAGES.put(0x801F, ConfigModelSubscriptionStatus::new);
        STATUS_MESSAGES.put(0x8025, ConfigNetworkTransmitStatus::new);
        STATUS_MESSAGES.put(0x803E, ConfigModelAppStatus::new);
        STATUS_MESSAGES.put(0x8278, LightHslStatus::new);
        STATUS_MESSAGES.put(0x804C, parameters -> new ConfigModelAppList(parameters, 0x804C));
        STATUS_MESSAGES.put(0x804E, parameters -> new ConfigModelAppList(parameters, 0x804E));
        STATUS_MESSAGES.put(0x802A, parameters -> new ConfigModelSubscriptionList(parameters, 0x802A));
        STATUS_MESSAGES.put(0x802C, parameters -> new ConfigModelSubscriptionList(parameters, 0x802C));
        STATUS_MESSAGES.put(0x8204, GenericOnOffStatus::new);
        STATUS_MESSAGES.put(0x8208, GenericLevelStatus::new);
        STATUS_MESSAGES.put(0x8002, ConfigAppKeyList::new);
        STATUS_MESSAGES.put(0x800E, ConfigDefaultTtlStatus::new);
        STATUS_MESSAGES.put(0x8028, ConfigRelayStatus::new);
        STATUS_MESSAGES.put(0x8043, ConfigNetKeyList::new);
        STATUS_MESSAGES.put(0x8044, ConfigNetKeyStatus::new);
        STATUS_MESSAGES.put(0x804A, ConfigNodeResetStatus::new);
    }

    private final MeshNetworkDb mMeshNetworkDb;
    private MeshNetwork mMeshNetwork;
    private MeshStatusCallbacks mMeshStatusCallbacks;
    private MeshProvisioningStatusCallbacks mProvisioningStatusCallbacks;
    private MeshManagerCallbacks mMeshManagerCallbacks;
    private UnprovisionedMeshNode mUnprovisionedMeshNode;
    /**
     * The message last sent to each address, which tells what a status answers.
     */
    private final Map<Integer, MeshMessage> mSentMessages = new HashMap<>();

    /**
     * Opens the database and loads the last selected network; on the first start it creates and
     * stores one first.
     */
    public MeshManagerApi(final Context context) {
        mMeshNetworkDb = Room.databaseBuilder(context.getApplicationContext(), MeshNetworkDb.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
        mMeshNetwork = loadMeshNetwork();
        if (mMeshNetwork == null) {
            mMeshNetworkDb.runInTransaction(this::createMeshNetwork);
            mMeshNetwork = loadMeshNetwork();
        }
    }

    public MeshNetwork getMeshNetwork() {
        return mMeshNetwork;
    }

    public void setMeshStatusCallbacks(final MeshStatusCallbacks callbacks) {
        mMeshStatusCallbacks = callbacks;
    }

    public void setProvisioningStatusCallbacks(final MeshProvisioningStatusCallbacks callbacks) {
        mProvisioningStatusCallbacks = callbacks;
    }

    public void setMeshManagerCallbacks(final MeshManagerCallbacks callbacks) {
        mMeshManagerCallbacks = callbacks;
        mMeshNetwork.mCallbacks = callbacks;
    }

    /**
     * Returns the data of the Mesh Beacon AD structure in the advertising data, or null if there is
     * none.
     */
    public byte[] getMeshBeaconData(@NonNull final byte[] advertisementData) {
        int index = 0;
        while (index + 1 < advertisementData.length) {
            final int length = advertisementData[index] & 0xFF;
            if (length == 0 || index + length >= advertisementData.length) {
                break;
            }
            if ((advertisementData[index + 1] & 0xFF) == MESH_BEACON_AD_TYPE) {
                return Arrays.copyOfRange(advertisementData, index + 2, index + 1 + length);
            }
            index += length + 1;
        }
        return null;
    }

    /**
     * Returns the unprovisioned device beacon the beacon data hold, or null for any other beacon.
     */
    public MeshBeacon getMeshBeacon(@NonNull final byte[] beaconData) {
        // A secure network beacon, which the library returns as a beacon object of its own, gives
        // null here, like every beacon type other than the unprovisioned device beacon.
        if (beaconData.length >= 19 && beaconData[0] == UnprovisionedBeacon.BEACON_TYPE) {
            return new UnprovisionedBeacon(beaconData);
        }
        return null;
    }

    /**
     * Invites the connected unprovisioned device to provisioning; it is to blink for the attention
     * timer's seconds and answer with its capabilities.
     */
    public void identifyNode(@NonNull final UUID deviceUuid, final int attentionTimer) {
        mUnprovisionedMeshNode = new UnprovisionedMeshNode(deviceUuid);
        sendProvisioningPdu(ProvisioningState.States.PROVISIONING_INVITE, PROVISIONING_INVITE, (byte) attentionTimer);
    }

    /**
     * Provisions the invited device, without OOB authentication, at the unicast address set on the
     * network.
     */
    public void startProvisioning(@NonNull final UnprovisionedMeshNode node) {
        mUnprovisionedMeshNode = node;
        sendProvisioningPdu(ProvisioningState.States.PROVISIONING_START, PROVISIONING_START, 0, 0, 0, 0, 0);
        final NetworkKey netKey = mMeshNetwork.getNetKeys().get(0);
        final byte[] data = new byte[25];
        System.arraycopy(netKey.getKey(), 0, data, 0, 16);
        data[16] = (byte) (netKey.getKeyIndex() >> 8);
        data[17] = (byte) netKey.getKeyIndex();
        final int ivIndex = mMeshNetwork.getIvIndex();
        data[19] = (byte) (ivIndex >> 24);
        data[20] = (byte) (ivIndex >> 16);
        data[21] = (byte) (ivIndex >> 8);
        data[22] = (byte) ivIndex;
        data[23] = (byte) (mMeshNetwork.mUnicastAddress >> 8);
        data[24] = (byte) mMeshNetwork.mUnicastAddress;
        sendProvisioningPdu(ProvisioningState.States.PROVISIONING_DATA_SENT, PROVISIONING_DATA, data);
    }

    private void sendProvisioningPdu(final ProvisioningState.States state, final int type, final byte... parameters) {
        final byte[] pdu = new byte[parameters.length + 2];
        pdu[0] = PROVISIONING_PDU;
        pdu[1] = (byte) type;
        System.arraycopy(parameters, 0, pdu, 2, parameters.length);
        mMeshManagerCallbacks.sendPdu(pdu);
        mProvisioningStatusCallbacks.onProvisioningStateChanged(mUnprovisionedMeshNode, state, pdu);
    }

    private void sendProvisioningPdu(final ProvisioningState.States state, final int type, final int... parameters) {
        final byte[] bytes = new byte[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            bytes[i] = (byte) parameters[i];
        }
        sendProvisioningPdu(state, type, bytes);
    }

    /**
     * Sends the message from this provisioner to the destination address.
     */
    public void createMeshPdu(final int dst, @NonNull final MeshMessage meshMessage) {
        final int src = mMeshNetwork.getSelectedProvisioner().getProvisionerAddress();
        final int opCode = meshMessage.getOpCode();
        final int opCodeLength = opCode > 0xFFFF ? 3 : opCode > 0xFF ? 2 : 1;
        final byte[] parameters = meshMessage.getParameters();
        final byte[] pdu = new byte[5 + opCodeLength + parameters.length];
        pdu[0] = (byte) (meshMessage instanceof ProxyConfigMessage ? PROXY_CONFIGURATION_PDU : NETWORK_PDU);
        pdu[1] = (byte) (src >> 8);
        pdu[2] = (byte) src;
        pdu[3] = (byte) (dst >> 8);
        pdu[4] = (byte) dst;
        for (int i = 0; i < opCodeLength; i++) {
            pdu[5 + i] = (byte) (opCode >> (8 * (opCodeLength - 1 - i)));
        }
        System.arraycopy(parameters, 0, pdu, 5 + opCodeLength, parameters.length);
        mSentMessages.put(dst, meshMessage);
        mMeshManagerCallbacks.sendPdu(pdu);
        mMeshStatusCallbacks.onMeshMessageProcessed(dst, meshMessage);
    }

    /**
     * Takes a PDU the connected node notified.
     */
    public void handleNotifications(final int mtu, @NonNull final byte[] pdu) {
        // The mtu argument goes unused, and the SAR bits of the first byte are masked off, so each
        // notification is handled as one whole proxy PDU. The library itself joins segmented proxy
        // PDUs before it handles them.
        if (pdu.length < 2) {
            return;
        }
        if ((pdu[0] & 0x3F) == PROVISIONING_PDU) {
            handleProvisioningPdu(pdu);
        } else if ((pdu[0] & 0x3F) == NETWORK_PDU && pdu.length > 5) {
            handleAccessPayload((pdu[1] & 0xFF) << 8 | pdu[2] & 0xFF, Arrays.copyOfRange(pdu, 5, pdu.length));
        } else if ((pdu[0] & 0x3F) == PROXY_CONFIGURATION_PDU && pdu.length > 5 && pdu[5] == PROXY_FILTER_STATUS) {
            mMeshStatusCallbacks.onMeshMessageReceived((pdu[1] & 0xFF) << 8 | pdu[2] & 0xFF, new ProxyConfigFilterStatus(Arrays.copyOfRange(pdu, 6, pdu.length)));
        }
    }

    private void handleProvisioningPdu(final byte[] pdu) {
        final UnprovisionedMeshNode node = mUnprovisionedMeshNode;
        if (node == null) {
            return;
        }
        switch (pdu[1]) {
            case PROVISIONING_CAPABILITIES:
                node.setNumberOfElements(pdu[2] & 0xFF);
                mProvisioningStatusCallbacks.onProvisioningStateChanged(node, ProvisioningState.States.PROVISIONING_CAPABILITIES, pdu);
                break;
            case PROVISIONING_COMPLETE:
                mUnprovisionedMeshNode = null;
                mProvisioningStatusCallbacks.onProvisioningStateChanged(node, ProvisioningState.States.PROVISIONING_COMPLETE, pdu);
                mProvisioningStatusCallbacks.onProvisioningCompleted(addNode(node), ProvisioningState.States.PROVISIONING_COMPLETE, pdu);
                break;
            case PROVISIONING_FAILED:
                mUnprovisionedMeshNode = null;
                mProvisioningStatusCallbacks.onProvisioningFailed(node, ProvisioningState.States.PROVISIONING_FAILED, pdu);
                break;
        }
    }

    /**
     * Stores the provisioned device as a node at the network's unicast address, holding the
     * network's first key; until its composition data arrive each element is an empty one.
     */
    private ProvisionedMeshNode addNode(final UnprovisionedMeshNode unprovisionedNode) {
        final ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.setUuid(unprovisionedNode.getDeviceUuid().toString());
        node.setMeshUuid(mMeshNetwork.getMeshUUID());
        node.setNodeName(unprovisionedNode.getNodeName());
        node.setUnicastAddress(mMeshNetwork.mUnicastAddress);
        node.setIvIndex(mMeshNetwork.getIvIndex());
        node.setTtl(mMeshNetwork.getSelectedProvisioner().getGlobalTtl());
        node.mTimeStampInMillis = System.currentTimeMillis();
        node.getAddedNetKeys().add(new NodeKey(mMeshNetwork.getNetKeys().get(0).getKeyIndex()));
        final Map<Integer, Element> elements = new LinkedHashMap<>();
        for (int i = 0; i < unprovisionedNode.getNumberOfElements(); i++) {
            final int address = mMeshNetwork.mUnicastAddress + i;
            elements.put(address, new Element(address, String.format(Locale.US, "Element: 0x%04X", address), new LinkedHashMap<>()));
        }
        node.setElements(elements);
        mMeshNetworkDb.provisionedMeshNodeDao().insert(node);
        mMeshNetwork.mNodes.add(node);
        return node;
    }

    private void handleAccessPayload(final int src, final byte[] accessPayload) {
        final int opCodeLength = (accessPayload[0] & 0x80) == 0 ? 1 : (accessPayload[0] & 0x40) == 0 ? 2 : 3;
        if (accessPayload.length < opCodeLength) {
            return;
        }
        int opCode = 0;
        for (int i = 0; i < opCodeLength; i++) {
            opCode = opCode << 8 | accessPayload[i] & 0xFF;
        }
        final byte[] parameters = Arrays.copyOfRange(accessPayload, opCodeLength, accessPayload.length);
        final MeshMessage sent = mSentMessages.get(src);
        if (opCode == awaitedRawOpCode(sent)) {
            mMeshStatusCallbacks.onMeshMessageReceived(src, sent instanceof GenericValueMsg
                    ? new GenericValueRsp(parameters, opCode) : new ConfigGenericValueStatus(parameters, opCode));
            return;
        }
        if (opCodeLength == 3) {
            mMeshStatusCallbacks.onMeshMessageReceived(src, new VendorModelMessageStatus(parameters, opCode));
            return;
        }
        final Function<byte[], MeshMessage> factory = STATUS_MESSAGES.get(opCode);
        if (factory == null) {
            mMeshStatusCallbacks.onUnknownPduReceived(src, accessPayload);
            return;
        }
        final MeshMessage message = factory.apply(parameters);
        if (message instanceof ConfigCompositionDataStatus) {
            storeCompositionData(src, (ConfigCompositionDataStatus) message);
        } else {
            updateNode(src, message);
        }
        mMeshStatusCallbacks.onMeshMessageReceived(src, message);
    }

    /**
     * The opcode a raw message sent with the toolbox's own parameters waits for, else -1.
     */
    private static int awaitedRawOpCode(final MeshMessage sent) {
        if (sent instanceof ConfigGenericValueGet) {
            return ((ConfigGenericValueGet) sent).getResponseStatusOpCode();
        } else if (sent instanceof ConfigGenericValueSet && ((ConfigGenericValueSet) sent).getResponseStatusOpCode() != 0) {
            return ((ConfigGenericValueSet) sent).getResponseStatusOpCode();
        } else if (sent instanceof GenericValueMsg && ((GenericValueMsg) sent).getRspOpCode() != 0) {
            return ((GenericValueMsg) sent).getRspOpCode();
        }
        return -1;
    }

    private void storeCompositionData(final int src, final ConfigCompositionDataStatus status) {
        final ProvisionedMeshNode node = mMeshNetwork.getNode(src);
        if (node != null) {
            node.setCompanyIdentifier(status.getCompanyIdentifier());
            node.setProductIdentifier(status.getProductIdentifier());
            node.setVersionIdentifier(status.getVersionIdentifier());
            node.setCrpl(status.getCrpl());
            node.setNodeFeatures(status.getFeatures());
            final Map<Integer, Element> elements = status.getElements(node.getUnicastAddress());
            // An element or model read again keeps its name, bindings, publication and subscriptions.
            for (Element element : elements.values()) {
                final Element known = node.getElements().get(element.getElementAddress());
                if (known != null) {
                    element.setName(known.getName());
                    element.getMeshModels().replaceAll((id, model) -> known.getMeshModels().getOrDefault(id, model));
                }
            }
            node.setElements(elements);
            mMeshNetworkDb.provisionedMeshNodeDao().update(node);
        }
    }

    /**
     * Keeps the stored node in step with the configuration status it sent; a key status tells
     * whether the key was added or deleted through the message last sent to the node.
     */
    private void updateNode(final int src, final MeshMessage message) {
        final ProvisionedMeshNode node = mMeshNetwork.getNode(src);
        if (node == null) {
            return;
        }
        final byte[] parameters = message.getParameters();
        if (message instanceof ConfigNodeResetStatus) {
            mMeshNetwork.deleteNode(node);
            return;
        } else if (message instanceof ConfigDefaultTtlStatus) {
            node.setTtl(((ConfigDefaultTtlStatus) message).getTtl());
        } else if (message instanceof ConfigProxyStatus) {
            final Features features = node.getNodeFeatures() != null ? node.getNodeFeatures() : new Features(2, 2, 2, 2);
            node.setNodeFeatures(new Features(features.getFriend(), features.getLowPower(), ((ConfigProxyStatus) message).getState(), features.getRelay()));
        } else if (message instanceof ConfigNetworkTransmitStatus) {
            final ConfigNetworkTransmitStatus status = (ConfigNetworkTransmitStatus) message;
            node.setNetworkTransmitSettings(new NetworkTransmitSettings(status.getNetworkTransmitCount(), status.getNetworkTransmitIntervalSteps()));
        } else if (message instanceof ConfigRelayStatus) {
            final ConfigRelayStatus status = (ConfigRelayStatus) message;
            node.setRelaySettings(new RelaySettings(status.getRelay(), status.getRelayRetransmitCount(), status.getRelayRetransmitIntervalSteps()));
        } else if (message instanceof ConfigAppKeyStatus && ((ConfigAppKeyStatus) message).isSuccessful()) {
            updateNodeKeys(node.getAddedAppKeys(), ((ConfigAppKeyStatus) message).getAppKeyIndex(), mSentMessages.get(src) instanceof ConfigAppKeyDelete);
        } else if (message instanceof ConfigNetKeyStatus && ((ConfigNetKeyStatus) message).isSuccessful()) {
            final int netKeyIndex = (parameters[1] & 0xFF) | (parameters[2] & 0x0F) << 8;
            updateNodeKeys(node.getAddedNetKeys(), netKeyIndex, mSentMessages.get(src) instanceof ConfigNetKeyDelete);
        } else if (message instanceof ConfigAppKeyList && ((ConfigAppKeyList) message).isSuccessful()) {
            final int netKeyIndex = (parameters[1] & 0xFF) | (parameters[2] & 0x0F) << 8;
            node.getAddedAppKeys().removeIf(key -> {
                final ApplicationKey appKey = mMeshNetwork.getAppKey(key.getIndex());
                return appKey == null || appKey.getBoundNetKeyIndex() == netKeyIndex;
            });
            ((ConfigAppKeyList) message).getKeyIndexes().forEach(index -> node.getAddedAppKeys().add(new NodeKey(index)));
        } else if (message instanceof ConfigNetKeyList) {
            node.getAddedNetKeys().clear();
            ((ConfigNetKeyList) message).getKeyIndexes().forEach(index -> node.getAddedNetKeys().add(new NodeKey(index)));
        } else if (!(message instanceof ConfigStatusMessage && ((ConfigStatusMessage) message).isSuccessful()
                && updateModel(node, mSentMessages.get(src), (ConfigStatusMessage) message))) {
            return;
        }
        mMeshNetwork.updateNode(node);
    }

    private static void updateNodeKeys(final List<NodeKey> keys, final int keyIndex, final boolean deleted) {
        keys.removeIf(key -> key.getIndex() == keyIndex);
        if (!deleted) {
            keys.add(new NodeKey(keyIndex));
        }
    }

    /**
     * Takes into the node's model what a successful model configuration status, the answer to the
     * request, tells of its bindings, publication or subscriptions; returns whether it did.
     */
    private static boolean updateModel(final ProvisionedMeshNode node, final MeshMessage request, final ConfigStatusMessage status) {
        final MeshModel model;
        if (status instanceof ConfigModelAppStatus) {
            final ConfigModelAppStatus appStatus = (ConfigModelAppStatus) status;
            model = getModel(node, appStatus.getElementAddress(), appStatus.getModelIdentifier());
            if (model != null) {
                final Integer keyIndex = appStatus.getAppKeyIndex();
                model.getBoundAppKeyIndexes().remove(keyIndex);
                if (!(request instanceof ConfigModelAppUnbind)) {
                    model.getBoundAppKeyIndexes().add(keyIndex);
                }
            }
        } else if (status instanceof ConfigModelAppList) {
            final ConfigModelAppList list = (ConfigModelAppList) status;
            model = getModel(node, list.getElementAddress(), list.getModelIdentifier());
            if (model != null) {
                model.getBoundAppKeyIndexes().clear();
                model.getBoundAppKeyIndexes().addAll(list.getKeyIndexes());
            }
        } else if (status instanceof ConfigModelPublicationStatus) {
            final ConfigModelPublicationStatus publicationStatus = (ConfigModelPublicationStatus) status;
            model = getModel(node, publicationStatus.getElementAddress(), publicationStatus.getModelIdentifier());
            if (model != null) {
                final PublicationSettings settings = publicationStatus.getPublicationSettings();
                model.setPublicationSettings(MeshAddress.isUnassignedAddress(settings.getPublishAddress()) ? null : settings);
            }
        } else if (status instanceof ConfigModelSubscriptionStatus) {
            final ConfigModelSubscriptionStatus subscriptionStatus = (ConfigModelSubscriptionStatus) status;
            model = getModel(node, subscriptionStatus.getElementAddress(), subscriptionStatus.getModelIdentifier());
            if (model != null) {
                final Integer address = subscriptionStatus.getSubscriptionAddress();
                model.getSubscribedAddresses().remove(address);
                if (!(request instanceof ConfigModelSubscriptionDelete)) {
                    model.getSubscribedAddresses().add(address);
                }
            }
        } else if (status instanceof ConfigModelSubscriptionList) {
            final ConfigModelSubscriptionList list = (ConfigModelSubscriptionList) status;
            model = getModel(node, list.getElementAddress(), list.getModelIdentifier());
            if (model != null) {
                model.getSubscribedAddresses().clear();
                model.getSubscribedAddresses().addAll(list.getSubscriptionAddresses());
            }
        } else {
            model = null;
        }
        return model != null;
    }

    private static MeshModel getModel(final ProvisionedMeshNode node, final int elementAddress, final int modelId) {
        final Element element = node == null ? null : node.getElements().get(elementAddress);
        return element == null ? null : element.getMeshModels().get(modelId);
    }

    /**
     * Returns the network ID of the network key as upper-case hex without separators.
     */
    public String generateNetworkId(@NonNull final byte[] networkKey) {
        return MeshParserUtils.bytesToHex(Arrays.copyOf(sha256(networkKey), 8), false);
    }

    /**
     * Whether the Mesh Proxy Service data holds a network ID (type and 8 bytes).
     */
    public boolean isAdvertisingWithNetworkIdentity(final byte[] serviceData) {
        return serviceData != null && serviceData.length == 9 && serviceData[0] == NETWORK_ID_TYPE;
    }

    /**
     * Whether the Mesh Proxy Service data holds a node identity (type, 8-byte hash, 8-byte random).
     */
    public boolean isAdvertisedWithNodeIdentity(final byte[] serviceData) {
        return serviceData != null && serviceData.length == 17 && serviceData[0] == NODE_IDENTITY_TYPE;
    }

    /**
     * Whether the node identity in the Mesh Proxy Service data is the node's under one of the
     * network keys the node holds.
     */
    public boolean nodeIdentityMatches(@NonNull final ProvisionedMeshNode node, @NonNull final byte[] serviceData) {
        final byte[] hash = Arrays.copyOfRange(serviceData, 1, 9);
        final byte[] random = Arrays.copyOfRange(serviceData, 9, 17);
        for (NodeKey nodeKey : node.getAddedNetKeys()) {
            final NetworkKey networkKey = mMeshNetwork.getNetKey(nodeKey.getIndex());
            if (networkKey != null) {
                final int address = node.getUnicastAddress();
                final byte[] identity = sha256(networkKey.getKey(), random, new byte[]{(byte) (address >> 8), (byte) address});
                if (Arrays.equals(hash, Arrays.copyOf(identity, 8))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] sha256(final byte[]... parts) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private MeshNetwork loadMeshNetwork() {
        final MeshNetwork network = mMeshNetworkDb.meshNetworkDao().getMeshNetwork(true);
        if (network != null) {
            final String meshUuid = network.getMeshUUID();
            network.mNetKeys = mMeshNetworkDb.networkKeysDao().loadNetworkKeys(meshUuid);
            network.mAppKeys = mMeshNetworkDb.applicationKeysDao().loadApplicationKeys(meshUuid);
            network.mProvisioners = mMeshNetworkDb.provisionersDao().loadProvisioners(meshUuid);
            network.mNodes = mMeshNetworkDb.provisionedMeshNodesDao().loadMeshNodes(meshUuid);
            network.mGroups = mMeshNetworkDb.groupsDao().loadGroups(meshUuid);
            network.mMeshNetworkDb = mMeshNetworkDb;
        }
        return network;
    }

    /**
     * Stores a new network with one network key, one application key bound to it and this app as
     * its provisioner, at the first unicast address, allocating all unicast and group addresses
     * and all scene numbers.
     */
    private void createMeshNetwork() {
        final String meshUuid = UUID.randomUUID().toString();
        final long now = System.currentTimeMillis();
        final MeshNetwork network = new MeshNetwork(meshUuid);
        network.setMeshName("Mesh Network");
        network.setTimestamp(now);
        network.setLastSelected(true);
        mMeshNetworkDb.meshNetworkDao().insert(network);

        final NetworkKey netKey = new NetworkKey(0, generateKey());
        netKey.setMeshUuid(meshUuid);
        netKey.setName("Network Key 1");
        netKey.setTimestamp(now);
        mMeshNetworkDb.networkKeyDao().insert(netKey);

        final ApplicationKey appKey = new ApplicationKey(0, generateKey());
        appKey.setMeshUuid(meshUuid);
        appKey.setName("Application Key 1");
        appKey.setBoundNetKeyIndex(netKey.getKeyIndex());
        mMeshNetworkDb.applicationKeyDao().insert(appKey);

        final Provisioner provisioner = new Provisioner(UUID.randomUUID().toString(),
                Collections.singletonList(new Range(0x0001, 0x7FFF)),
                Collections.singletonList(new Range(0xC000, 0xFEFF)),
                Collections.singletonList(new Range(0x0001, 0xFFFF)),
                meshUuid);
        provisioner.setProvisionerName("Provisioner");
        provisioner.setProvisionerAddress(0x0001);
        provisioner.setGlobalTtl(5);
        provisioner.setLastSelected(true);
        mMeshNetworkDb.provisionerDao().insert(provisioner);
    }

    private static byte[] generateKey() {
        final byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }
}
