/*
 * Runs two link-watching tasks against a GBRemoteDevice whose GATT connection is faked by
 * Robolectric's shadow. Before each test, the device is wired in as the GATT callback and marked
 * connected. run starts a task, fires the given trigger, and waits up to five seconds for the
 * task's finished event. It then returns the task's code, which is 0 on success and -1 on failure
 * in these tests.
 */
package com.ralmetro.ble.libble.v2.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import com.ralmetro.ble.libble.v2.gb.GBRemoteDevice;
import com.ralmetro.ble.libcomx.task.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceTasksTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    /**
     * The device object is also the GATT callback, so calling its callback methods acts like a
     * report from the stack.
     */
    private GBRemoteDevice device;
    private BluetoothGatt gatt;

    @Before
    public void connect() {
        device = new GBRemoteDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        // connectGatt registers device as the callback of the returned gatt.
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
                .connectGatt(RuntimeEnvironment.getApplication(), false, device);
        // The shadow reports the connection back through device, so every test starts connected.
        shadowOf(gatt).notifyConnection(ADDRESS);
    }

    // starts the task and returns its code once it has finished
    private static int run(Task task, Runnable afterStart) throws InterruptedException {
        // The latch lets the test thread wait for a finish that may come from another thread, or
        // before afterStart has even returned.
        CountDownLatch finished = new CountDownLatch(1);
        // The listener is registered before start so that a task which finishes at once is not
        // missed.
        task.evtFinished().register((sender, id, t) -> finished.countDown());
        // afterStart runs only after start, so its event reaches a running task.
        task.start(null, null);
        afterStart.run();
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        return task.getCode();
    }

    @Test
    public void keepConnectedSucceedsWhileTheDeviceStaysConnected() throws InterruptedException {
        // Nothing happens within the 100 ms timeout, and the task ends with code 0, so for this
        // task running out its time counts as success.
        assertEquals(0, run(new KeepConnectedTask().setDevice(device).setTimeout(100), () -> {
        }));
    }

    @Test
    public void keepConnectedFailsOnALinkLoss() throws InterruptedException {
        KeepConnectedTask task = new KeepConnectedTask().setDevice(device).setTimeout(30000);
        // a link loss reaches the callback with a failure status, and its error ends the task at once
        assertEquals(-1, run(task, () -> device.onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED)));
        // The status 8 passed above is expected to appear in the error message.
        assertTrue(task.getError().getMessage().contains("GATT status 8"));
    }

    @Test
    public void waitDisconnectionSucceedsOnADisconnect() throws InterruptedException {
        // No timeout is set here; the task has to end through the disconnection reported by the
        // shadow.
        assertEquals(0, run(new WaitDisconnectionTask().setDevice(device),
                () -> shadowOf(gatt).notifyDisconnection(ADDRESS)));
    }
}
