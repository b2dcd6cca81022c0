package no.nordicsemi.android.nrfmeshprovisioner.node;

/**
 * Configures a Configuration Server model.
 */
public class ConfigurationServerActivity extends BaseModelConfigurationActivity {
}
