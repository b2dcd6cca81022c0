/*
 * Binds an injector factory for AppKeysActivity into the class-keyed map, so the activity's
 * @Inject fields can be filled when it is created.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.AppKeysActivity;

@Module(subcomponents = ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAppKeysActivity {
  private ActivitiesModule_ContributeAppKeysActivity() {}

  /**
   * Dagger stores the subcomponent builder as this activity's AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AppKeysActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppKeysActivitySubcomponent.Builder builder);

  /**
   * This subcomponent inherits all of the parent's bindings and adds none.
   */
  @Subcomponent
  public interface AppKeysActivitySubcomponent extends AndroidInjector<AppKeysActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppKeysActivity> {}
  }
}
