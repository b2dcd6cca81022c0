/*
 * Registers ReconnectActivity for Dagger injection. The activity's class keys a subcomponent
 * builder that acts as its injector factory in the shared map.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.ble.ReconnectActivity;

@Module(subcomponents = ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeReconnectActivity {
  private ActivitiesModule_ContributeReconnectActivity() {}

  /**
   * Each injection of ReconnectActivity goes through this entry. If the map has no entry for the
   * class, the activity cannot be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ReconnectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReconnectActivitySubcomponent.Builder builder);

  @Subcomponent
  
  public interface ReconnectActivitySubcomponent extends AndroidInjector<ReconnectActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReconnectActivity> {}
  }
}
