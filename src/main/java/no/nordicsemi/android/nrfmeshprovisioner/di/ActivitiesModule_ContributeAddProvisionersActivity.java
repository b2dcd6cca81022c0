/*
 * Gives AddProvisionerActivity an injector factory, keyed by that class, which a component
 * including this module places in the map that AndroidInjection.inject reads.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.provisioners.AddProvisionerActivity;

@Module(subcomponents = ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAddProvisionersActivity {
  private ActivitiesModule_ContributeAddProvisionersActivity() {}

  /**
   * The key and the subcomponent's type argument name the same activity; the factory can inject
   * only AddProvisionerActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(AddProvisionerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddProvisionerActivitySubcomponent.Builder builder);

  /**
   * No modules are listed here, so every injected field must be satisfiable from the parent
   * component.
   */
  @Subcomponent
  public interface AddProvisionerActivitySubcomponent extends AndroidInjector<AddProvisionerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddProvisionerActivity> {}
  }
}
