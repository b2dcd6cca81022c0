/*
 * Binds RangesActivity's subcomponent builder into the class-keyed injector map so the activity
 * can be member-injected.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.provisioners.RangesActivity;

@Module(subcomponents = ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeRangesActivity {
  private ActivitiesModule_ContributeRangesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RangesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RangesActivitySubcomponent.Builder builder);

  /**
   * No modules are listed, so the subcomponent adds no bindings beyond the seeded activity and
   * what the parent provides.
   */
  @Subcomponent
  
  public interface RangesActivitySubcomponent extends AndroidInjector<RangesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RangesActivity> {}
  }
}
