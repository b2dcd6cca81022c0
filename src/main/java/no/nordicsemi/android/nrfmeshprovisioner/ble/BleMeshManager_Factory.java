/*
 * Builds BleMeshManager instances for Dagger from an injected Context provider. get() fetches a
 * Context and calls the constructor. Each call yields a new manager, and the static helpers let
 * callers create the factory or a manager without an instance.
 */
package no.nordicsemi.android.nrfmeshprovisioner.ble;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleMeshManager_Factory implements Factory<BleMeshManager> {
  private final Provider<Context> contextProvider;

  public BleMeshManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BleMeshManager get() {
    return newBleMeshManager(contextProvider.get());
  }

  public static BleMeshManager_Factory create(Provider<Context> contextProvider) {
    return new BleMeshManager_Factory(contextProvider);
  }

  public static BleMeshManager newBleMeshManager(Context context) {
    return new BleMeshManager(context);
  }
}
