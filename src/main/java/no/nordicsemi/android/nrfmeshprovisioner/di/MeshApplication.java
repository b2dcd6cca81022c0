/*
 * Application entry point that gets its activity and service injectors and the shared mesh objects
 * through injection. It hands the mesh objects to SingletonMgr and registers the repository with
 * the mesh status and provisioning status callback wrappers. Activity and Service injection
 * requests are answered with the injected dispatching injectors.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.app.Activity;
import android.app.Service;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.libuihelper.thread.CrashLogger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.utils.Log;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NrfMeshRepository;

public class MeshApplication extends MultiDexApplication implements HasActivityInjector, HasServiceInjector {

    @Inject DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    @Inject DispatchingAndroidInjector<Service> mServiceDispatchingAndroidInjector;
    /**
     * The null initializer runs at construction and is replaced once injection sets the field.
     */
    @Inject MeshManagerApi meshManagerApi = null;
    @Inject NrfMeshRepository nrfMeshRepository;

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // meshManagerApi and nrfMeshRepository are read right after this call, so they must
        // already be filled by then. Placing the SingletonMgr lines before it would pass null
        // values.
        AppInjector.init(this);

        SingletonMgr.setup(getApplicationContext(), meshManagerApi, nrfMeshRepository);
        SingletonMgr.getMeshStatusCallbacksWrapper().register(nrfMeshRepository);
        SingletonMgr.getProvisioningStatusCallback().register(nrfMeshRepository);

        Log.setAppContext(getApplicationContext());
        CrashLogger.intercept(this);
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return mServiceDispatchingAndroidInjector;
    }

}
