/*
 * Adds ModelConfigurationActivity to the class-keyed activity injector map. The bound builder
 * creates a subcomponent with no extra modules, which injects the activity using bindings from its
 * parent.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.ModelConfigurationActivity;

@Module(subcomponents = ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeModelConfigurationActivity {
  private ActivitiesModule_ContributeModelConfigurationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ModelConfigurationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModelConfigurationActivitySubcomponent.Builder builder);

  @Subcomponent
  
  public interface ModelConfigurationActivitySubcomponent extends AndroidInjector<ModelConfigurationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModelConfigurationActivity> {}
  }
}
