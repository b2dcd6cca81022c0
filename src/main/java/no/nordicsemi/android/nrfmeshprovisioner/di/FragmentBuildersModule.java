/*
 * Declares that Dagger should build a dedicated injector subcomponent for each of five fragment
 * types. The abstract methods are never called; only their return types matter.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.android.ContributesAndroidInjector;

import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.BottomSheetDetailsDialogFragment;

/**
 * Module binds all fragments that use DI.
 */
@dagger.Module
abstract class FragmentBuildersModule {

    @ContributesAndroidInjector()
    abstract NetworkFragment contributeNetworkFragment();

    @ContributesAndroidInjector()
    abstract GroupsFragment contributeGroupFragment();

    @ContributesAndroidInjector()
    abstract SettingsFragment contributeSettingsFragment();

    @ContributesAndroidInjector()
    abstract ProxyFilterFragment contributeProxyFilterFragment();

    /**
     * A fragment type left out of this list has no injector entry, so it cannot be injected
     * through the dispatching injector.
     */
    @ContributesAndroidInjector()
    abstract BottomSheetDetailsDialogFragment contributeBottomSheetDetailsDialogFragment();
}
