/*
 * Lets MeshSettingActivity be injected. Its class is the key to a builder of a subcomponent that
 * includes FragmentBuildersModule, and that builder serves as the activity's injector factory.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeMeshSettingActivity {
  private ActivitiesModule_ContributeMeshSettingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MeshSettingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeshSettingActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  
  public interface MeshSettingActivitySubcomponent extends AndroidInjector<MeshSettingActivity> {
    /**
     * Extending AndroidInjector.Builder provides the create step that takes the activity as its
     * seed. No extra setters are added here.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MeshSettingActivity> {}
  }
}
