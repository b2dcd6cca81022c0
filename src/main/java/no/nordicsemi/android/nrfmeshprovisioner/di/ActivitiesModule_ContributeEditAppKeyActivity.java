/*
 * Registers EditAppKeyActivity for member injection by binding its subcomponent builder, keyed by
 * the activity class, into Dagger's injector-factory map.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.EditAppKeyActivity;

@Module(subcomponents = ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeEditAppKeyActivity {
  private ActivitiesModule_ContributeEditAppKeyActivity() {}

  /**
   * AndroidInjection.inject looks up this factory by the activity's class and uses it to create
   * the injector.
   */
  @Binds
  @IntoMap
  @ClassKey(EditAppKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditAppKeyActivitySubcomponent.Builder builder);

  /**
   * The subcomponent has no modules; the parent component must provide everything the activity
   * injects.
   */
  @Subcomponent
  public interface EditAppKeyActivitySubcomponent extends AndroidInjector<EditAppKeyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditAppKeyActivity> {}
  }
}
