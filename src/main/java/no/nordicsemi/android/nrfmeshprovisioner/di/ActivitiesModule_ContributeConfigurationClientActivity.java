/*
 * Registers how ConfigurationClientActivity is injected: its class key leads to a subcomponent
 * builder, which builds an injector for each activity instance. The injector fills that instance's
 * @Inject fields.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationClientActivity;

@Module(subcomponents = ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeConfigurationClientActivity {
  private ActivitiesModule_ContributeConfigurationClientActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ConfigurationClientActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfigurationClientActivitySubcomponent.Builder builder);

  /**
   * With no modules, this subcomponent takes every binding from the parent component.
   */
  @Subcomponent
  public interface ConfigurationClientActivitySubcomponent extends AndroidInjector<ConfigurationClientActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConfigurationClientActivity> {}
  }
}
