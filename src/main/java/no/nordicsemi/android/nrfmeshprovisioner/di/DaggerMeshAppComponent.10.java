package no.nordicsemi.android.nrfmeshprovisioner.di;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.SplashScreenActivity;
import no.nordicsemi.android.nrfmeshprovisioner.SplashScreenActivity_MembersInjector;

/**
 * Root component. It holds the one view-model factory provider that every activity and fragment
 * injector below reads from.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
  /**
   * Read with get() each time an activity or fragment is injected, so each inject call gets
   * whatever the provider returns at that moment. Nothing in this class assigns it, so it must be
   * set before the first inject call.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Per-MainActivity scope. The fragment builders and subcomponents are inner classes, so they can
   * only be created through an instance of this class and reach the root factory through it.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>
        groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>
        networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>
        proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>
        settingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivity seedInstance) {

      // The four builder providers must be assigned here, before any fragment is injected through
      // this subcomponent.
      initialize(seedInstance);

    }

    /**
     * Each get() returns a fresh builder, so the seed held by one fragment's builder is never
     * shared with another fragment. The order of the four assignments has no effect.
     */
    private void initialize(final MainActivity seedInstance) {
      this.networkFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder get() {
          return new NetworkFragmentSubcomponentBuilder();
        }
      };
      this.groupsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder get() {
          return new GroupsFragmentSubcomponentBuilder();
        }
      };
      this.proxyFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder get() {
          return new ProxyFilterFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The fragment dispatcher is set before the view-model factory. Both come from the providers
     * at call time, not from values stored in this subcomponent.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }

    private final class NetworkFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment instance) {
        // A null fragment fails here at once rather than later in build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build() {
        // Throws IllegalStateException if seedInstance was never called on this builder.
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NetworkFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      /**
       * The seed is not kept. Injection uses only the fragment passed to inject.
       */
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      @Override
      public void inject(NetworkFragment nwFrag) {
        injectNetworkFragment(nwFrag);
      }

      /**
       * Sets only the view-model factory. NetworkFragment gets no fragment dispatcher, unlike
       * MainActivity.
       */
      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class GroupsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {
      }

      @Override
      public void inject(GroupsFragment grpFrag) {
        injectGroupsFragment(grpFrag);
      }

      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ProxyFilterFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProxyFilterFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      @Override
      public void inject(ProxyFilterFragment proxyFragment) {
        injectProxyFilterFragment(proxyFragment);
      }

      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      @Override
      public void inject(SettingsFragment settingFrag) {
        injectSettingsFragment(settingFrag);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  private final class MainActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      // A null activity is rejected here, so build() only ever sees null when seedInstance was
      // skipped.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // Building without a seed throws IllegalStateException instead of producing a subcomponent
      // with no activity.
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      // The new subcomponent sets up its fragment builder providers in its constructor, so every
      // MainActivity build gets its own set.
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SplashScreenActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder {
    private SplashScreenActivity seedInstance;

    /**
     * Same contract as the MainActivity builder. seedInstance must be called with a non-null
     * activity before build().
     */
    @Override
    public ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashScreenActivity.class);
      return new SplashScreenActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SplashScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashScreenActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent {
    /**
     * The seed is discarded. Only the activity passed to inject is touched.
     */
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity seedInstance) {
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Root builder. contextModule is required, and bleMeshManagerModule falls back to a default.
   */
  private static final class Builder implements MeshAppComponent.Builder {
    private ContextModule contextModule;

    private BleMeshManagerModule bleMeshManagerModule;

    @Override
    public DaggerMeshAppComponent.Builder contextModule(ContextModule module) {
      // A null module fails here, at the call site, and not at build().
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MeshAppComponent build() {
      // Nothing in this builder sets bleMeshManagerModule, so build() always creates one with the
      // no-argument constructor.
      if (bleMeshManagerModule == null) {
        this.bleMeshManagerModule = new BleMeshManagerModule();
      }
      // This check runs after the default module is created. A missing contextModule still throws
      // IllegalStateException, and nothing is built.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // The modules are passed in this order, BLE module first, then context module.
      return new DaggerMeshAppComponent(bleMeshManagerModule, contextModule);
    }
  }
}
