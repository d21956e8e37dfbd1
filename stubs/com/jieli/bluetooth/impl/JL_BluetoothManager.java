// Stand-in for the JieLi Bluetooth SDK's manager (vendor AAR, not available here). There is no JieLi device
// here: a scan finds nothing and a connection fails, unless a test adds a device with addDevice; that
// device then answers the app's custom commands through its Peer and may send its own with sendFromDevice.
// Events reach the listeners on the main thread.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JL_BluetoothManager {

    /** A device stand-in: answers the app's custom command bytes; null means no answer (a timeout). */
    public interface Peer {
        byte[] onCustomCommand(byte[] data);
    }

    public static final int CONNECTION_OK = 0;
    public static final int CONNECTION_FAILED = 1;
    public static final int CONNECTION_DISCONNECT = 2;

    private static JL_BluetoothManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IBluetoothCallback> listeners = new CopyOnWriteArrayList<>();
    private final Map<BluetoothDevice, Peer> devices = new LinkedHashMap<>();
    private final Runnable endScan = () -> discoveryStatus(false);
    private BluetoothOption option = new BluetoothOption();
    private BluetoothDevice connectedDevice;

    private JL_BluetoothManager() {
    }

    public static synchronized JL_BluetoothManager getInstance(Context context) {
        if (instance == null) instance = new JL_BluetoothManager();
        return instance;
    }

    public static synchronized boolean isConnectedDevice(BluetoothDevice device) {
        return instance != null && device.equals(instance.connectedDevice);
    }

    /** For tests: a device in range that scans find and connections reach. */
    public synchronized void addDevice(BluetoothDevice device, Peer peer) {
        devices.put(device, peer);
    }

    /** For tests: the connected device sends the app a custom command. */
    public void sendFromDevice(byte[] data) {
        BluetoothDevice device = connectedDevice;
        if (device == null) return;
        CustomCmd command = new CustomCmd(new CustomParam(data));
        handler.post(() -> {
            for (IBluetoothCallback l : listeners) l.onDeviceCommand(device, command);
        });
    }

    public void configure(BluetoothOption option) {
        this.option = option;
    }

    public void addEventListener(IBluetoothCallback listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeEventListener(IBluetoothCallback listener) {
        listeners.remove(listener);
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public void openOrCloseBluetooth(boolean open) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null) return;
        boolean done = open ? adapter.enable() : adapter.disable();
        if (done) handler.post(() -> {
            for (IBluetoothCallback l : listeners) l.onAdapterStatus(open, true);
        });
    }

    private void discoveryStatus(boolean start) {
        for (IBluetoothCallback l : listeners) l.onDiscoveryStatus(true, start);
    }

    /** Reports the devices in range, then the end of the scan after timeout ms. */
    public void scan(int timeout) {
        List<BluetoothDevice> found;
        synchronized (this) {
            found = new ArrayList<>(devices.keySet());
        }
        handler.removeCallbacks(endScan);
        handler.post(() -> {
            discoveryStatus(true);
            for (BluetoothDevice device : found) {
                for (IBluetoothCallback l : listeners) l.onDiscovery(device);
            }
        });
        handler.postDelayed(endScan, timeout);
    }

    public void stopScan() {
        handler.removeCallbacks(endScan);
        handler.post(endScan);
    }

    public void connect(BluetoothDevice device) {
        boolean inRange;
        synchronized (this) {
            inRange = devices.containsKey(device);
        }
        if (inRange) {
            connectedDevice = device;
            DeviceAddrManager.getInstance().saveDeviceAddr(device.getAddress());
        }
        int status = inRange ? CONNECTION_OK : CONNECTION_FAILED;
        handler.post(() -> {
            for (IBluetoothCallback l : listeners) l.onConnection(device, status);
        });
    }

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public void clearHistoryDeviceRecord() {
        DeviceAddrManager.getInstance().clearHistoryDeviceList();
    }

    /** Sends a command to the connected device; its answer or the error comes back on the main thread. */
    public void sendCommandAsync(CommandBase command, int timeout, CommandCallback callback) {
        BluetoothDevice device = connectedDevice;
        Peer peer;
        synchronized (this) {
            peer = device == null ? null : devices.get(device);
        }
        if (peer == null || !(command instanceof CustomCmd)) {
            handler.post(() -> {
                if (callback != null) callback.onErrCode(new BaseError(BaseError.ERROR_NOT_CONNECTED, "device not connected"));
            });
            return;
        }
        byte[] answer = peer.onCustomCommand(((CustomCmd) command).getParam().getParamData());
        handler.postDelayed(() -> {
            if (callback == null) return;
            if (answer == null) {
                callback.onErrCode(new BaseError(BaseError.ERROR_TIMEOUT, "command timeout"));
            } else {
                callback.onCommandResponse(new CustomCmd(new CustomParam(answer)));
            }
        }, answer == null ? timeout : 0);
    }
}
