/*
 * Settings activity for the mesh screens. It supplies a SettingsFragment as the content fragment
 * of the shared settings base class. It also hands out the injected dispatching injector to
 * fragments that request injection.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import androidx.fragment.app.Fragment;

import com.ralmetro.ble.gr.toolbox.common.base.AbsSettingsActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

public class MeshSettingActivity extends AbsSettingsActivity implements Injectable, HasSupportFragmentInjector
{
    /**
     * Assigned by MeshSettingActivity_MembersInjector, which is why it is package-visible rather
     * than private.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector;


    @Override
    protected Object onCreateContentFragment()
    {
        return new SettingsFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector()
    {
        // Returns null if injection has not run yet.
        return mDispatchingAndroidInjector;
    }
}
