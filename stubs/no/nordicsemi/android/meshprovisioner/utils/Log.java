// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.utils;

import android.content.Context;

/**
 * Keeps the application context that the app hands over at start.
 */
public final class Log {

    private static Context sAppContext;

    private Log() {
    }

    public static void setAppContext(final Context context) {
        sAppContext = context.getApplicationContext();
    }
}
