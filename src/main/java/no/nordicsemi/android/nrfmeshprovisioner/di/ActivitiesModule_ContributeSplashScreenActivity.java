/*
 * Registers SplashScreenActivity with activity injection. A class-keyed entry points to a builder
 * whose subcomponent is seeded with the activity and injects it.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.SplashScreenActivity;

@Module(subcomponents = ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeSplashScreenActivity {
  private ActivitiesModule_ContributeSplashScreenActivity() {}

  /**
   * The builder is bound, not constructed, here. Dagger creates it and builds one subcomponent for
   * each inject call on the activity.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashScreenActivitySubcomponent.Builder builder);

  @Subcomponent
  
  public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashScreenActivity> {}
  }
}
