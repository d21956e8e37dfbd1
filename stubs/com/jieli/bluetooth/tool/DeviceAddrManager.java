// Stand-in for the JieLi Bluetooth SDK's record of known device addresses (vendor AAR, not available here).
package com.jieli.bluetooth.tool;

import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceAddrManager {

    private static final DeviceAddrManager INSTANCE = new DeviceAddrManager();

    private final Set<String> history = new LinkedHashSet<>();
    private String cachedAddress;

    public static DeviceAddrManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveDeviceAddr(String address) {
        history.add(address);
        cachedAddress = address;
    }

    public synchronized void clearHistoryDeviceList() {
        history.clear();
    }

    public synchronized void removeCacheBluetoothDeviceAddr() {
        cachedAddress = null;
    }
}
