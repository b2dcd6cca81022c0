/*
 * Provides injection for NodeDetailsActivity by binding a subcomponent builder into the map of
 * activity injector factories under the activity's class.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.NodeDetailsActivity;

@Module(subcomponents = ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeNodeDetailsActivity {
  private ActivitiesModule_ContributeNodeDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NodeDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NodeDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  
  public interface NodeDetailsActivitySubcomponent extends AndroidInjector<NodeDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NodeDetailsActivity> {}
  }
}
