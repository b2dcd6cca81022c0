package no.nordicsemi.android.nrfmeshprovisioner.di;

/**
 * Marker interface for classes that need injection
 */
public interface Injectable {
}
