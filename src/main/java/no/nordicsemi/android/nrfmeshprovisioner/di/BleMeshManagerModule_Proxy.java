/*
 * Supplies a static way to construct BleMeshManagerModule; the holder class itself cannot be
 * instantiated.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

public final class BleMeshManagerModule_Proxy {
    private BleMeshManagerModule_Proxy() {
    }

    public static BleMeshManagerModule newInstance() {
        return new BleMeshManagerModule();
    }
}
