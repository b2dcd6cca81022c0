/*
 * Builder and getInstance store the service UUIDs, the extra filters and the hardware filtering
 * flag in the fragment's arguments. onCreateDialog restores the filters, calls onCreate on each
 * and builds a list dialog over deviceNames. onStart starts the scan and onStop ends it, with
 * scanning keeping both calls idempotent. Each result that passes every extra filter is listed
 * once per device address. A click stops the scan and hands the device, its name and its raw
 * advertising bytes to the host activity, which also hears of a cancel.
 */
package com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * A dialog that scans, while it is shown, for devices advertising one of its service UUIDs and
 * passing all its extra filters, and hands the one the user picks to the host activity, which
 * implements OnDeviceSelectedListener.
 */
public class ScannerFragment extends DialogFragment {
    /**
     * Argument keys; the arguments carry the whole configuration, so it survives re-creation of
     * the fragment.
     */
    private static final String PARAM_UUIDS = "param_uuids";
    private static final String PARAM_EXT_FILTERS = "param_ext_filters";
    private static final String PARAM_HARDWARE_FILTERING = "param_hardware_filtering";
    private static final String PARAM_TITLE = "param_title";

    /**
     * Kept parallel to deviceNames: new entries are appended to both together, so a clicked row
     * index is also the index of its device here.
     */
    private final List<ExtendedBluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> deviceNames;
    /**
     * Set in onCreateDialog, which the DialogFragment runs before onStart starts the scan that
     * reads it.
     */
    private List<ExtScanFilter> extFilters;
    /**
     * Keeps a second startScan from starting another scan, and keeps stopScan from stopping a scan
     * that never started.
     */
    private boolean scanning = false;

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(ExtendedBluetoothDevice device, String name, byte[] scanRecord);

        void onDialogCanceled();
    }

    public static class Builder {
        private final ArrayList<ParcelUuid> uuids = new ArrayList<>();
        private final ArrayList<ExtScanFilter> extFilters = new ArrayList<>();

        public Builder addUUID(UUID uuid) {
            uuids.add(new ParcelUuid(uuid));
            return this;
        }

        public Builder addExtFilter(ExtScanFilter filter) {
            extFilters.add(filter);
            return this;
        }

        /**
         * A fragment built here has no hardware filtering flag, which reads back as false.
         */
        public ScannerFragment build() {
            Bundle args = new Bundle();
            args.putParcelableArrayList(PARAM_UUIDS, uuids);
            args.putParcelableArrayList(PARAM_EXT_FILTERS, extFilters);
            ScannerFragment fragment = new ScannerFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * A scanner for one service UUID and, when not null, one extra filter. With hardware filtering
     * the UUID filter is offloaded to the controller where it supports that.
     */
    public static ScannerFragment getInstance(UUID uuid, boolean hardwareFiltering, ExtScanFilter extFilter) {
        Builder builder = new Builder().addUUID(uuid);
        if (extFilter != null) {
            builder.addExtFilter(extFilter);
        }
        ScannerFragment fragment = builder.build();
        // The arguments exist already because build() has set them.
        fragment.requireArguments().putBoolean(PARAM_HARDWARE_FILTERING, hardwareFiltering);
        return fragment;
    }

    /**
     * Sets the dialog's title; call it before the dialog is shown.
     */
    public void setTitle(String title) {
        // Stored in the arguments, so the title survives re-creation along with the rest of the
        // configuration.
        requireArguments().putString(PARAM_TITLE, title);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        extFilters = args.getParcelableArrayList(PARAM_EXT_FILTERS);
        // Runs on each creation of the dialog, so the filters get their context again after a
        // re-creation too.
        for (ExtScanFilter filter : extFilters) {
            filter.onCreate(requireContext());
        }
        deviceNames = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        // The negative button cancels rather than dismisses, which reaches onCancel and so the
        // host's onDialogCanceled.
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(PARAM_TITLE))
                .setAdapter(deviceNames, (dialog, which) -> onDeviceClicked(devices.get(which)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        startScan();
    }

    @Override
    public void onStop() {
        stopScan();
        super.onStop();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The host activity must implement OnDeviceSelectedListener, or the cast throws
        // ClassCastException.
        super.onCancel(dialog);
        ((OnDeviceSelectedListener) requireActivity()).onDialogCanceled();
    }

    private void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // When Bluetooth is off or missing, the list stays empty; nothing retries until the next
        // onStart.
        if (scanning || adapter == null || !adapter.isEnabled()) {
            return;
        }
        Bundle args = requireArguments();
        List<ScanFilter> filters = new ArrayList<>();
        // One ScanFilter per UUID; a device advertising any one of them passes this stage.
        for (ParcelUuid uuid : args.<ParcelUuid>getParcelableArrayList(PARAM_UUIDS)) {
            filters.add(new ScanFilter.Builder().setServiceUuid(uuid).build());
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setUseHardwareFilteringIfSupported(args.getBoolean(PARAM_HARDWARE_FILTERING))
                .build();
        // scanCallback is a single final instance, so stopScan can pass the same callback to end
        // this scan.
        BluetoothLeScannerCompat.getScanner().startScan(filters, settings, scanCallback);
        scanning = true;
    }

    private void stopScan() {
        if (scanning) {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            scanning = false;
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            onDeviceFound(result);
        }

        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
            // Batched results go through the same filtering and deduplication one by one.
            for (ScanResult result : results) {
                onDeviceFound(result);
            }
        }
    };

    /**
     * A device seen again keeps its row and gets its latest scan result.
     */
    private void onDeviceFound(ScanResult result) {
        // Every extra filter must match; the first one that fails drops the result.
        for (ExtScanFilter filter : extFilters) {
            if (!filter.match(result)) {
                return;
            }
        }
        ExtendedBluetoothDevice device = new ExtendedBluetoothDevice(result);
        for (int i = 0; i < devices.size(); i++) {
            // Only the stored result is replaced; the row's label keeps the text from the first
            // sighting.
            if (devices.get(i).device.getAddress().equals(device.device.getAddress())) {
                devices.set(i, device);
                return;
            }
        }
        devices.add(device);
        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
        // A device with name N at address A shows as N over A on two lines, and without a name as
        // A alone.
        deviceNames.add(name != null ? name + "\n" + device.device.getAddress() : device.device.getAddress());
    }

    private void onDeviceClicked(ExtendedBluetoothDevice device) {
        // Stopping first keeps new results from changing the list after the choice.
        stopScan();
        ScanRecord record = device.scanResult.getScanRecord();
        ((OnDeviceSelectedListener) requireActivity()).onDeviceSelected(device,
                record != null ? record.getDeviceName() : null, record != null ? record.getBytes() : null);
    }
}
