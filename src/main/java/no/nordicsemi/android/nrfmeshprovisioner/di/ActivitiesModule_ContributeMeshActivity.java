/*
 * Binds MeshActivity's injector factory into the class-keyed map. Its subcomponent installs
 * FragmentBuildersModule, so whatever that module binds is available when this activity is
 * injected.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeMeshActivity {
  private ActivitiesModule_ContributeMeshActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MeshActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeshActivitySubcomponent.Builder builder);

  /**
   * Bindings from FragmentBuildersModule installed here exist only inside this activity's
   * subcomponent, not in the parent component.
   */
  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  
  public interface MeshActivitySubcomponent extends AndroidInjector<MeshActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MeshActivity> {}
  }
}
