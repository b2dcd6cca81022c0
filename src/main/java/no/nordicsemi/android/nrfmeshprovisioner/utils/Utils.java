/*
 * Holds one static helper that pulls the service data for a single service UUID out of a BLE scan
 * result. The private constructor keeps the class from being instantiated.
 */
package no.nordicsemi.android.nrfmeshprovisioner.utils;

import android.os.ParcelUuid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class Utils {

    private Utils() {
    }

    /**
     * Returns the service data the device advertises for the service, or null.
     */
    @Nullable
    public static byte[] getServiceData(@NonNull final ScanResult result, @NonNull final UUID serviceUuid) {
        // A result can come without a scan record; the lookup is then skipped and null returned.
        final ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord != null) {
            // The record's service data is keyed by ParcelUuid, so the plain UUID is wrapped
            // first, and whatever the record returns is passed on unchanged.
            return scanRecord.getServiceData(new ParcelUuid(serviceUuid));
        }
        return null;
    }
}
