/*
 * Registers ProvisioningActivity for Dagger injection through a class-keyed injector factory. Its
 * subcomponent adds no modules of its own, so it draws only on the activity instance and the
 * parent's bindings.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;

@Module(subcomponents = ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeMeshProvisionerActivity {
    /**
     * The module is never instantiated because it holds only abstract binding declarations.
     */
    private ActivitiesModule_ContributeMeshProvisionerActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ProvisioningActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProvisioningActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ProvisioningActivitySubcomponent extends AndroidInjector<ProvisioningActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProvisioningActivity> {}

    }



}
