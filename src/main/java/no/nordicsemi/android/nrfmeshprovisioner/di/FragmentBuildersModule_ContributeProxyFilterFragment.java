/*
 * Wires injection for ProxyFilterFragment. The nested subcomponent's Builder is bound into
 * Dagger's multibound map of injector factories, under the ProxyFilterFragment class key, so a
 * dispatching injector can find it.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeProxyFilterFragment {
    private FragmentBuildersModule_ContributeProxyFilterFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProxyFilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProxyFilterFragmentSubcomponent extends AndroidInjector<ProxyFilterFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProxyFilterFragment> {
        }
    }
}
