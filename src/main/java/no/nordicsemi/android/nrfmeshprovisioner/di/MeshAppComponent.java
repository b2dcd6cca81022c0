/*
 * Root singleton component assembled from the listed modules. build() needs a ContextModule
 * supplied through the builder, since that module has no no-argument constructor.
 * inject(MeshApplication) fills the application's @Inject fields.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ContextModule.class,
        ViewModelModule.class,
        BleMeshManagerModule.class,
        ActivitiesModule.class})
public interface MeshAppComponent {
        @Component.Builder
        interface Builder {

            Builder contextModule(ContextModule module);

            MeshAppComponent build();
        }

    void inject(MeshApplication app);
}
