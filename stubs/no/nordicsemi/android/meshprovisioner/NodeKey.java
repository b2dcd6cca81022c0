// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

/**
 * A network or application key a node holds, known by its key index.
 */
public class NodeKey {

    private final int mIndex;

    public NodeKey(final int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
