/*
 * Registers the injector for GroupsFragment. The GroupsFragmentSubcomponent builder is bound into
 * Dagger's class-keyed map of AndroidInjector factories. A dispatching injector asked to inject a
 * GroupsFragment looks up that class and uses this builder to create a subcomponent that fills the
 * fragment's @Inject fields.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeGroupFragment {
    private FragmentBuildersModule_ContributeGroupFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(GroupsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface GroupsFragmentSubcomponent extends AndroidInjector<GroupsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupsFragment> {
        }
    }
}
