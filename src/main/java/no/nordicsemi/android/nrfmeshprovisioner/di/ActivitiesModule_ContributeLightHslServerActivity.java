/*
 * Makes LightHslServerActivity injectable. Its class maps to a factory that builds a per-activity
 * subcomponent, and that subcomponent then fills the activity's injected members.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeLightHslServerActivity {
    private ActivitiesModule_ContributeLightHslServerActivity() {}

    /**
     * Only the builder type is named here and Dagger supplies the instance. The key must match the
     * activity class, or lookup for this activity finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(LightHslServerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LightHslServerActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface LightHslServerActivitySubcomponent extends AndroidInjector<LightHslServerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LightHslServerActivity> {
        }

    }

}
