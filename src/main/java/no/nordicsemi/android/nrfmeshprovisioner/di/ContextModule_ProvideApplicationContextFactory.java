/*
 * Dagger factory for the Context binding: get() hands the held ContextModule to the static proxy,
 * which calls provideApplicationContext and fails with the given message if the module returns
 * null.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final ContextModule module;

    public ContextModule_ProvideApplicationContextFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return proxyProvideApplicationContext(module);
    }

    public static ContextModule_ProvideApplicationContextFactory create(ContextModule module) {
        return new ContextModule_ProvideApplicationContextFactory(module);
    }

    /**
     * Static, so code that already holds a module can get the checked Context without creating a
     * factory.
     */
    public static Context proxyProvideApplicationContext(ContextModule instance) {
        return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
