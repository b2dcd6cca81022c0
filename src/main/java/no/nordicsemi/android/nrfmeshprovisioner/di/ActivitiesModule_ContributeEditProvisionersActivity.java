/*
 * Contributes an injector factory for EditProvisionerActivity to the class-keyed map.
 * AndroidInjection.inject reads that map when the activity is created, if a component includes
 * this module.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.provisioners.EditProvisionerActivity;

@Module(subcomponents = ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeEditProvisionersActivity {
  private ActivitiesModule_ContributeEditProvisionersActivity() {}

  /**
   * The ClassKey is EditProvisionerActivity, matching the subcomponent's type argument, so the
   * lookup finds this factory for that class.
   */
  @Binds
  @IntoMap
  @ClassKey(EditProvisionerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProvisionerActivitySubcomponent.Builder builder);

  /**
   * The subcomponent declares no modules and so draws every dependency from its parent.
   */
  @Subcomponent
  public interface EditProvisionerActivitySubcomponent extends AndroidInjector<EditProvisionerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditProvisionerActivity> {}
  }
}
