/*
 * Registers a Dagger injector factory for AddAppKeyActivity under that activity's class key. This
 * lets AndroidInjection.inject fill the activity's @Inject fields once a component includes this
 * module.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeyActivity;

@Module(subcomponents = ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAddAppKeyActivity {
  /**
   * Dagger only reads this class and never instantiates it.
   */
  private ActivitiesModule_ContributeAddAppKeyActivity() {}

  /**
   * The map value is the subcomponent's builder, which creates the injector for one activity
   * instance.
   */
  @Binds
  @IntoMap
  @ClassKey(AddAppKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddAppKeyActivitySubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules, so the activity's dependencies come from the enclosing
   * component.
   */
  @Subcomponent
  public interface AddAppKeyActivitySubcomponent extends AndroidInjector<AddAppKeyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddAppKeyActivity> {}
  }
}
