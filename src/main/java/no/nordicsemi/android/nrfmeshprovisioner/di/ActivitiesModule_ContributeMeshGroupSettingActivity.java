/*
 * Connects MeshGroupSettingActivity to injection. A subcomponent created through its builder
 * injects the activity, and the builder is stored under the activity's class in the shared map of
 * injector factories.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeMeshGroupSettingActivity {
  private ActivitiesModule_ContributeMeshGroupSettingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MeshGroupSettingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeshGroupSettingActivitySubcomponent.Builder builder);

  /**
   * Including FragmentBuildersModule adds its bindings to this subcomponent, which also sees every
   * binding of its parent component.
   */
  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  
  public interface MeshGroupSettingActivitySubcomponent extends AndroidInjector<MeshGroupSettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MeshGroupSettingActivity> {}
  }
}
