package com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner;

import android.content.Context;
import android.os.Parcelable;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A filter the scanner applies to each result besides the service UUIDs. It travels to the scanner
 * in the dialog's arguments; the scanner calls onCreate on the instance it uses before the first
 * match.
 */
public interface ExtScanFilter extends Parcelable {

    void onCreate(Context context);

    boolean match(ScanResult result);
}
