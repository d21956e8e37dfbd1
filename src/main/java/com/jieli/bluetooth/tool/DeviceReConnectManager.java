/*
 * Keeps trying to reconnect to a cached Bluetooth device through one shared IBluetoothOperation,
 * driven by Bluetooth callbacks and screen events. A Timer runs ReConnectTask every 16 s. Each run
 * either connects straight away, over GATT when the system already holds the cached BLE link or
 * over SPP when the classic link is up by profile, or starts a 12 s BLE scan whose results come
 * back through onDiscovery. Screen-on with nothing connected opens a fast-connect window capped at
 * 48 s. Screen-off, connection status 0 or a fourth failed retry stops the loop. The volatile
 * isNeedReconnect flag gates every step, and beginTaskTime with leftTimeoutTime carries the
 * remaining window across discovery and retries. The class also holds an OTA reconnect address, a
 * queue of bonded devices tried one at a time, and unpair tracking.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.IScreenEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

public class DeviceReConnectManager {
    private static String TAG = "DeviceReConnectManager";
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile DeviceReConnectManager instance = null;
    private IBluetoothOperation mIBluetoothOperation;
    private ScreenEventManager mScreenEventManager;
    private DeviceAddrManager mDeviceAddrManager;
    private String mReconnectAddress;
    /**
     * Set together with isWaitingForUpdate by setWaitingForUpdate and only read back through its
     * getter.
     */
    private boolean isFirstReConnect;
    /**
     * Device whose unpair was started by tryToUnPairReconnectDevice; cleared once onBondStatus
     * reports BOND_NONE for it.
     */
    private BluetoothDevice mUnPairBtDevice;
    /**
     * Device polled from mTaskQueue in the current bonded-device attempt, or null;
     * checkIsTaskDevice compares against it.
     */
    private BluetoothDevice taskDevice;

    /**
     * Period of ReConnectTask in ms; the first run comes 200 ms after startTimer.
     */
    private static final int TASK_INTERVAL_TIME = 16 * 1000;
    private boolean isWaitingForUpdate;
    private ReConnectTask mReConnectTask;
    private Timer mTimer;
    /**
     * volatile because the Timer thread reads it in ReConnectTask while callbacks and public
     * methods write it.
     */
    private volatile boolean isNeedReconnect;
    /**
     * Holds at most 10 devices; addBoundDeviceTask blocks while it is full.
     */
    private ArrayBlockingQueue<BluetoothDevice> mTaskQueue = new ArrayBlockingQueue<>(10);

    private boolean isEnterUpdateMode = false;
    private int retryCount;
    /**
     * Total fast-connect budget in ms, three timer periods long.
     */
    private static final long FAST_CONNECT_TIMEOUT = 48 * 1000;
    /**
     * Wall-clock ms when the current part of the fast-connect window began; 0 means no window is
     * being timed.
     */
    private long beginTaskTime = 0;
    /**
     * Remaining window in ms, worked out at discovery or at the first failed retry; 0 means not
     * yet worked out.
     */
    private long leftTimeoutTime = 0;

    /**
     * Returns the system-connected BLE device whose address equals the cached one, or null for an
     * empty address, an empty or null list, or no match.
     */
    private BluetoothDevice getCacheBleConnectedBySystem(String cacheBleDeviceAddr) {
        List<BluetoothDevice> deviceList = BluetoothUtil.getSystemConnectedBtDeviceList();
        if (!TextUtils.isEmpty(cacheBleDeviceAddr) && deviceList != null && deviceList.size() > 0) {
            for (BluetoothDevice device : deviceList) {
                if (BluetoothUtil.isBleDevice(device) && cacheBleDeviceAddr.equals(device.getAddress())
                        && BluetoothUtil.isBTConnected(device)) {
                    return device;
                }
            }
            return null;
        } else {
            return null;
        }
    }


    /**
     * The argument is used only when the first instance is built; later calls return the existing
     * instance and ignore it.
     */
    public static DeviceReConnectManager getInstance(IBluetoothOperation iBluetoothOperation) {
        if (instance == null) {
            synchronized (DeviceReConnectManager.class) {
                if (instance == null) {
                    instance = new DeviceReConnectManager(iBluetoothOperation);
                }
            }
        }
        return instance;
    }

    /**
     * True only when a Bluetooth option exists and its priority is 0; a null operation or option
     * gives false.
     */
    private boolean isUseBle() {
        boolean isBleMode = false;
        if (mIBluetoothOperation != null) {
            BluetoothOption bluetoothOption = mIBluetoothOperation.getBluetoothOption();
            // priority 0: BLE
            if (bluetoothOption != null && bluetoothOption.getPriority() == 0) {
                isBleMode = true;
            }
        }
        return isBleMode;
    }

    /**
     * Runs on the Timer thread every TASK_INTERVAL_TIME and picks one connect or scan action per
     * tick.
     */
    private class ReConnectTask extends TimerTask {
        @Override
        public void run() {
            if (mIBluetoothOperation == null) return;
            String cacheBleDeviceAddr = mDeviceAddrManager.getCacheBleDeviceAddr();
            JL_Log.w(TAG, "ReConnectTask -----> cacheBleAddr : " + cacheBleDeviceAddr);
            // Returning here leaves the timer running, so the next tick checks these conditions
            // again.
            if (!isNeedReconnect || TextUtils.isEmpty(cacheBleDeviceAddr) || mIBluetoothOperation.getConnectedDevice() != null) {
                return;
            }
            // A BLE link the system already holds can be taken over by connecting directly, with
            // no scan needed.
            BluetoothDevice cacheBleConnectedBySystem = getCacheBleConnectedBySystem(cacheBleDeviceAddr);
            JL_Log.w(TAG, "ReConnectTask -----> cacheBleConnectedBySystem : " + BluetoothUtil.printBtDeviceInfo(cacheBleConnectedBySystem));
            if (cacheBleConnectedBySystem == null) {
                boolean isUseBle = isUseBle();
                JL_Log.w(TAG, "ReConnectTask -----> isUseBle : " + isUseBle);
                if (isUseBle) {
                    JL_Log.w(TAG, "ReConnectTask ----> start scan ble .....");
                    // The 12 s scan ends before the next 16 s tick; any match arrives in
                    // onDiscovery.
                    mIBluetoothOperation.startBLEScan(12 * 1000L);
                } else {
                    // EDR mode looks up the classic address that DeviceAddrManager pairs with the
                    // cached BLE address.
                    String cacheEdrAddr = mDeviceAddrManager.getDeviceAddr(cacheBleDeviceAddr);
                    if (!TextUtils.isEmpty(cacheEdrAddr)) {
                        BluetoothDevice mCacheEdrDevice = mIBluetoothOperation.getRemoteDevice(cacheEdrAddr);
                        if (mCacheEdrDevice != null) {
                            int isEdrConnected = mIBluetoothOperation.isConnectedByProfile(mCacheEdrDevice);
                            JL_Log.w(TAG, "ReConnectTask ----> isEdrConnected : " + isEdrConnected);
                            // Opens SPP only while the classic profile link is up; otherwise a BLE
                            // scan tries to find the device.
                            if (isEdrConnected == BluetoothProfile.STATE_CONNECTED) {
                                JL_Log.w(TAG, "ReConnectTask---> connectSPPDevice >>>> ");
                                mIBluetoothOperation.connectSPPDevice(mCacheEdrDevice);
                            } else {
                                JL_Log.w(TAG, "ReConnectTask ----> start scan ble 33333.....");
                                mIBluetoothOperation.startBLEScan(12 * 1000L);
                            }
                        } else {
                            JL_Log.w(TAG, "ReConnectTask---> stopReconnectTask >>>> because mCacheEdrDevice is null.");
                            // With no device object to work with, the whole loop ends rather than
                            // retrying every tick.
                            stopReconnectTask();
                        }
                    } else {
                        JL_Log.w(TAG, "ReConnectTask ----> start scan ble 22222.....");
                        mIBluetoothOperation.startBLEScan(12 * 1000L);
                    }
                }
            } else {
                BluetoothDevice mCacheBleDevice = mIBluetoothOperation.getRemoteDevice(cacheBleDeviceAddr);
                if (mCacheBleDevice != null) {
                    JL_Log.w(TAG, "ReConnectTask---> connectBLEDevice >>>> ");
                    mIBluetoothOperation.connectBLEDevice(mCacheBleDevice);
                } else {
                    JL_Log.w(TAG, "ReConnectTask---> stopReconnectTask >>>> because mCacheBleDevice is null.");
                    stopReconnectTask();
                }
            }
        }
    }

    /**
     * Fires when the fast-connect window runs out; stopReconnectTask also resets retryCount and
     * the timing fields.
     */
    private Runnable fastConnectTimeout = new Runnable() {
        @Override
        public void run() {
            JL_Log.i(TAG, "-------------fastConnectTimeout----------");
            stopReconnectTask();
        }
    };

    /**
     * Registers both listeners at once; release and finalize undo these registrations.
     */
    private DeviceReConnectManager(@NonNull IBluetoothOperation iBluetoothOperation) {
        mIBluetoothOperation = iBluetoothOperation;
        mIBluetoothOperation.registerBluetoothCallback(mIBluetoothCallback);
        mDeviceAddrManager = DeviceAddrManager.getInstance();
        mScreenEventManager = ScreenEventManager.getInstance();
        mScreenEventManager.registerScreenEventListener(mScreenEventListener);
    }

    private IScreenEventListener mScreenEventListener = new IScreenEventListener() {
        @Override
        public void onUserPresent() {
            JL_Log.i(TAG, "-onUserPresent-");
        }

        @Override
        public void onScreenOn() {
            JL_Log.i(TAG, "-onScreenOn-");
            // Only starts when nothing is connected and no loop is running, so repeated screen-on
            // events never reset a window already in progress.
            if (mIBluetoothOperation.getConnectedDevice() == null && !isNeedReconnect) {
                JL_Log.i(TAG, "-onScreenOn-   fastConnectTask");
                fastConnectTask();
            }
        }

        @Override
        public void onScreenOff() {
            JL_Log.i(TAG, "-onScreenOff-");
            stopReconnectTask();
        }
    };

    private IBluetoothCallback mIBluetoothCallback = new IBluetoothCallback() {
        @Override
        public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onSppStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onA2dpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onAdapterStatus(boolean bEnabled, boolean bleEnabled) {
            // Adapter off stops only the timer and scans and leaves isNeedReconnect set, so
            // turning the adapter back on resumes the loop.
            if (!bEnabled) {
                stopTimer();
            } else {
                if (isNeedReconnect) {
                    startReconnectTask();
                }
            }
        }

        @Override
        public void onBondStatus(BluetoothDevice device, int bondStatus) {
            if (bondStatus == BluetoothDevice.BOND_NONE) {
                // BOND_NONE for the device being unpaired confirms that the unpair finished.
                if (BluetoothUtil.deviceEquals(device, mUnPairBtDevice)) {
                    JL_Log.w(TAG, "-onBondStatus- mUnPairDevice OK.");
                    mUnPairBtDevice = null;
                }
            }
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            JL_Log.e(TAG, "-onConnection- device : " + (device != null ? device.getAddress() : "") + ", status : " + status +
                    ", isNeedReconnect : " + isNeedReconnect);
            // Status 0 ends the loop outright; only statuses 1 and 2 count as retries.
            if (status == 0) {
                stopReconnectTask();
            } else if (status == 1 || status == 2) {
                boolean isReConnectDevice = checkIsReconnectDevice(device);
                JL_Log.i(TAG, "-onConnection-  isNeedReconnect : " + isNeedReconnect + " ,isReConnectDevice : " + isReConnectDevice);
                // Connection results for devices other than the reconnect target are ignored.
                if (!isReConnectDevice) return;
                if (isNeedReconnect) {
                    // Counts failures since the last stopReconnectTask; the fourth failure stops
                    // the loop.
                    retryCount++;
                    JL_Log.i(TAG, "--> retry count ---------> " + retryCount);
                    if (retryCount <= 3) {
                        // Computed only when no discovery has set it yet. Example: begin at 0,
                        // failure at 20000 gives 48000 - 20000 = 28000 left, and beginTaskTime
                        // moves to 20000. Once set, the same value is reused on later retries.
                        if (leftTimeoutTime == 0 && beginTaskTime > 0) {
                            long currentTime = Calendar.getInstance().getTimeInMillis();
                            leftTimeoutTime = FAST_CONNECT_TIMEOUT - (currentTime - beginTaskTime);
                            beginTaskTime = currentTime;
                        }
                        // startReconnectTask removes fastConnectTimeout, so the timeout has to be
                        // posted again afterwards with the remaining time.
                        startReconnectTask();
                        // When no time is left (zero or negative), no timeout is posted, and
                        // retries or another stop end the loop.
                        if (leftTimeoutTime > 0) {
                            JL_Log.i(TAG, "-onConnection-  leftTimeoutTime : " + leftTimeoutTime);
                            CommonUtil.getMainHandler().removeCallbacks(fastConnectTimeout);
                            CommonUtil.getMainHandler().postDelayed(fastConnectTimeout, leftTimeoutTime);
                        }
                    } else {
                        JL_Log.i(TAG, "--> retry 3 time ---------> stopReconnectTask");
                        stopReconnectTask();
                    }
                }
            }
        }

        @Override
        public void onBleConnection(BluetoothDevice device, int status) {

        }

        @Override
        public void onDiscovery(BluetoothDevice device) {
            // A null device is logged and dropped before any address matching.
            if (device == null) {
                JL_Log.e(TAG, "-onDiscovery- device is null.");
                return;
            }
            boolean isReConnectDevice = checkIsReconnectDevice(device);
            JL_Log.i(TAG, "-onDiscovery-  isNeedReconnect : " + isNeedReconnect + " ,isReConnectDevice : " + isReConnectDevice);
            // stopTimer halts the periodic task and scans before connecting, but isNeedReconnect
            // stays true so a failed connect can restart the loop in onConnection.
            if (isNeedReconnect && isReConnectDevice) {
                stopTimer();
                // The remaining window is saved instead of left running. Example: begin at 0,
                // discovery at 10000 gives 38000 left, and the timeout is posted again only if
                // this connect fails.
                if (beginTaskTime > 0) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    long timedOut = currentTime - beginTaskTime;
                    leftTimeoutTime = FAST_CONNECT_TIMEOUT - timedOut;
                    beginTaskTime = currentTime;
                    CommonUtil.getMainHandler().removeCallbacks(fastConnectTimeout);
                }
                // The device type decides between a GATT connect and an SPP connect.
                if (BluetoothUtil.isBleDevice(device)) {
                    JL_Log.w(TAG, "-onDiscovery- connectBLEDevice >>>>>>>>>>>>>>> ");
                    mIBluetoothOperation.connectBLEDevice(device);
                } else {
                    JL_Log.w(TAG, "-onDiscovery- connectSPPDevice >>>>>> ");
                    mIBluetoothOperation.connectSPPDevice(device);
                }
            }
        }

        @Override
        public void onDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids) {

        }

        @Override
        public void onHfpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onDiscoveryStatus(boolean bEnabled, boolean bleEnabled) {

        }

        @Override
        public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {

        }

        @Override
        public void onBleNotificationStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean isEnable) {

        }

        @Override
        public void onBleWriteStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] value, int status) {

        }

        @Override
        public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] value) {

        }

        @Override
        public void onDeviceData(BluetoothDevice device, byte[] data) {

        }

        @Override
        public void onSppDataNotification(BluetoothDevice device, byte[] data) {

        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {

        }

        @Override
        public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {

        }

        @Override
        public void onDeviceVadEnd(BluetoothDevice device) {

        }

        @Override
        public void onError(BaseError error) {

        }

        @Override
        public void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> services) {

        }
    };

    /**
     * stopTimer runs first so only one Timer exists. A new TimerTask is built each time because a
     * cancelled TimerTask cannot be scheduled again.
     */
    private void startTimer() {
        stopTimer();
        JL_Log.i(TAG, "--> startTimer =======>");
        mTimer = new Timer();
        mReConnectTask = new ReConnectTask();
        mTimer.schedule(mReConnectTask, 200, TASK_INTERVAL_TIME);
    }

    /**
     * Stops both the BLE scan and the classic device scan.
     */
    private void stopScan() {
        if (mIBluetoothOperation != null) {
            mIBluetoothOperation.stopBLEScan();
            mIBluetoothOperation.stopDeviceScan();
        }
    }

    /**
     * Also stops any scan. Timer.cancel ends the timer's thread, and a stopped timer is never
     * reused.
     */
    private void stopTimer() {
        JL_Log.i(TAG, "--> stopTimer ===============>");
        stopScan();
        if (mReConnectTask != null) {
            mReConnectTask.cancel();
            mReConnectTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * A null device gives false. put blocks while 10 devices are queued, and being interrupted
     * while waiting gives false.
     */
    public boolean addBoundDeviceTask(BluetoothDevice boundDevice) {
        if (boundDevice == null || mTaskQueue == null) return false;
        JL_Log.i(TAG, "-addBoundDeviceTask- boundDevice : " + boundDevice.getName());
        try {
            mTaskQueue.put(boundDevice);
            return true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches if the address equals the OTA reconnect address, if a BLE device equals the cached
     * BLE address, or if a classic device equals the mapped EDR address. A null device gives
     * false.
     */
    public boolean checkIsReconnectDevice(BluetoothDevice device) {
        if (device != null) {
            String mCacheBleDeviceAddr = mDeviceAddrManager.getCacheBleDeviceAddr();
            String mCacheEdrDeviceAddr = mDeviceAddrManager.getDeviceAddr(mCacheBleDeviceAddr);
            JL_Log.w(TAG, "-checkIsReconnectDevice- device : " + BluetoothUtil.printBtDeviceInfo(device) +
                    "\n, save bluetooth address : " + mCacheBleDeviceAddr + ",edr addr : " + mCacheEdrDeviceAddr);
            if (!TextUtils.isEmpty(mReconnectAddress)) {
                JL_Log.i(TAG, "-checkIsReconnectDevice- mReconnectAddress : " + mReconnectAddress);
            }
            return device.getAddress().equals(mReconnectAddress)
                    || (BluetoothUtil.isBleDevice(device) && device.getAddress().equals(mCacheBleDeviceAddr))
                    || (!BluetoothUtil.isBleDevice(device) && device.getAddress().equals(mCacheEdrDeviceAddr));
        } else {
            return false;
        }
    }

    /**
     * Compares with the device taken by the last tryToStartBleBondDeviceRecConnect call.
     */
    public boolean checkIsTaskDevice(BluetoothDevice device) {
        return BluetoothUtil.deviceEquals(device, taskDevice);
    }

    public void fastConnectTask() {
        // A connection already in progress ends the loop instead of starting a second attempt.
        if (mIBluetoothOperation != null && mIBluetoothOperation.isConnecting()) {
            JL_Log.i(TAG, "--> fastConnectTask -- bt is connecting.");
            stopReconnectTask();
            return;
        }
        startReconnectTask();
        // Timing starts after startReconnectTask, because that method removes fastConnectTimeout;
        // posting the timeout first would undo it.
        beginTaskTime = Calendar.getInstance().getTimeInMillis();
        leftTimeoutTime = 0;
        CommonUtil.getMainHandler().postDelayed(fastConnectTimeout, FAST_CONNECT_TIMEOUT);
    }

    @Override
    protected void finalize() throws Throwable {
        mReconnectAddress = null;
        stopReconnectTask();
        if (mScreenEventManager != null) {
            mScreenEventManager.unregisterScreenEventListener(mScreenEventListener);
        }
        super.finalize();
    }

    public String getReconnectAddress() {
        return mReconnectAddress;
    }

    public boolean isEnterUpdateMode() {
        return isEnterUpdateMode;
    }

    public boolean isFirstReConnect() {
        return isFirstReConnect;
    }

    public boolean isNeedReconnect() {
        return isNeedReconnect;
    }

    public boolean isWaitingForUpdate() {
        return isWaitingForUpdate;
    }

    /**
     * Connects once to mReconnectAddress with no timer or scan: over BLE when priority is 0,
     * otherwise over SPP. An empty address or a null device does nothing.
     */
    public void otaFastConnectTask() {
        JL_Log.i(TAG, "--> otaFastConnectTask --|| mReconnectAddress : " + mReconnectAddress);
        if (!TextUtils.isEmpty(mReconnectAddress)) {
            BluetoothDevice device = mIBluetoothOperation.getRemoteDevice(mReconnectAddress);
            if (device != null) {
                JL_Log.i(TAG, "--> otaFastConnectTask -- device type : " + device.getType());
                if (mIBluetoothOperation.getBluetoothOption().getPriority() == 0) {
                    JL_Log.i(TAG, "--> otaFastConnectTask -- connectBLEDevice ");
                    mIBluetoothOperation.connectBLEDevice(device);
                } else {
                    JL_Log.i(TAG, "--> otaFastConnectTask -- connectSPPDevice ");
                    mIBluetoothOperation.connectSPPDevice(device);
                }
            }
        }
    }

    /**
     * After this, getInstance builds a fresh manager, because instance is set back to null.
     */
    public void release() {
        if (mIBluetoothOperation != null) {
            mIBluetoothOperation.unregisterBluetoothCallback(mIBluetoothCallback);
        }
        if (mScreenEventManager != null) {
            mScreenEventManager.unregisterScreenEventListener(mScreenEventListener);
        }
        stopReconnectTask();
        if (mTaskQueue != null) {
            mTaskQueue.clear();
        }
        instance = null;
    }

    public void setEnterUpdateMode(boolean enterUpdateMode) {
        isEnterUpdateMode = enterUpdateMode;
    }

    public void setFirstReConnect(boolean firstReConnect) {
        isFirstReConnect = firstReConnect;
    }

    public void setReconnectAddress(String reconnectAddress) {
        mReconnectAddress = reconnectAddress;
    }

    public void setWaitingForUpdate(boolean waitingForUpdate) {
        // Clearing the flag also drops the OTA reconnect address, so checkIsReconnectDevice no
        // longer matches it. isFirstReConnect always mirrors the new value.
        if (!waitingForUpdate) {
            JL_Log.i(TAG, "setWaitingForUpdate is false. ");
            mReconnectAddress = null;
        }
        setFirstReConnect(waitingForUpdate);
        isWaitingForUpdate = waitingForUpdate;
    }

    private void startReconnectTask() {
        // Stops everything instead of starting while the operation reports a connection in
        // progress.
        if (mIBluetoothOperation != null && mIBluetoothOperation.isConnecting()) {
            JL_Log.i(TAG, "--> startReconnectTask -- bt is connecting.");
            stopReconnectTask();
            return;
        }
        JL_Log.i(TAG, "--> startReconnectTask ---------<><><><>>");
        // Set before the timer starts so the first tick, 200 ms later, sees it.
        isNeedReconnect = true;
        startTimer();
        // Callers that want a timed window must post fastConnectTimeout after this call.
        CommonUtil.getMainHandler().removeCallbacks(fastConnectTimeout);
    }

    /**
     * Resets the gate, the timer, scans, the pending timeout, retries and window timing together.
     * It also works when nothing is running.
     */
    public void stopReconnectTask() {
        JL_Log.i(TAG, "--> stopReconnectTask --------->");
        isNeedReconnect = false;
        stopTimer();
        CommonUtil.getMainHandler().removeCallbacks(fastConnectTimeout);
        retryCount = 0;
        beginTaskTime = 0;
        leftTimeoutTime = 0;
    }

    /**
     * 尝试连接任务队列中的BLE绑定设备
     *
     * @param isClear 是否清空任务队列,true表示清空,否则取出下一个设备尝试连接。
     */
    public void tryToStartBleBondDeviceRecConnect(boolean isClear) {
        // Cleared first so checkIsTaskDevice gives false when the queue is empty or cleared.
        taskDevice = null;
        if (!isClear) {
            if (mTaskQueue != null) {
                JL_Log.i(TAG, "-tryToStartBleBondDeviceRecConnect- mTaskQueue is empty : " + mTaskQueue.isEmpty());
                if (!mTaskQueue.isEmpty()) {
                    taskDevice = mTaskQueue.poll();
                    // Each recursive call removes one non-BLE entry, so the recursion stops at a
                    // BLE device or when the queue is empty, within the queue's size.
                    if (BluetoothUtil.isBleDevice(taskDevice)) {
                        JL_Log.i(TAG, "-tryToStartBleBondDeviceRecConnect- connectBLEDevice : " +
                                BluetoothUtil.printBtDeviceInfo(taskDevice));
                        mIBluetoothOperation.connectBLEDevice(taskDevice);
                    } else {
                        tryToStartBleBondDeviceRecConnect(false);
                    }
                }
            }
        } else if (mTaskQueue != null) {
            mTaskQueue.clear();
        }
    }

    public void tryToUnPairReconnectDevice() {
        // Only runs in non-BLE mode while waiting for an update with a reconnect address set.
        if (isUseBle() || !isWaitingForUpdate || TextUtils.isEmpty(mReconnectAddress)) return;
        BluetoothDevice mReconnectDevice = mIBluetoothOperation.getRemoteDevice(mReconnectAddress);
        JL_Log.i(TAG, "-tryToUnPairReconnectDevice- mReconnectDevice : " + BluetoothUtil.printBtDeviceInfo(mReconnectDevice));
        // Only a paired classic device is unpaired; it is remembered only when the unpair actually
        // starts, so onBondStatus can match it later.
        if (mReconnectDevice != null && !BluetoothUtil.isBleDevice(mReconnectDevice)
                && mIBluetoothOperation.isPaired(mReconnectDevice)) {
            if (mIBluetoothOperation.tryToUnPair(mReconnectDevice)) {
                JL_Log.i(TAG, "tryToUnPairReconnectDevice- tryToUnPair start.");
                mUnPairBtDevice = mReconnectDevice;
            }
        }
    }

}
