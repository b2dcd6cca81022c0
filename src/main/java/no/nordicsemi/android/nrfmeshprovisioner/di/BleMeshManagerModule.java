/*
 * Supplies the BLE mesh objects from a Context taken from the graph. BleMeshManager is unscoped,
 * so each request gets a new one, while MeshManagerApi is marked @Singleton and is shared within
 * its component.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;

@Module
class BleMeshManagerModule {

    @Provides
    BleMeshManager provideBleMeshManager(final Context context) {
        return new BleMeshManager(context);
    }

    @Provides
    @Singleton
    MeshManagerApi provideMeshManagerApi(final Context context) {
        return new MeshManagerApi(context);
    }
}
