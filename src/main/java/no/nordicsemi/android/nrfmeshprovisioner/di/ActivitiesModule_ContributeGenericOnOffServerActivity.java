/*
 * Makes GenericOnOffServerActivity injectable by contributing its subcomponent builder to the
 * class-keyed injector map. AndroidInjection.inject uses that map.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity;

@Module(subcomponents = ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeGenericOnOffServerActivity {
  private ActivitiesModule_ContributeGenericOnOffServerActivity() {}

  /**
   * Keyed by GenericOnOffServerActivity; the entry is found only when the runtime class is exactly
   * that type.
   */
  @Binds
  @IntoMap
  @ClassKey(GenericOnOffServerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenericOnOffServerActivitySubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules, so it takes its bindings from the parent component.
   */
  @Subcomponent
  public interface GenericOnOffServerActivitySubcomponent extends AndroidInjector<GenericOnOffServerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenericOnOffServerActivity> {}
  }
}
