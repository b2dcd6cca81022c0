/*
 * Static helpers for Bluetooth LE setup: checking that the adapter is on, checking and optionally
 * requesting the runtime permissions needed, prompting the user to turn Bluetooth on, and showing
 * a toast when permissions are lacking. The Activity and Fragment overloads mirror each other. The
 * dialog methods first check permissions silently. Results reach the caller's onActivityResult or
 * onRequestPermissionsResult, keyed by the two request codes.
 */
package com.ralmetro.ble.gr.toolbox.common.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralmetro.ble.gr.toolbox.common.R;

import java.util.ArrayList;

public class BLERequest {

    /**
     * Code that the enable-Bluetooth result arrives with in onActivityResult.
     */
    public final static int REQUEST_ENABLE_BT = 205;
    /**
     * Code for the permission prompt, used for every permission requested, not only location.
     */
    public final static int REQUEST_LOCATION_PERMISSION = 514;

    /**
     * A missing Bluetooth service or adapter returns false, the same as an adapter that is
     * switched off.
     */
    public static boolean isBLEEnabled(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = (bluetoothManager).getAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Opens the system enable-Bluetooth prompt only when all needed permissions are already
     * granted. It never asks for permissions itself, so false tells the caller to request them
     * first.
     */
    public static boolean showBLEDialog(Activity context) {
        if (checkBlePermission(context, false)) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivityForResult(intent, REQUEST_ENABLE_BT);
            return true;
        }
        return false;
    }

    public static boolean showBLEDialog(Fragment fragment) {
        if (checkBlePermission(fragment, false)) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            fragment.startActivityForResult(intent, REQUEST_ENABLE_BT);
            return true;
        }
        return false;
    }

    /**
     * Keeps the permissions for this Android version that are not yet granted, and returns true
     * only if none remain. With notice set, the missing ones are requested in a single prompt. The
     * method still returns false at once, because the user's answer arrives later.
     */
    public static boolean checkBlePermission(@NonNull Activity activity, boolean notice) {
        // Android 12 need more permission
        final ArrayList<String> checkPermissionList = new ArrayList<>();
        final ArrayList<String> applyPermissionList = new ArrayList<>();

        // Up to Android 11 (R), only fine location is checked. Later versions add coarse location
        // and the three Bluetooth permissions. For example, a device with only location granted
        // gets SCAN, ADVERTISE and CONNECT requested.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R){
            checkPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        else{
            checkPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            checkPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            checkPermissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            checkPermissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            checkPermissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        for (String checkPermission : checkPermissionList) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    checkPermission) != PackageManager.PERMISSION_GRANTED) {
                applyPermissionList.add(checkPermission);
            }
        }
        if (!applyPermissionList.isEmpty()) {
            if (notice){
                String[] tmpList = new String[applyPermissionList.size()];
                applyPermissionList.toArray(tmpList);
                activity.requestPermissions(tmpList, REQUEST_LOCATION_PERMISSION);
            }
            return false;
        }
        return true;
    }

    public static boolean checkBlePermission(@NonNull Activity activity) {
        return BLERequest.checkBlePermission(activity, true);
    }

    /**
     * Same logic as the Activity overload. Here requireContext() throws if the fragment is not
     * attached, and the request goes through the fragment so that its own callback receives the
     * result.
     */
    public static boolean checkBlePermission(@NonNull Fragment fragment, boolean notice) {
        // Android 12 need more permission
        final ArrayList<String> checkPermissionList = new ArrayList<>();
        final ArrayList<String> applyPermissionList = new ArrayList<>();

        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R){
            checkPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        else{
            checkPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            checkPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            checkPermissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            checkPermissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            checkPermissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        for (String checkPermission : checkPermissionList) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                    checkPermission) != PackageManager.PERMISSION_GRANTED) {
                applyPermissionList.add(checkPermission);
            }
        }
        if (!applyPermissionList.isEmpty()) {
            if (notice) {
                String[] tmpList = new String[applyPermissionList.size()];
                applyPermissionList.toArray(tmpList);
                fragment.requestPermissions(tmpList, REQUEST_LOCATION_PERMISSION);
            }
            return false;
        }
        return true;
    }

    public static boolean checkBlePermission(@NonNull Fragment fragment) {
        return BLERequest.checkBlePermission(fragment, true);
    }

    /**
     * Matches the permission set checked for this Android version: the location alert up to
     * Android 11, the Bluetooth alert after that.
     */
    public static void showLackPermission(Context context) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R){
            ToastUtil.info(context, context.getString(R.string.common_permission_location_alert)).show();

        }
        else{
            ToastUtil.info(context, context.getString(R.string.common_permission_ble_alert)).show();

        }
    }
}
