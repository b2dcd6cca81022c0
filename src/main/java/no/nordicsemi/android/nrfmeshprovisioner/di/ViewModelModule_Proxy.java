/*
 * Static constructor for ViewModelModule; the holder class itself has only a private constructor.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

public final class ViewModelModule_Proxy {
    private ViewModelModule_Proxy() {
    }

    public static ViewModelModule newInstance() {
        return new ViewModelModule();
    }
}
