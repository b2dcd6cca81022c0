/*
 * Wraps one scan result so it can travel between activities inside an Intent: the parcel carries
 * only the ScanResult, and getDevice reads the Bluetooth device from it on each call.
 */
package no.nordicsemi.android.nrfmeshprovisioner.adapter;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A device picked from a scan, handed to the provisioning and reconnect screens.
 */
public class ExtendedBluetoothDevice implements Parcelable {

    private final ScanResult mScanResult;

    public ExtendedBluetoothDevice(@NonNull final ScanResult scanResult) {
        mScanResult = scanResult;
    }

    public BluetoothDevice getDevice() {
        return mScanResult.getDevice();
    }

    public ScanResult getScanResult() {
        return mScanResult;
    }

    private ExtendedBluetoothDevice(final Parcel in) {
        // The parcel must hold exactly what writeToParcel wrote, a single parcelable ScanResult,
        // which is read back with that class's loader.
        mScanResult = in.readParcelable(ScanResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(mScanResult, flags);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel contents hold no file descriptors.
        return 0;
    }

    /**
     * Parcel uses this creator to rebuild instances, for example when a receiving activity calls
     * getParcelableExtra.
     */
    public static final Creator<ExtendedBluetoothDevice> CREATOR = new Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(final Parcel source) {
            return new ExtendedBluetoothDevice(source);
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(final int size) {
            return new ExtendedBluetoothDevice[size];
        }
    };
}
