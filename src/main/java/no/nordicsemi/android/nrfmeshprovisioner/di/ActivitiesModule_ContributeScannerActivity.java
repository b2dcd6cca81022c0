/*
 * Makes ScannerActivity injectable by putting its subcomponent builder into the map of activity
 * injector factories, keyed by ScannerActivity's class.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.ble.ScannerActivity;

@Module(subcomponents = ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeScannerActivity {
  private ActivitiesModule_ContributeScannerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ScannerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScannerActivitySubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules, so ScannerActivity's injected fields must be satisfied by
   * the parent component's bindings.
   */
  @Subcomponent
  
  public interface ScannerActivitySubcomponent extends AndroidInjector<ScannerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScannerActivity> {}
  }
}
