// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.meshprovisioner.Features;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.MeshTypeConverters;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.utils.NetworkTransmitSettings;
import no.nordicsemi.android.meshprovisioner.utils.RelaySettings;

/**
 * A provisioned node: its addresses, device key, the keys added to it, its composition (elements
 * and models, keyed by element address) and its configuration.
 */
@Entity(tableName = "nodes",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class ProvisionedMeshNode implements Parcelable {

    @ColumnInfo(name = "timestamp")
    public long mTimeStampInMillis;

    @ColumnInfo(name = "name")
    private String mNodeName;

    @ColumnInfo(name = "ttl")
    private Integer mTtl;

    @ColumnInfo(name = "blacklisted")
    private boolean mBlackListed;

    @ColumnInfo(name = "secureNetworkBeacon")
    private Boolean mSecureNetworkBeaconSupported;

    @ColumnInfo(name = "mesh_uuid")
    private String mMeshUuid;

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uuid")
    private String mUuid;

    @ColumnInfo(name = "security")
    private int mSecurity;

    @ColumnInfo(name = "unicast_address")
    private int mUnicastAddress;

    @ColumnInfo(name = "configured")
    private boolean mConfigured;

    @ColumnInfo(name = "device_key")
    private byte[] mDeviceKey;

    @ColumnInfo(name = "iv_index")
    private int mIvIndex;

    @ColumnInfo(name = "seq_number")
    private int mSequenceNumber;

    @ColumnInfo(name = "cid")
    private Integer mCompanyIdentifier;

    @ColumnInfo(name = "pid")
    private Integer mProductIdentifier;

    @ColumnInfo(name = "vid")
    private Integer mVersionIdentifier;

    @ColumnInfo(name = "crpl")
    private Integer mCrpl;

    @ColumnInfo(name = "netKeys")
    private List<NodeKey> mAddedNetKeys = new ArrayList<>();

    @ColumnInfo(name = "appKeys")
    private List<NodeKey> mAddedAppKeys = new ArrayList<>();

    private Map<Integer, Element> mElements = new LinkedHashMap<>();

    @Embedded
    private NetworkTransmitSettings mNetworkTransmitSettings;

    @Embedded
    private RelaySettings mRelaySettings;

    @Embedded
    private Features mNodeFeatures;

    public ProvisionedMeshNode() {
    }

    public String getNodeName() {
        return mNodeName;
    }

    public void setNodeName(final String nodeName) {
        mNodeName = nodeName;
    }

    public Integer getTtl() {
        return mTtl;
    }

    public void setTtl(final Integer ttl) {
        mTtl = ttl;
    }

    public boolean isBlackListed() {
        return mBlackListed;
    }

    public void setBlackListed(final boolean blackListed) {
        mBlackListed = blackListed;
    }

    public Boolean isSecureNetworkBeaconSupported() {
        return mSecureNetworkBeaconSupported;
    }

    public void setSecureNetworkBeaconSupported(final Boolean secureNetworkBeaconSupported) {
        mSecureNetworkBeaconSupported = secureNetworkBeaconSupported;
    }

    public String getMeshUuid() {
        return mMeshUuid;
    }

    public void setMeshUuid(final String meshUuid) {
        mMeshUuid = meshUuid;
    }

    @NonNull
    public String getUuid() {
        return mUuid;
    }

    public void setUuid(@NonNull final String uuid) {
        mUuid = uuid;
    }

    public int getSecurity() {
        return mSecurity;
    }

    public void setSecurity(final int security) {
        mSecurity = security;
    }

    public int getUnicastAddress() {
        return mUnicastAddress;
    }

    public void setUnicastAddress(final int unicastAddress) {
        mUnicastAddress = unicastAddress;
    }

    public boolean isConfigured() {
        return mConfigured;
    }

    public void setConfigured(final boolean configured) {
        mConfigured = configured;
    }

    public byte[] getDeviceKey() {
        return mDeviceKey;
    }

    public void setDeviceKey(final byte[] deviceKey) {
        mDeviceKey = deviceKey;
    }

    public int getIvIndex() {
        return mIvIndex;
    }

    public void setIvIndex(final int ivIndex) {
        mIvIndex = ivIndex;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(final int sequenceNumber) {
        mSequenceNumber = sequenceNumber;
    }

    public Integer getCompanyIdentifier() {
        return mCompanyIdentifier;
    }

    public void setCompanyIdentifier(final Integer companyIdentifier) {
        mCompanyIdentifier = companyIdentifier;
    }

    public Integer getProductIdentifier() {
        return mProductIdentifier;
    }

    public void setProductIdentifier(final Integer productIdentifier) {
        mProductIdentifier = productIdentifier;
    }

    public Integer getVersionIdentifier() {
        return mVersionIdentifier;
    }

    public void setVersionIdentifier(final Integer versionIdentifier) {
        mVersionIdentifier = versionIdentifier;
    }

    public Integer getCrpl() {
        return mCrpl;
    }

    public void setCrpl(final Integer crpl) {
        mCrpl = crpl;
    }

    public List<NodeKey> getAddedNetKeys() {
        return mAddedNetKeys;
    }

    public void setAddedNetKeys(final List<NodeKey> addedNetKeys) {
        mAddedNetKeys = addedNetKeys;
    }

    public List<NodeKey> getAddedAppKeys() {
        return mAddedAppKeys;
    }

    public void setAddedAppKeys(final List<NodeKey> addedAppKeys) {
        mAddedAppKeys = addedAppKeys;
    }

    public Map<Integer, Element> getElements() {
        return mElements;
    }

    public void setElements(final Map<Integer, Element> elements) {
        mElements = elements;
    }

    public NetworkTransmitSettings getNetworkTransmitSettings() {
        return mNetworkTransmitSettings;
    }

    public void setNetworkTransmitSettings(final NetworkTransmitSettings networkTransmitSettings) {
        mNetworkTransmitSettings = networkTransmitSettings;
    }

    public RelaySettings getRelaySettings() {
        return mRelaySettings;
    }

    public void setRelaySettings(final RelaySettings relaySettings) {
        mRelaySettings = relaySettings;
    }

    public Features getNodeFeatures() {
        return mNodeFeatures;
    }

    public void setNodeFeatures(final Features nodeFeatures) {
        mNodeFeatures = nodeFeatures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the node as the nodes table stores it: the lists through the same JSON converters,
     * the settings as int arrays or null.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(mTimeStampInMillis);
        dest.writeString(mNodeName);
        dest.writeValue(mTtl);
        dest.writeInt(mBlackListed ? 1 : 0);
        dest.writeValue(mSecureNetworkBeaconSupported);
        dest.writeString(mMeshUuid);
        dest.writeString(mUuid);
        dest.writeInt(mSecurity);
        dest.writeInt(mUnicastAddress);
        dest.writeInt(mConfigured ? 1 : 0);
        dest.writeByteArray(mDeviceKey);
        dest.writeInt(mIvIndex);
        dest.writeInt(mSequenceNumber);
        dest.writeValue(mCompanyIdentifier);
        dest.writeValue(mProductIdentifier);
        dest.writeValue(mVersionIdentifier);
        dest.writeValue(mCrpl);
        dest.writeString(MeshTypeConverters.nodeKeysToJson(mAddedNetKeys));
        dest.writeString(MeshTypeConverters.nodeKeysToJson(mAddedAppKeys));
        dest.writeString(MeshTypeConverters.elementsToJson(mElements));
        dest.writeValue(mNetworkTransmitSettings == null ? null : new int[]{
                mNetworkTransmitSettings.getNetworkTransmitCount(), mNetworkTransmitSettings.getNetworkIntervalSteps()});
        dest.writeValue(mRelaySettings == null ? null : new int[]{
                mRelaySettings.getRelayState(), mRelaySettings.getRelayTransmitCount(), mRelaySettings.getRelayIntervalSteps()});
        dest.writeValue(mNodeFeatures == null ? null : new int[]{
                mNodeFeatures.getFriend(), mNodeFeatures.getLowPower(), mNodeFeatures.getProxy(), mNodeFeatures.getRelay()});
    }

    public static final Creator<ProvisionedMeshNode> CREATOR = new Creator<ProvisionedMeshNode>() {
        @Override
        public ProvisionedMeshNode createFromParcel(final Parcel in) {
            final ClassLoader loader = ProvisionedMeshNode.class.getClassLoader();
            final ProvisionedMeshNode node = new ProvisionedMeshNode();
            node.mTimeStampInMillis = in.readLong();
            node.mNodeName = in.readString();
            node.mTtl = (Integer) in.readValue(loader);
            node.mBlackListed = in.readInt() != 0;
            node.mSecureNetworkBeaconSupported = (Boolean) in.readValue(loader);
            node.mMeshUuid = in.readString();
            node.mUuid = in.readString();
            node.mSecurity = in.readInt();
            node.mUnicastAddress = in.readInt();
            node.mConfigured = in.readInt() != 0;
            node.mDeviceKey = in.createByteArray();
            node.mIvIndex = in.readInt();
            node.mSequenceNumber = in.readInt();
            node.mCompanyIdentifier = (Integer) in.readValue(loader);
            node.mProductIdentifier = (Integer) in.readValue(loader);
            node.mVersionIdentifier = (Integer) in.readValue(loader);
            node.mCrpl = (Integer) in.readValue(loader);
            node.mAddedNetKeys = MeshTypeConverters.fromJsonToNodeKeys(in.readString());
            node.mAddedAppKeys = MeshTypeConverters.fromJsonToNodeKeys(in.readString());
            node.mElements = new MeshTypeConverters().fromJsonToElements(in.readString());
            final int[] transmit = (int[]) in.readValue(loader);
            node.mNetworkTransmitSettings = transmit == null ? null : new NetworkTransmitSettings(transmit[0], transmit[1]);
            final int[] relay = (int[]) in.readValue(loader);
            node.mRelaySettings = relay == null ? null : new RelaySettings(relay[0], relay[1], relay[2]);
            final int[] features = (int[]) in.readValue(loader);
            node.mNodeFeatures = features == null ? null : new Features(features[0], features[1], features[2], features[3]);
            return node;
        }

        @Override
        public ProvisionedMeshNode[] newArray(final int size) {
            return new ProvisionedMeshNode[size];
        }
    };
}
