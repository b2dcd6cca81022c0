/*
 * Contributes MeshProxySettingActivity's injector to the map that activity injection searches by
 * class. Its subcomponent installs FragmentBuildersModule.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeMeshProxySettingActivity {
  private ActivitiesModule_ContributeMeshProxySettingActivity() {}

  /**
   * When the activity is injected, this builder receives the activity instance as its seed and
   * builds the subcomponent. That subcomponent then performs the member injection.
   */
  @Binds
  @IntoMap
  @ClassKey(MeshProxySettingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeshProxySettingActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  
  public interface MeshProxySettingActivitySubcomponent extends AndroidInjector<MeshProxySettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MeshProxySettingActivity> {}
  }
}
