/*
 * Produces MeshManagerApi through BleMeshManagerModule. get() fetches the Context on each call and
 * delegates to the static proxy, which calls the module method and checks the result for null.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;

public final class BleMeshManagerModule_ProvideMeshManagerApiFactory implements Factory<MeshManagerApi> {
  private final BleMeshManagerModule module;

  private final Provider<Context> contextProvider;

  public BleMeshManagerModule_ProvideMeshManagerApiFactory(BleMeshManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeshManagerApi get() {
    // This factory keeps no instance, so each get() makes a new MeshManagerApi. The reuse declared
    // by @Singleton on the module method is not enforced here.
    return proxyProvideMeshManagerApi(module, contextProvider.get());
  }

  public static BleMeshManagerModule_ProvideMeshManagerApiFactory create(BleMeshManagerModule module,
      Provider<Context> contextProvider) {
    return new BleMeshManagerModule_ProvideMeshManagerApiFactory(module, contextProvider);
  }

  public static MeshManagerApi proxyProvideMeshManagerApi(BleMeshManagerModule instance, Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMeshManagerApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
