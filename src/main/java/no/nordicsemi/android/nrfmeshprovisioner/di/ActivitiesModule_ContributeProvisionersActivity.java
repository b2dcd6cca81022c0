/*
 * Makes ProvisionersActivity injectable through a class-keyed injector factory. Its subcomponent
 * is seeded with the activity and injects the activity's members.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.provisioners.ProvisionersActivity;

@Module(subcomponents = ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeProvisionersActivity {
  /**
   * The constructor is private because the module is abstract and contains only the binding
   * declaration below.
   */
  private ActivitiesModule_ContributeProvisionersActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProvisionersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProvisionersActivitySubcomponent.Builder builder);

  @Subcomponent
  
  public interface ProvisionersActivitySubcomponent extends AndroidInjector<ProvisionersActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProvisionersActivity> {}
  }
}
