/*
 * Fills the four @Inject fields of MeshApplication from providers. The constructor, or create,
 * stores one provider per field. injectMembers then asks each provider for a value, in the order
 * activity injector, service injector, MeshManagerApi, NrfMeshRepository, and writes it through
 * the matching static method. The static methods assign the package-private fields directly and
 * can be called alone to set a single field.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NrfMeshRepository;

public final class MeshApplication_MembersInjector implements MembersInjector<MeshApplication> {
    /**
     * Providers rather than values are held, so nothing is resolved until injectMembers runs.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> mServiceDispatchingAndroidInjectorProvider;

    private final Provider<MeshManagerApi> meshManagerApiProvider;

    private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

    public MeshApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> mServiceDispatchingAndroidInjectorProvider,
            Provider<MeshManagerApi> meshManagerApiProvider,
            Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.mServiceDispatchingAndroidInjectorProvider = mServiceDispatchingAndroidInjectorProvider;
        this.meshManagerApiProvider = meshManagerApiProvider;
        this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    }

    /**
     * Same as the constructor; offers a static entry point to component code that builds this
     * injector.
     */
    public static MembersInjector<MeshApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> mServiceDispatchingAndroidInjectorProvider,
            Provider<MeshManagerApi> meshManagerApiProvider,
            Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
        return new MeshApplication_MembersInjector(dispatchingAndroidInjectorProvider, mServiceDispatchingAndroidInjectorProvider, meshManagerApiProvider, nrfMeshRepositoryProvider);
    }

    /**
     * Each provider's get() is invoked once per call. Whether it returns a shared or a new
     * instance depends on that provider's scoping, not on this class.
     */
    @Override
    public void injectMembers(MeshApplication instance) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectMServiceDispatchingAndroidInjector(instance, mServiceDispatchingAndroidInjectorProvider.get());
        injectMeshManagerApi(instance, meshManagerApiProvider.get());
        injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    }

    /**
     * No null check is made here; whatever value is passed is stored as given.
     */
    public static void injectDispatchingAndroidInjector(MeshApplication instance,
            DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectMServiceDispatchingAndroidInjector(MeshApplication instance,
            DispatchingAndroidInjector<Service> mServiceDispatchingAndroidInjector) {
        instance.mServiceDispatchingAndroidInjector = mServiceDispatchingAndroidInjector;
    }

    /**
     * Overwrites the null initializer that MeshApplication declares for this field.
     */
    public static void injectMeshManagerApi(MeshApplication instance, MeshManagerApi meshManagerApi) {
        instance.meshManagerApi = meshManagerApi;
    }

    public static void injectNrfMeshRepository(MeshApplication instance,
            NrfMeshRepository nrfMeshRepository) {
        instance.nrfMeshRepository = nrfMeshRepository;
    }
}
