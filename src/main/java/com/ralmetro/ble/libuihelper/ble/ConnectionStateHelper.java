/*
 * Keeps a status TextView and a connect button in step with the GATT connection state of one
 * chosen BLE device. setTargetDevice subscribes this helper to the device's state-changed event
 * and shows the current state at once. onEvent then passes each state change of that device to
 * updateConnectionState. That method sets the label text and, depending on the flags, enables or
 * relabels the button. Views should be set before the target so that the first update reaches
 * them.
 */
package com.ralmetro.ble.libuihelper.ble;

import android.view.View;
import android.widget.TextView;

import com.ralmetro.ble.libble.center.BleItem;
import com.ralmetro.ble.libcomx.event.IEventListener;
import com.ralmetro.ble.libuihelper.R;
import com.ralmetro.ble.libuihelper.thread.UiExecutor;

public class ConnectionStateHelper implements IEventListener<Integer> {
    private BleItem targetDevice;
    private TextView stateTv;
    private View connectBtn;

    private boolean useDisable = false;
    private boolean toggleBtnText = true;

    public void setTargetDevice(BleItem targetDevice){
        BleItem prvDevice = this.targetDevice;
        // Detaches this listener from the previous device's state event, so the old device stops
        // updating the views.
        if(prvDevice!=null){
            prvDevice.getGatt().evtStateChanged().clear(this);
        }

        if(targetDevice!=null){
            this.targetDevice = targetDevice;
            // Events are delivered through UiExecutor's default executor, and the current state is
            // applied right away so the views match before any change event arrives.
            targetDevice.getGatt().evtStateChanged().subEvent(this).setExecutor(UiExecutor.getDefault()).register2(this);
            updateConnectionState(targetDevice.getGatt().getState());
        }
    }

    public BleItem getTargetDevice() {
        return  targetDevice;
    }

    public void setStateTv(TextView stateTv) {
        this.stateTv = stateTv;
    }

    public void setConnectBtn(View connectBtn){
        setConnectBtn(connectBtn,true,true);
    }

    /**
     * toggleBtnText swaps the label between connect and disconnect, and only when the view is a
     * TextView; useDisable disables the button while connecting. The one-argument form turns both
     * on.
     */
    public void setConnectBtn(View connectBtn,boolean toggleBtnText,boolean useDisable){
        this.connectBtn = connectBtn;
        this.toggleBtnText = toggleBtnText;
        this.useDisable = useDisable;
    }

    @Override
    public void onEvent(Object src, int evtType, Integer evtData) {
        // 106: connection state changed
        if(evtType == 106
                && targetDevice!=null && src == targetDevice.getGatt()){
            // Events of other types, or from a GATT other than the current target's, are ignored.
            updateConnectionState(evtData);
        }
    }

    // state: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting
    private void updateConnectionState(int state){
        // State values outside 0 to 3 leave the label unchanged.
        if(stateTv!=null) {
            switch (state) {
                case 2:
                    stateTv.setText(R.string.libuihelper_connected);
                    break;
                case 1:
                    stateTv.setText(R.string.libuihelper_connecting);
                    break;
                case 0:
                    stateTv.setText(R.string.libuihelper_disconnected);
                    break;
                case 3:
                    stateTv.setText(R.string.libuihelper_disconnecting);
                    break;
            }
        }

        // Disconnecting (3) leaves the button untouched, and connecting (1) only disables it,
        // keeping whichever label was set last.
        if(connectBtn!=null){
            switch (state) {
                case 2:{
                    if(useDisable) {
                        connectBtn.setEnabled(true);
                    }
                    if(toggleBtnText && connectBtn instanceof TextView) {
                        ((TextView) connectBtn).setText(R.string.libuihelper_disconnect);
                    }
                    break;
                }
                case 1:{
                    if(useDisable) {
                        connectBtn.setEnabled(false);
                    }
                    break;
                }
                case 0: {
                    if(useDisable) {
                        connectBtn.setEnabled(true);
                    }
                    if(toggleBtnText && connectBtn instanceof TextView) {
                        ((TextView) connectBtn).setText(R.string.libuihelper_connect);
                    }
                    break;
                }
            }
        }
    }
}
