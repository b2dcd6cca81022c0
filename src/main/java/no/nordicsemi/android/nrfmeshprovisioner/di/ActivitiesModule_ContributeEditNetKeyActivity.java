/*
 * Connects EditNetKeyActivity to a subcomponent whose injector fills the activity's @Inject
 * fields. The connection runs through a map entry keyed by the activity class.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.keys.EditNetKeyActivity;

@Module(subcomponents = ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeEditNetKeyActivity {
  private ActivitiesModule_ContributeEditNetKeyActivity() {}

  /**
   * The bound builder acts as the AndroidInjector.Factory for EditNetKeyActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(EditNetKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditNetKeyActivitySubcomponent.Builder builder);

  /**
   * Bindings come only from the parent component, because no modules are declared here.
   */
  @Subcomponent
  public interface EditNetKeyActivitySubcomponent extends AndroidInjector<EditNetKeyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditNetKeyActivity> {}
  }
}
