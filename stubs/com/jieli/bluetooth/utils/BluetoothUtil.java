// Stand-in for the JieLi Bluetooth SDK's helpers (vendor AAR, not available here).
package com.jieli.bluetooth.utils;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.impl.JL_BluetoothManager;

public class BluetoothUtil {
    /** Whether the device is the one the manager is connected to. */
    public static boolean isBTConnected(BluetoothDevice device) {
        return device != null && JL_BluetoothManager.isConnectedDevice(device);
    }
}
