/*
 * Adds VendorModelActivity to the class-keyed map of activity injector factories, so the activity
 * can be member-injected through its own subcomponent.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity;

@Module(subcomponents = ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeVendorModelActivity {
  private ActivitiesModule_ContributeVendorModelActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VendorModelActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VendorModelActivitySubcomponent.Builder builder);

  /**
   * Without modules of its own, this subcomponent resolves every dependency of VendorModelActivity
   * from the parent component.
   */
  @Subcomponent
  
  public interface VendorModelActivitySubcomponent extends AndroidInjector<VendorModelActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VendorModelActivity> {}
  }
}
