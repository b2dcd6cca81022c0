/*
 * Registers PublicationSettingsActivity with activity injection. Its class keys the builder of a
 * module-free subcomponent, which injects the activity using bindings inherited from the parent.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.PublicationSettingsActivity;

@Module(subcomponents = ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributePublicationSettingsActivity {
  private ActivitiesModule_ContributePublicationSettingsActivity() {}

  /**
   * The wildcard factory type lets entries for different activity classes share one map. The class
   * key ties this entry to PublicationSettingsActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(PublicationSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PublicationSettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  
  public interface PublicationSettingsActivitySubcomponent extends AndroidInjector<PublicationSettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublicationSettingsActivity> {}
  }
}
