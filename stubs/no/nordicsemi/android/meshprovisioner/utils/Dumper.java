// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.utils;

/**
 * Builds a log line from chained pieces.
 */
public class Dumper {

    private final StringBuilder mBuilder = new StringBuilder();

    public Dumper s(final String text) {
        mBuilder.append(text);
        return this;
    }

    @Override
    public String toString() {
        return mBuilder.toString();
    }
}
