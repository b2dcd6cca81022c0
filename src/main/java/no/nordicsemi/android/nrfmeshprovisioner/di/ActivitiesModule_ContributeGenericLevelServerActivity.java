/*
 * Registers GenericLevelServerActivity for Dagger member injection. The activity's class is mapped
 * to a subcomponent builder that produces an injector for each instance.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.GenericLevelServerActivity;

@Module(subcomponents = ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeGenericLevelServerActivity {
  private ActivitiesModule_ContributeGenericLevelServerActivity() {}

  /**
   * The map entry lets AndroidInjection.inject find the builder from the activity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(GenericLevelServerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenericLevelServerActivitySubcomponent.Builder builder);

  /**
   * This subcomponent adds no modules, so the activity's dependencies must all be bound in the
   * parent component.
   */
  @Subcomponent
  public interface GenericLevelServerActivitySubcomponent extends AndroidInjector<GenericLevelServerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenericLevelServerActivity> {}
  }
}
