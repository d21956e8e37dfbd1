// Stand-in for the JieLi Bluetooth SDK's event listener (vendor AAR, not available here).
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import java.util.List;
import java.util.UUID;

/**
 * Events from the Bluetooth manager about the adapter, scans, links, transport data and device
 * commands; the stub manager in this program calls only onAdapterStatus, onDiscoveryStatus (always
 * with isBle true), onDiscovery, onConnection and onDeviceCommand.
 */
public interface IBluetoothCallback {
    void onAdapterStatus(boolean isOn, boolean hasBle);

    void onDiscoveryStatus(boolean isBle, boolean isStart);

    void onDiscovery(BluetoothDevice device);

    void onBleConnection(BluetoothDevice device, int status);

    /** status 0 or 4: connected, 1: failed, 2: disconnected, 3: connecting. */
    void onConnection(BluetoothDevice device, int status);

    void onBondStatus(BluetoothDevice device, int status);

    void onBtDeviceConnectStatus(BluetoothDevice device, int status);

    void onA2dpStatus(BluetoothDevice device, int status);

    void onHfpStatus(BluetoothDevice device, int status);

    void onSppStatus(BluetoothDevice device, int status);

    void onSppDataNotification(BluetoothDevice device, byte[] data);

    void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> services);

    void onBleNotificationStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean enabled);

    void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data);

    void onBleDataBlockChanged(BluetoothDevice device, int block, int status);

    void onBleWriteStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data, int status);

    void onDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids);

    void onDeviceCommand(BluetoothDevice device, CommandBase command);

    void onDeviceData(BluetoothDevice device, byte[] data);

    void onDeviceVoiceData(BluetoothDevice device, byte[] data);

    void onDeviceVadEnd(BluetoothDevice device);

    void onError(BaseError error);
}
