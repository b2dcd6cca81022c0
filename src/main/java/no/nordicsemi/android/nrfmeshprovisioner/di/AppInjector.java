/*
 * Only init is public. It must run once, from the application, before any activity starts, because
 * activities created earlier never reach handleActivity. Everything is static and keeps no state
 * of its own. Activities reach injection only through the lifecycle callback, and fragments only
 * through the fragment callbacks that handleActivity registers on each FragmentActivity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Builds the app's component, injects the application and then every activity that asks for it as
 * it is created, and the fragments those activities host.
 */
public class AppInjector {

    private AppInjector() {
    }

    public static void init(final MeshApplication meshApplication) {
        // The application is injected before the callbacks are registered, so its fields are set
        // before any activity is handled; ContextModule receives the application as its context.
        DaggerMeshAppComponent.builder().contextModule(new ContextModule(meshApplication)).build().inject(meshApplication);
        // Of these callbacks only onActivityCreated does anything; the others are empty because
        // the interface requires them.
        meshApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull final Activity activity, final Bundle savedInstanceState) {
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull final Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull final Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull final Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull final Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull final Activity activity) {
            }
        });
    }

    /**
     * Runs when the activity's super.onCreate dispatches the created callback, so the activity's
     * injected fields are set only after that call returns.
     */
    private static void handleActivity(final Activity activity) {
        // Activities that are neither Injectable nor fragment-injector hosts are skipped. For the
        // others, a factory must be bound for their exact class, as the ActivitiesModule_ classes
        // provide, or AndroidInjection.inject throws.
        if (activity instanceof Injectable || activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }
        // Passing true also reports fragments nested inside other fragments. Activities not based
        // on FragmentActivity get no fragment injection at all.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentAttached(@NonNull final FragmentManager fm, @NonNull final Fragment fragment, @NonNull final Context context) {
                            // This callback runs before the fragment's onCreate.
                            // AndroidSupportInjection searches the parent fragments, then the
                            // activity, then the application for the injector.
                            if (fragment instanceof Injectable) {
                                AndroidSupportInjection.inject(fragment);
                            }
                        }
                    }, true);
        }
    }
}
