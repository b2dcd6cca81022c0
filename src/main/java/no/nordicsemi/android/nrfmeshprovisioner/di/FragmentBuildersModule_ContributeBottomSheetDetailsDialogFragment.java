/*
 * Registers an injector factory for BottomSheetDetailsDialogFragment under its class key. Through
 * that entry, AndroidSupportInjection.inject can fill the fragment's @Inject fields when it
 * attaches, provided the fragment is Injectable so that AppInjector calls inject. The map holding
 * this entry is reachable only from a component or subcomponent that includes this module.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.BottomSheetDetailsDialogFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment {
    private FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment() {
    }

    /**
     * The subcomponent builder is bound as the fragment's AndroidInjector.Factory and keyed by the
     * fragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(BottomSheetDetailsDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder builder);

    /**
     * No modules are declared, so the fragment's dependencies come from the enclosing activity
     * subcomponent and its parents.
     */
    @Subcomponent
    public interface BottomSheetDetailsDialogFragmentSubcomponent extends AndroidInjector<BottomSheetDetailsDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BottomSheetDetailsDialogFragment> {
        }
    }
}
