/*
 * Lets AddNetKeyActivity be injected by member injection, by mapping its class to a subcomponent
 * that knows how to fill its @Inject fields.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeyActivity;

@Module(subcomponents = ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAddNetKeyActivity {
  private ActivitiesModule_ContributeAddNetKeyActivity() {}

  /**
   * The ClassKey must be the exact runtime class, because the injector lookup does not match
   * subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(AddNetKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddNetKeyActivitySubcomponent.Builder builder);

  /**
   * This subcomponent declares no modules, so every dependency is resolved from the enclosing
   * component.
   */
  @Subcomponent
  public interface AddNetKeyActivitySubcomponent extends AndroidInjector<AddNetKeyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddNetKeyActivity> {}
  }
}
