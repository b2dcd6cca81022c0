// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a node, at its own unicast address, with its models keyed by model identifier.
 */
public class Element implements Parcelable {

    private final int mElementAddress;
    private String mName;
    private final Map<Integer, MeshModel> mMeshModels;

    public Element(final int elementAddress, final String name, final Map<Integer, MeshModel> meshModels) {
        mElementAddress = elementAddress;
        mName = name;
        mMeshModels = meshModels;
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    public Map<Integer, MeshModel> getMeshModels() {
        return mMeshModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(mElementAddress);
        dest.writeString(mName);
        dest.writeTypedArray(mMeshModels.values().toArray(new MeshModel[0]), flags);
    }

    public static final Creator<Element> CREATOR = new Creator<Element>() {
        @Override
        public Element createFromParcel(final Parcel in) {
            final int address = in.readInt();
            final String name = in.readString();
            final Map<Integer, MeshModel> models = new LinkedHashMap<>();
            for (MeshModel model : in.createTypedArray(MeshModel.CREATOR)) {
                models.put(model.getModelId(), model);
            }
            return new Element(address, name, models);
        }

        @Override
        public Element[] newArray(final int size) {
            return new Element[size];
        }
    };
}
