/*
 * Registers GroupControlsActivity for Dagger injection. Its class is the key to a subcomponent
 * builder in the shared map of activity injector factories, so activity injection can find that
 * builder at runtime and have the subcomponent fill the activity's injected fields.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity;

@Module(subcomponents = ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeGroupControlsActivity {
  private ActivitiesModule_ContributeGroupControlsActivity() {}

  /**
   * The builder becomes the map value under this class key. A second binding for the same key in
   * this map makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupControlsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupControlsActivitySubcomponent.Builder builder);

  @Subcomponent
  
  public interface GroupControlsActivitySubcomponent extends AndroidInjector<GroupControlsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupControlsActivity> {}
  }
}
