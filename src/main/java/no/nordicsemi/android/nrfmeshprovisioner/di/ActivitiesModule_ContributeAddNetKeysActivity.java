/*
 * Maps AddNetKeysActivity to its own injector subcomponent, so that AndroidInjection.inject can
 * find a factory for that activity class.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeysActivity;

@Module(subcomponents = ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAddNetKeysActivity {
  private ActivitiesModule_ContributeAddNetKeysActivity() {}

  /**
   * Entry for the class-keyed map of injector factories; the bound value is this subcomponent's
   * builder.
   */
  @Binds
  @IntoMap
  @ClassKey(AddNetKeysActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddNetKeysActivitySubcomponent.Builder builder);

  /**
   * Having no modules, it resolves the activity's dependencies from the enclosing component alone.
   */
  @Subcomponent
  public interface AddNetKeysActivitySubcomponent extends AndroidInjector<AddNetKeysActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddNetKeysActivity> {}
  }
}
