/*
 * Registers NetKeysActivity's subcomponent builder as its injector factory, under the activity
 * class in the shared multibound map.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivity;

@Module(subcomponents = ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeNetKeysActivity {
  private ActivitiesModule_ContributeNetKeysActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NetKeysActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NetKeysActivitySubcomponent.Builder builder);

  /**
   * This subcomponent installs no modules, so everything NetKeysActivity injects must be bound in
   * an enclosing component.
   */
  @Subcomponent
  
  public interface NetKeysActivitySubcomponent extends AndroidInjector<NetKeysActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NetKeysActivity> {}
  }
}
