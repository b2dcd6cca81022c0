/*
 * Runs a BLE scan through the Nordic scanner compat library and keeps the adapter's list at one
 * DeviceItem per device. The public startScan(int) calls the private startScan, which builds
 * settings and filters from the override hooks, starts the scanner, sets isScanning and calls
 * onStartScan; a timeout posted on mHandler later calls stopScan. Each all-matches result goes
 * through handleScanResult, which filters, finds or creates the item and adds to its RSSI totals.
 * While the sort window is open the list is then re-sorted by average RSSI, and a list refresh is
 * posted so that many results share one redraw.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.provision;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * 基于库 QuickAdapter，提供一个搜索BleDevice 的逻辑.
 * 这里对真实的扫描逻辑做了一下处理，提供接口宿主不用管扫描.
 */
public abstract class EasyLeScannerAdapter extends BaseQuickAdapter<EasyLeScannerAdapter.DeviceItem, BaseViewHolder> {
    /**
     * Handler() binds to the Looper of the thread that builds the adapter, so the timeout and
     * refresh runnables run on that thread.
     */
    private Handler mHandler = new Handler();
    // 扫描排序的停止时间. 如果设置为 0, 不排序. 如果设置为到期时间. 则扫描到期后停止排序, 最后一次排序后不再排序.
    // -1 则不进行停止，一直进行排序.
    private long sortStopTimestamp = 0;
    /**
     * This is the toggle state for setStartBtn; it also stops a second scanner start and makes
     * stopScan do nothing when idle.
     */
    private boolean isScanning = false;
    /**
     * Delay in milliseconds before one notifyDataSetChanged covers every result since the first;
     * e.g. 30 results within 200 ms give one refresh.
     */
    private int notifyChangedInterval = 200;
    /**
     * True while a refresh is posted, so further results add no second post until
     * notifyChangeCallback runs.
     */
    private boolean pendingNotifyChanged = false;
    private long clickDebounceTimestamp = 0;

    public EasyLeScannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Turns the view into a start/stop toggle; only accepted clicks move the timestamp, so clicks
     * at 1000, 1150 and 1250 ms are accepted, dropped and accepted.
     */
    public void setStartBtn(View startBtn, int scanTime) {
        if (startBtn != null) {
            startBtn.setOnClickListener(v -> {
                long start = System.currentTimeMillis();
                if (start - clickDebounceTimestamp < 200)
                    return;
                clickDebounceTimestamp = start;

                if (isScanning) {
                    stopScan();
                } else {
                    startScan(scanTime);
                }
            });
        }
    }

    /**
     * @param scanTime 扫描时长，不大于 0 时使用 5000 毫秒
     */
    public void startScan(int scanTime) {
        if (scanTime <= 0) {
            scanTime = 5000;
        }
        // If a scan is already running, the private startScan returns at once but another timeout
        // is still posted; the first one to fire stops the scan and removes the rest.
        startScan();
        mHandler.postDelayed(timeoutCallback, scanTime);
    }

    public void stopScan() {
        if (!isScanning) {
            return;
        }
        isScanning = false;
        // The same callback object that started the scan must be passed here for the scanner to
        // stop it.
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallbacks);
        // 移除定时器.
        mHandler.removeCallbacks(timeoutCallback);
        // 通知宿主. 停止扫描了
        onStopScan();
    }

    /**
     * Dropping the items also drops their RSSI totals, so a device seen again starts a fresh
     * average.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 排序，可以在扫描之前、之后、扫描中都是有效的.
     *
     * @param time 排序的时长。负数为不限时间，0 表示立即排序一次
     */
    public void sortByRssi(int time) {
        // time 3000 opens a window until now+3000 ms, and the sorting happens in onScanResult as
        // results arrive; time 0 sorts once here and leaves the window as it was.
        if (time < 0) {
            sortStopTimestamp = -1;
            return;
        } else if (time > 0) {
            sortStopTimestamp = System.currentTimeMillis() + time;
            return;
        }
        sortData();
        notifyDataSetChanged();

    }

    /**
     * Compares by reference, so only the exact instance held in the list matches; any other object
     * gives -1.
     */
    public int findItem(DeviceItem item) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private ScanCallback scanCallbacks = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            // First-match and match-lost callbacks are ignored; only all-matches results update
            // the list.
            if (callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES) {
                boolean needSort = false;
                // 永远不会停止排序，或者排序时间没到期
                if (sortStopTimestamp == -1 || System.currentTimeMillis() < sortStopTimestamp) {
                    needSort = true;
                }
                // The result is merged before sorting, so a newly added device is sorted into
                // place in the same pass.
                handleScanResult(result);
                if (needSort) {
                    sortData();
                }
                // 延迟合并刷新列表
                if (!pendingNotifyChanged) {
                    pendingNotifyChanged = true;
                    mHandler.postDelayed(notifyChangeCallback, notifyChangedInterval);
                }

            }
        }

        // The default settings use a report delay of 0, so results arrive one at a time through
        // onScanResult; batches are not processed.
        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan clears the flag, removes the pending timeout and notifies the host
            // through onStopScan.
            isScanning = false;
            mHandler.removeCallbacks(timeoutCallback);
            onStopScan();
        }
    };

    private Runnable timeoutCallback = this::stopScan;
    /**
     * The flag is cleared before the refresh, so the next result after it posts a new one.
     */
    private Runnable notifyChangeCallback = () -> {
        pendingNotifyChanged = false;
        notifyDataSetChanged();
    };

    /**
     * One per BluetoothDevice in the list. rssi is the latest reading; rssiSum and rssiCnt add up
     * every matched result; rssiAvg is their integer quotient.
     */
    public static class DeviceItem {
        public BluetoothDevice device;
        public ScanResult scanResult;

        public String name;
        public int rssi;
        public int rssiSum;
        public int rssiCnt;
        public int rssiAvg;
    }

    /**
     * 获取Item。通过扫描的 result 构造对象
     */
    protected DeviceItem onCreateDeviceItem(ScanResult re) {
        return new DeviceItem();
    }

    /**
     * 更新Item. 根据新的 result 更新该 item.
     * 注意如果数据是需要经过累计计算, 比如平均值, 则数据计算好后更新到这里
     */
    protected void onUpdateDeviceItem(DeviceItem item, ScanResult re) {

    }

    /**
     * 通知宿主开始扫描了.
     */
    protected abstract void onStartScan();

    /**
     * 通知宿主已停止扫描了
     */
    protected abstract void onStopScan();

    /**
     * 设置扫描选项
     */
    protected void onSetupScanSettings(ScanSettings.Builder builder) {
        // Low-latency mode with a report delay of 0 gives a callback for each result, and with
        // hardware filtering off the library, not the controller, applies the filters.
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0L)
                .setUseHardwareFilteringIfSupported(false);
    }

    /**
     * 扫描硬件过滤器，这里不进行任何的过滤
     */
    protected void onSetupScanFilters(List<ScanFilter> list) {

    }

    /**
     * 回调一次处理一下结果
     *
     * @return true 匹配许的结果进行统计. false 不进行统计
     */
    protected boolean onMatch(ScanResult re) {
        return true;
    }

    /**
     * 由上到下. 降序
     */
    private void sortData() {
        // Sorts from strongest to weakest, e.g. -45 before -70; it does not notify, so callers
        // must redraw. Collections.sort is stable, so equal averages keep their order.
        Collections.sort(mData, (o1, o2) -> o2.rssiAvg - o1.rssiAvg);
    }

    /**
     * 真实的扫描行为
     */
    private void startScan() {
        if (isScanning) {
            return;
        }
        ScanSettings.Builder sBuilder = new ScanSettings.Builder();
        onSetupScanSettings(sBuilder);

        List<ScanFilter> filters = new ArrayList<>();
        onSetupScanFilters(filters);
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        scanner.startScan(filters, sBuilder.build(), scanCallbacks);
        // The flag is set only after the scanner call has returned without an exception.
        isScanning = true;
        // 通知宿主已开始扫描了.
        onStartScan();
    }

    /**
     * Example: readings -60, -70 and -65 give sum -195, count 3 and average -65; integer division
     * truncates toward zero, so -60 and -61 average to -60.
     */
    private void handleScanResult(ScanResult re) {
        if (re == null) {
            return;
        }
        // 宿主可能会根据 UUID 进行过滤。
        if (!onMatch(re)) {
            return;
        }
        BluetoothDevice device = re.getDevice();
        DeviceItem item = null;
        // Linear search using BluetoothDevice.equals, so repeated advertisements from one device
        // update one item.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).device.equals(device)) {
                item = mData.get(i);
                break;
            }
        }

        try {
            if (item == null) {
                item = onCreateDeviceItem(re);
                // 设备对象
                item.device = re.getDevice();
                mData.add(item);
            }
            item.scanResult = re;
            item.rssi = re.getRssi();

            item.rssiSum += item.rssi;
            item.rssiCnt++;
            item.rssiAvg = item.rssiSum / item.rssiCnt;

            ScanRecord record = re.getScanRecord();
            // A later advertisement without a name keeps the last known name; "N/A" is used only
            // while the device has never given one.
            if (record != null && record.getDeviceName() != null) {
                item.name = record.getDeviceName();
            } else if (item.name == null) {
                item.name = "N/A";
            }

            onUpdateDeviceItem(item, re);
        } catch (Exception e) { // 捕获异常打印. 避免中断下一行代码执行
            e.printStackTrace();
        }

    }
}
