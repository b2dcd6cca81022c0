/*
 * Settings screen that shows the proxy filter fragment. The base settings activity takes its
 * content from onCreateContentFragment. The injected fragment injector is returned from
 * supportFragmentInjector so dagger-android can inject that fragment.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import androidx.fragment.app.Fragment;

import com.ralmetro.ble.gr.toolbox.common.base.AbsSettingsActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

public class MeshProxySettingActivity extends AbsSettingsActivity implements Injectable, HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector;

    @Override
    protected Object onCreateContentFragment() {
        return new ProxyFilterFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mDispatchingAndroidInjector;
    }
}
