package no.nordicsemi.android.nrfmeshprovisioner.keys;

/**
 * Adds network keys to the selected node.
 */
public class AddNetKeysActivity extends AddKeysActivity {
}
