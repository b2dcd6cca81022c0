/*
 * Makes NetworkFragment injectable. Its subcomponent builder is bound, as an AndroidInjector
 * factory, into the map keyed by fragment class, and a dispatching injector resolves the builder
 * from that map.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeNetworkFragment {
    private FragmentBuildersModule_ContributeNetworkFragment() {
    }

    /**
     * Lookups use the fragment's runtime class, so the key has to be NetworkFragment itself for an
     * instance to find this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(NetworkFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NetworkFragmentSubcomponent extends AndroidInjector<NetworkFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NetworkFragment> {
        }
    }
}
