/*
 * Activity that adds nothing to BaseModelConfigurationActivity; onCreate only hands off to the
 * base.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;

public class ModelConfigurationActivity extends BaseModelConfigurationActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
