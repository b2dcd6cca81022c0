package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;
import android.view.View;

/**
 * Configures a Configuration Server model, which takes no application key, publication or
 * subscription: its cards are hidden.
 */
public class ConfigurationServerActivity extends BaseModelConfigurationActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainerAppKeyBinding.setVisibility(View.GONE);
        mContainerPublication.setVisibility(View.GONE);
        mContainerSubscribe.setVisibility(View.GONE);
    }
}
