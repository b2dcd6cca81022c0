/*
 * Activity that, once Dagger has injected it, hands out its injected DispatchingAndroidInjector so
 * the fragments it hosts can be injected through it; it also receives a ViewModel factory.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

/**
 * The screen that hosts the network, groups, proxy filter and settings fragments.
 */
public class MainActivity extends AppCompatActivity implements Injectable, HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    /**
     * Fragments that look up their injector from this host get this object; the field stays null
     * until the activity itself has been injected.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mDispatchingAndroidInjector;
    }
}
