/*
 * Creates BleMeshManager instances on request. get() reads the Context from its provider, calls
 * the module's provider method and rejects a null result. create() and the constructor only store
 * the module and the provider, so no work happens until get() is called.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;

public final class BleMeshManagerModule_ProvideBleMeshManagerFactory implements Factory<BleMeshManager> {
  private final BleMeshManagerModule module;

  private final Provider<Context> contextProvider;

  public BleMeshManagerModule_ProvideBleMeshManagerFactory(BleMeshManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BleMeshManager get() {
    // Nothing is cached here, so every get() builds a new BleMeshManager.
    return proxyProvideBleMeshManager(module, contextProvider.get());
  }

  public static BleMeshManagerModule_ProvideBleMeshManagerFactory create(BleMeshManagerModule module,
      Provider<Context> contextProvider) {
    return new BleMeshManagerModule_ProvideBleMeshManagerFactory(module, contextProvider);
  }

  public static BleMeshManager proxyProvideBleMeshManager(BleMeshManagerModule instance, Context context) {
    // If provideBleMeshManager returns null, this throws NullPointerException with the given
    // message instead of injecting null.
    return Preconditions.checkNotNull(instance.provideBleMeshManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
