// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.models.ConfigurationClientModel;
import no.nordicsemi.android.meshprovisioner.models.LightHslServer;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * A model of an element, with the indexes of the application keys bound to it, its publication
 * (null while it publishes nothing) and the addresses it subscribes to. Models the library
 * knows by identifier are built as their own subclasses by {@link #of(int)}.
 */
public class MeshModel implements Parcelable {

    private final int mModelId;
    private final List<Integer> mBoundAppKeyIndexes = new ArrayList<>();
    private final List<Integer> mSubscribedAddresses = new ArrayList<>();
    private PublicationSettings mPublicationSettings;

    public MeshModel(final int modelId) {
        mModelId = modelId;
    }

    public static MeshModel of(final int modelId) {
        switch (modelId) {
            case 0x0001:
                return new ConfigurationClientModel();
            case 0x1307:
                return new LightHslServer();
            default:
                return new MeshModel(modelId);
        }
    }

    public int getModelId() {
        return mModelId;
    }

    public String getModelName() {
        return MeshParserUtils.isVendorModel(mModelId) ? "Vendor Model" : "SIG Model";
    }

    public List<Integer> getBoundAppKeyIndexes() {
        return mBoundAppKeyIndexes;
    }

    public List<Integer> getSubscribedAddresses() {
        return mSubscribedAddresses;
    }

    public PublicationSettings getPublicationSettings() {
        return mPublicationSettings;
    }

    public void setPublicationSettings(final PublicationSettings publicationSettings) {
        mPublicationSettings = publicationSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(mModelId);
        dest.writeList(mBoundAppKeyIndexes);
    }

    public static final Creator<MeshModel> CREATOR = new Creator<MeshModel>() {
        @Override
        public MeshModel createFromParcel(final Parcel in) {
            final MeshModel model = of(in.readInt());
            in.readList(model.mBoundAppKeyIndexes, Integer.class.getClassLoader());
            return model;
        }

        @Override
        public MeshModel[] newArray(final int size) {
            return new MeshModel[size];
        }
    };
}
