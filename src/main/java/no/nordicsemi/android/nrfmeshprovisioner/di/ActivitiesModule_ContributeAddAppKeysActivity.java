/*
 * Contributes the injector factory for AddAppKeysActivity to the multibound map keyed by activity
 * class. AndroidInjection.inject looks it up there when the activity is injected.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeysActivity;

@Module(subcomponents = ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAddAppKeysActivity {
  private ActivitiesModule_ContributeAddAppKeysActivity() {}

  /**
   * Dagger casts the subcomponent builder to AndroidInjector.Factory and stores it under the
   * AddAppKeysActivity key.
   */
  @Binds
  @IntoMap
  @ClassKey(AddAppKeysActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddAppKeysActivitySubcomponent.Builder builder);

  /**
   * Without modules of its own, this subcomponent sees only the parent's bindings.
   */
  @Subcomponent
  public interface AddAppKeysActivitySubcomponent extends AndroidInjector<AddAppKeysActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddAppKeysActivity> {}
  }
}
