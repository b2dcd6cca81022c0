package no.nordicsemi.android.nrfmeshprovisioner.keys;

/**
 * Adds application keys to the selected node.
 */
public class AddAppKeysActivity extends AddKeysActivity {
}
