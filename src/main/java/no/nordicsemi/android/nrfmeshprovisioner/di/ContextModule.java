/*
 * Dagger module that captures the application Context when the module is built, even if an
 * Activity is passed in, and provides that one Context as a singleton.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class ContextModule {
    private final Context mContext;

    ContextModule(Context context) {
        mContext = context.getApplicationContext();
    }

    @Singleton
    @Provides
    Context provideApplicationContext() {
        return mContext;
    }
}
