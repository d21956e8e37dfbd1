/*
 * Adapts the JL_BluetoothManager singleton to the operations inherited from AbstractBluetooth.
 * Each operation fetches the manager for the given context and forwards the request to it. Library
 * events arrive through the bluetoothCallback listener, which init registers, and are turned into
 * the inherited handle calls; for example, a connection status of 0 or 4 becomes handleConnected.
 * Outgoing messages are encoded as UTF-8 inside a custom command, and a reply with status 3
 * triggers a delayed resend. No events reach this object until init has added the listener.
 */
package app.bluetooth

import ai.ling.bluetooth.AbstractBluetooth
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Handler
import android.os.ParcelUuid
import android.util.Log
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.CustomCmd
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback
import com.jieli.bluetooth.tool.DeviceAddrManager
import com.jieli.bluetooth.utils.BluetoothUtil
import com.jieli.bluetooth.utils.CommandBuilder
import com.jieli.bluetooth.utils.JL_Log
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.UUID

class LingBluetooth: AbstractBluetooth() {

    private val tag = "LingBluetooth";
    /**
     * Passed unchanged to scan() on every startScan call; callers cannot choose a different value.
     */
    private val scanTimeout: Int = 20000;
    /**
     * Written by connect() before the link exists, and again when onConnection reports status 0 or
     * 4; a disconnect does not clear it.
     */
    private var device: BluetoothDevice? = null;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so delayed resends
     * run on that thread, and construction needs a thread that has a Looper.
     */
    private val handler = Handler()


    override fun stopScan(context: Context) {
        Log.d(tag, "stopScan()");
        JL_BluetoothManager.getInstance(context).stopScan()
    }

    /**
     * Calls release() first, then clears the stored records. Any exception ends the sequence
     * silently, so the steps after the failing one are skipped and the caller is not told.
     */
    override fun reset(context: Context) {
        try {
            release()
            clearHistory(context)
            DeviceAddrManager.getInstance().clearHistoryDeviceList()
            DeviceAddrManager.getInstance().removeCacheBluetoothDeviceAddr()
        } catch (e: Exception) {
        }
    }

    override fun enableBluetooth(context: Context) {
        // Passing true asks the manager to turn the adapter on rather than off.
        JL_BluetoothManager.getInstance(context).openOrCloseBluetooth(true);
    }

    override fun connect(context: Context, bluetoothDevice: BluetoothDevice) {
        Log.d(tag, "connect(), ${bluetoothDevice.name}");
        // Stored before the connection attempt completes, so it names the requested device even if
        // the attempt fails.
        device = bluetoothDevice
        JL_BluetoothManager.getInstance(context).connect(bluetoothDevice)
    }

    override fun sendMessageAsync(context: Context, message: String, timeout: Int, messageCallback: MessageCallback) {
        Log.d(tag, "sendMessageAsync(), $message");
        val data = message.toByteArray(Charset.forName("UTF-8"));
        // The UTF-8 bytes become the payload of a custom command, and that same command object is
        // what gets resent on retry.
        val command = CommandBuilder.buildCustomCmd(data);
        JL_BluetoothManager.getInstance(context).sendCommandAsync(command, timeout, object: CommandCallback {
            // The counter lives in this callback object, and each retry passes the same object
            // back, so the count persists across resends of one message but is never shared
            // between messages. Trace: status 3 responses raise it 0→1→2→3; the fourth status 3
            // response sees 3 and reports onError(3, ...), so a message is sent at most four
            // times.
            private var retryCount = 0;

            override fun onCommandResponse(cmd: CommandBase) {
                // status 3: resend the command after 500 ms, at most 3 times
                if (cmd.status == 3 && retryCount < 3) {
                    // Passing `this` makes the resent command report back to this same callback,
                    // keeping retryCount.
                    handler.postDelayed({ retry(context, command, timeout, this) }, 500);
                    return;
                }
                // Once retryCount reaches 3, a status-3 response is reported as an error with its
                // status as the code.
                if (cmd.status == 3) {
                    messageCallback.onError(cmd.status, "command status ${cmd.status}");
                    return;
                }
                // The cast expects a CustomCmd, and its reply bytes are decoded as UTF-8 and
                // reported with code 0.
                val data = (cmd as CustomCmd).param.paramData
                messageCallback.onResult(0, String(data));
            }

            override fun onErrCode(error: BaseError) {
                // Errors from the library are passed straight through without any retry; only
                // status 3 responses are retried.
                messageCallback.onError(error.code, error.toString());
            }

            // The counter is raised before the resend, so the check in onCommandResponse sees the
            // updated count when the next response arrives.
            private fun retry(context: Context, cmd: CommandBase?, timeout: Int, callback: CommandCallback?) {
                retryCount++;
                JL_BluetoothManager.getInstance(context).sendCommandAsync(cmd, timeout, callback);
            }
        })
    }

    override fun isBluetoothEnabled(context: Context): Boolean {
        Log.d(tag, "isBluetoothEnabled()");
        return JL_BluetoothManager.getInstance(context).isBluetoothEnabled
    }

    override fun isDeviceConnected(bluetoothDevice: BluetoothDevice): Boolean {
        // Asks the system about this particular device, independently of the manager's
        // connectedDevice that isConnected relies on.
        return BluetoothUtil.isBTConnected(bluetoothDevice);
    }

    override fun getConnectedDevice(context: Context): BluetoothDevice? {
        Log.d(tag, "getConnectDevice()");
        // Returns whatever the manager currently reports, which is null when no device is
        // connected.
        return JL_BluetoothManager.getInstance(context).connectedDevice;
    }

    override fun init(context: Context, scanFilterData: String) {
        val config = BluetoothOption();
        config.priority = 0;
        // Lets the library reconnect on its own, which can produce further onConnection events
        // without a new call to connect().
        config.setReconnect(true);
        //配置ble连接模式下扫描时间间隔
        config.bleIntervalMs = 500;
        config.timeoutMs = 3000;
        config.mtu = 512;
        config.enterLowPowerMode = true;
        // A null, empty or whitespace-only filter leaves the option's filter at its default.
        if (!scanFilterData.isNullOrBlank()) {
            config.setScanFilterData(String(scanFilterData.toByteArray()));
        }
        JL_Log.setLog(true);
        JL_BluetoothManager.getInstance(context).configure(config);
        // Removing the listener before adding it means a second call to init does not register it
        // twice, which would deliver every event twice.
        JL_BluetoothManager.getInstance(context).removeEventListener(bluetoothCallback);
        JL_BluetoothManager.getInstance(context).addEventListener(bluetoothCallback);
        // Drops the manager's device history on every init, the same step that clearHistory and
        // startScan also perform.
        JL_BluetoothManager.getInstance(context).clearHistoryDeviceRecord();
    }

    override fun isConnected(context: Context): Boolean {
        Log.d(tag, "isConnected()");
        // True whenever the manager reports any connected device, whichever device that is.
        return JL_BluetoothManager.getInstance(context).connectedDevice != null;
    }

    /**
     * Clears both the manager's history records and the address manager's device list and cached
     * address; reset also calls the last two directly after this.
     */
    override fun clearHistory(context: Context) {
        JL_BluetoothManager.getInstance(context).clearHistoryDeviceRecord();
        DeviceAddrManager.getInstance().clearHistoryDeviceList()
        DeviceAddrManager.getInstance().removeCacheBluetoothDeviceAddr()
    }

    override fun startScan(context: Context) {
        Log.d(tag, "startScan()");
        // Clears history before each scan, so previously recorded devices do not carry into the
        // new scan.
        JL_BluetoothManager.getInstance(context).clearHistoryDeviceRecord();
        JL_BluetoothManager.getInstance(context).scan(scanTimeout);
    }

    /**
     * Created during construction, so it already exists when init removes and re-adds it; the same
     * instance is used each time.
     */
    private val bluetoothCallback = object : IBluetoothCallback {
        override fun onDiscovery(bluetoothDevice: BluetoothDevice) {
            Log.d(tag, "onDiscovery: ${bluetoothDevice.name}, address:${bluetoothDevice.address}");
            handleDiscovery(bluetoothDevice);
        }

        // Whether the scan is BLE is only logged; only the start or stop flag is forwarded.
        override fun onDiscoveryStatus(isBle: Boolean, isStart: Boolean) {
            Log.d(tag, "onDiscoveryStatus: isBle:$isBle, isStart:$isStart");
            handleDiscoveryStatus(isStart);
        }

        override fun onBleConnection(bluetoothDevice: BluetoothDevice, status: Int) {
            Log.d(tag, "onBleConnection: $status, bluetoothDevice: $bluetoothDevice")
        }

        // Statuses other than 0, 2 and 4 are logged and otherwise ignored.
        override fun onConnection(bluetoothDevice: BluetoothDevice, status: Int) {
            Log.d(tag, "onConnection: $status");
            // 0 and 4 count as connected, 2 as disconnected
            when (status) {
                0, 4 -> {
                    // The device is recorded before the handler runs, so code reached from
                    // handleConnected already sees the new value.
                    device = bluetoothDevice;
                    handleConnected(bluetoothDevice);
                }
                2 -> {
                    handleDisconnected(bluetoothDevice);
                }
            }
        }

        // The A2DP, HFP, raw data, voice, VAD end, SPP status and BLE data and write events have
        // empty bodies, so they never reach the inherited handlers.
        override fun onA2dpStatus(bluetoothDevice: BluetoothDevice, status: Int) {
        }

        override fun onBleNotificationStatus(bluetoothDevice: BluetoothDevice, serviceUuid: UUID, characteristicUuid: UUID, enabled: Boolean) {
            Log.d(tag, "onBleNotificationStatus: enabled: $enabled, bluetoothDevice: $bluetoothDevice")
        }

        override fun onHfpStatus(bluetoothDevice: BluetoothDevice, status: Int) {

        }

        override fun onDeviceData(bluetoothDevice: BluetoothDevice, bytes: ByteArray) {

        }

        // Decodes the command payload as UTF-8 text, parses it as a JSON object and passes on the
        // re-serialized form, so spacing is normalized; for example, { "a" : 1 } is forwarded as
        // {"a":1}.
        override fun onDeviceCommand(bluetoothDevice: BluetoothDevice, command: CommandBase) {
            try {
                val data = (command as CustomCmd).getParam().getParamData()
                val receiveData = String(data, Charset.forName("UTF-8"))
                Log.d(tag, "onDeviceCommand receiveData:" + receiveData)
                val jsonStr = JSONObject(receiveData).toString()
                handleDeviceMessage(bluetoothDevice, jsonStr)
            } catch (e: Throwable) {
                Log.d(tag, "onDeviceCommand receiveData parse error.")
                e.printStackTrace()
            }
        }

        override fun onDeviceVoiceData(bluetoothDevice: BluetoothDevice, bytes: ByteArray) {

        }

        override fun onDeviceVadEnd(bluetoothDevice: BluetoothDevice) {

        }

        override fun onBondStatus(bluetoothDevice: BluetoothDevice, status: Int) {
            // Every status is forwarded, including unknown ones, before the when below picks a log
            // label; the labels affect only the log text.
            handleBondStatus(bluetoothDevice, status);
            when (status) {
                0 -> {
                    Log.d(tag, "onBondStatus: ${bluetoothDevice.name}, $status, CONNECTION_OK");
                }
                2 -> {
                    Log.d(tag, "onBondStatus: ${bluetoothDevice.name}, $status, CONNECTION_DISCONNECT");
                }
                4 -> {
                    Log.d(tag, "onBondStatus: ${bluetoothDevice.name}, $status, CONNECTION_CONNECTED");
                }
                1 -> {
                    Log.d(tag, "onBondStatus: ${bluetoothDevice.name}, $status, CONNECTION_FAILED");
                }
                3 -> {
                    Log.d(tag, "onBondStatus: ${bluetoothDevice.name}, $status, CONNECTION_CONNECTING");
                }
                else -> {
                    Log.d(tag, "onBondStatus: ${bluetoothDevice.name}, $status, OTHER");
                }
            }
        }

        override fun onAdapterStatus(isOn: Boolean, hasBle: Boolean) {
            // hasBle is only logged; the handling depends on isOn alone.
            Log.d(tag, "onAdapterStatus: isOn:$isOn, hasBle:$hasBle");
            if (isOn) {
                handleAdapterOn();
            } else {
                handleAdapterOff();
            }
        }

        // The UUID discovery, classic connect status, SPP data, service discovery and data-block
        // events are only logged.
        override fun onDeviceUuidsDiscovery(
            bluetoothDevice: BluetoothDevice,
            parcelUuids: Array<out ParcelUuid>
        ) {
            Log.d(tag, "onDeviceUuidsDiscovery(), bluetoothDevice: $bluetoothDevice")
        }

        override fun onBtDeviceConnectStatus(bluetoothDevice: BluetoothDevice, status: Int) {
            Log.d(tag, "onBtDeviceConnectStatus: bluetoothDevice: $bluetoothDevice, status:$status")
        }

        override fun onSppStatus(bluetoothDevice: BluetoothDevice, status: Int) {
        }

        override fun onSppDataNotification(bluetoothDevice: BluetoothDevice, bytes: ByteArray) {
            Log.d(tag, "onSppDataNotification(), bluetoothDevice: $bluetoothDevice")
        }

        override fun onBleDataNotification(
            bluetoothDevice: BluetoothDevice,
            serviceUuid: UUID,
            characteristicUuid: UUID,
            bytes: ByteArray
        ) {

        }

        override fun onBleWriteStatus(
            bluetoothDevice: BluetoothDevice,
            serviceUUID: UUID,
            characteristicUUID: UUID,
            data: ByteArray,
            status: Int
        ) {
        }

        override fun onBleServiceDiscovery(
            bluetoothDevice: BluetoothDevice,
            status: Int,
            gattList: MutableList<BluetoothGattService>
        ) {
            Log.d(tag, "onBleServiceDiscovery(), bluetoothDevice: $bluetoothDevice")
        }
        override fun onBleDataBlockChanged(bluetoothDevice: BluetoothDevice, block: Int, status: Int) {
            Log.d(tag, "onBleDataBlockChanged: block: $block, status: $status")
        }
        override fun onError(baseError: BaseError) {
            Log.e(tag, "错误事件回调:$baseError")
            // Forwards the library's error code together with the error's text form to the
            // inherited error handler.
            handleError(baseError.code, baseError.toString());
        }
    }
}
