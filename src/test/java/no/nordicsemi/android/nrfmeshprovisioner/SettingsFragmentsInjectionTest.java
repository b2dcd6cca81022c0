/*
 * Starts each of three settings screens under Robolectric, takes the fragment it placed in the
 * content view, and checks that the fragment's view model factory field was filled in.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screens the main menu opens host their fragments with the fragments' view model
 * factory injected.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentsInjectionTest {

    /**
     * setup() drives the activity through create, start and resume, so its fragment transaction
     * has run before the lookup; a host with nothing in android.R.id.content gives null here.
     */
    private static Fragment hostedFragment(final Class<? extends FragmentActivity> host) {
        final FragmentActivity activity = Robolectric.buildActivity(host).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void settingsHostsInjectTheirFragments() {
        assertNotNull(((SettingsFragment) hostedFragment(MeshSettingActivity.class)).mViewModelFactory);
        assertNotNull(((GroupsFragment) hostedFragment(MeshGroupSettingActivity.class)).mViewModelFactory);
        assertNotNull(((ProxyFilterFragment) hostedFragment(MeshProxySettingActivity.class)).mViewModelFactory);
    }
}
