/*
 * Supplies the injector factory for ConfigurationServerActivity, keyed by its class. A component
 * including this module can then inject that activity through AndroidInjection.inject.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationServerActivity;

@Module(subcomponents = ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeConfigurationServerActivity {
  private ActivitiesModule_ContributeConfigurationServerActivity() {}

  /**
   * Only one map entry can use this class key across the component; a second one makes Dagger
   * fail.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfigurationServerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfigurationServerActivitySubcomponent.Builder builder);

  /**
   * The subcomponent adds no modules, so the activity depends only on bindings of the enclosing
   * component.
   */
  @Subcomponent
  public interface ConfigurationServerActivitySubcomponent extends AndroidInjector<ConfigurationServerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConfigurationServerActivity> {}
  }
}
