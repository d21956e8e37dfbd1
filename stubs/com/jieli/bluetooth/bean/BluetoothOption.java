// Stand-in for the JieLi Bluetooth SDK's connection options (vendor AAR, not available here).
package com.jieli.bluetooth.bean;

public class BluetoothOption {
    public int priority;
    public int bleIntervalMs;
    public int timeoutMs;
    public int mtu;
    public boolean enterLowPowerMode;
    private boolean reconnect;
    private String scanFilterData;

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    public void setScanFilterData(String scanFilterData) {
        this.scanFilterData = scanFilterData;
    }
}
