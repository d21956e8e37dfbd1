/*
 * Wraps the platform Bluetooth adapter and fans every adapter, connection, data and discovery
 * event out to a set of registered IBluetoothCallback listeners. The constructor stores the
 * application context, takes the default adapter and registers a receiver for adapter state
 * changes. That receiver, together with enableBluetooth and disableBluetooth, reports adapter
 * on/off through onAdapterStatus. Subclasses report all other events through the protected on*
 * methods. Each of these posts to the main handler, so listeners are always invoked on that
 * handler's thread. loadLibrariesOnce is a separate static entry point that loads the native
 * library at most once per process.
 */
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.interfaces.bluetooth.JieLiLibLoader;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙基类
 */
public abstract class BluetoothBase implements IBluetoothOperation {
    /**
     * Resolves to the concrete subclass's simple name; the nested receiver also reads it through
     * the owner reference for its log line.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Guarded by the class lock in loadLibrariesOnce and set only after loadLibrary returns
     * normally, so a load that throws leaves it false and a later call tries again.
     */
    private static volatile boolean mIsLibLoaded;
    /**
     * Fallback loader used when loadLibrariesOnce receives null; it simply delegates to
     * System.loadLibrary.
     */
    public final static JieLiLibLoader sLocalLibLoader = new JieLiLibLoader() {
        @Override
        public void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException {
            System.loadLibrary(libraryName);
        }
    };
    /**
     * May be null on hardware without Bluetooth; getRemoteDevice and isBluetoothEnabled try to
     * obtain it again, while the other methods just check for null.
     */
    protected BluetoothAdapter mBluetoothAdapter;
    protected BluetoothOption mBluetoothOption;
    /**
     * Created lazily on the first successful registration and null until then, which is why every
     * dispatcher returns early on null. It is not synchronized, so registration and dispatch are
     * expected on the same thread.
     */
    private HashSet<IBluetoothCallback> mBluetoothCallbackSet;
    /**
     * Captured at construction and refreshed in enableBluetooth; every adapter-status event
     * carries this value as its second argument.
     */
    private boolean mHasBle = false;
    /**
     * Non-null exactly while the receiver is registered, which makes registerReceiver and
     * unregisterReceiver idempotent.
     */
    private BluetoothAdapterReceiver mBluetoothAdapterReceiver;
    public BluetoothDevice mConnectingDevice;

    /**
     * The double check sits inside the class lock, so concurrent callers cannot load the library
     * twice; an UnsatisfiedLinkError or SecurityException from the loader propagates to the
     * caller.
     */
    public static void loadLibrariesOnce(JieLiLibLoader libLoader) {
        synchronized (BluetoothBase.class) {
            if (!mIsLibLoaded) {
                (null != libLoader ? libLoader : sLocalLibLoader).loadLibrary("jl_bluetooth");
                mIsLibLoaded = true;
            }
        }
    }

    /**
     * Order matters: the main context must be stored before registerReceiver, because registration
     * goes through CommonUtil.getMainContext().
     */
    public BluetoothBase(@NonNull Context context) {
        CommonUtil.setMainContext(context);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mHasBle = BluetoothUtil.hasBle();
        registerReceiver();
    }

    private void registerReceiver() {
        // Prevents a second registration of the same receiver if this is ever called again.
        if (null == mBluetoothAdapterReceiver) {
            mBluetoothAdapterReceiver = new BluetoothAdapterReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // Only ACTION_STATE_CHANGED is subscribed, so onReceive never sees any other action
            // from this filter.
            CommonUtil.getMainContext().registerReceiver(mBluetoothAdapterReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        if (null != mBluetoothAdapterReceiver) {
            // Clearing the field afterwards turns repeated calls into no-ops instead of
            // unregistering twice.
            CommonUtil.getMainContext().unregisterReceiver(mBluetoothAdapterReceiver);
            mBluetoothAdapterReceiver = null;
        }
    }

    @Override
    public boolean disableBluetooth() {
        // Returns false only when there is no adapter or the disable request is refused. An
        // adapter that is already off still counts as success and is reported as disabled.
        if (null == mBluetoothAdapter) return false;
        if (mBluetoothAdapter.isEnabled() && !mBluetoothAdapter.disable()) {
            return false;
        }
        // Posted immediately, before the system finishes turning off; the receiver will later
        // report STATE_OFF as well, so listeners can see the disabled status twice.
        onAdapterStatus(false, mHasBle);
        return true;
    }

    @Override
    public boolean enableBluetooth() {
        // Always returns true once an adapter exists, even when the enable request is refused;
        // that failure reaches listeners only as onAdapterStatus(false, ...).
        if (null == mBluetoothAdapter) {
            JL_Log.i(TAG, "-enableBluetooth- mBluetoothAdapter is null.");
            onAdapterStatus(false, mHasBle);
            return false;
        }
        // Re-read here so the flag sent to listeners reflects the current device rather than the
        // value from construction time.
        mHasBle = BluetoothUtil.hasBle();
        if (!mBluetoothAdapter.isEnabled()) {
            // A successful enable() posts nothing here; the enabled status arrives later through
            // the receiver when the state reaches STATE_ON.
            if(!mBluetoothAdapter.enable()){
                onAdapterStatus(false, mHasBle);
            }
        } else {
            onAdapterStatus(true, mHasBle);
        }
        return true;
    }

    @Override
    protected void finalize() throws Throwable {
        // Because the receiver only holds a weak reference, this instance can become unreachable
        // while still registered, and finalization is the point where the registration is
        // released.
        unregisterReceiver();
        super.finalize();
    }

    @Override
    public BluetoothOption getBluetoothOption() {
        return mBluetoothOption;
    }

    @Override
    public BluetoothDevice getCacheEdrDevice(BluetoothDevice bluetoothDevice) {
        // Only LE-typed devices are mapped. Classic, dual and unknown types are returned
        // unchanged, and so is null input.
        if (bluetoothDevice == null) return null;
        if (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
            // Looks up the classic address stored against the LE address. For example, an LE
            // device with a stored mapping resolves to getRemoteDevice of that stored address.
            // With no mapping, or when that lookup fails, the original LE device is returned.
            String edrAddr = DeviceAddrManager.getInstance().getDeviceAddr(bluetoothDevice.getAddress());
            JL_Log.w(TAG, "getCacheEdrDevice >>> bre Addr :" + edrAddr);
            if (!TextUtils.isEmpty(edrAddr)) {
                BluetoothDevice edrDevice = getRemoteDevice(edrAddr);
                bluetoothDevice = edrDevice != null ? edrDevice : bluetoothDevice;
            }
        }
        return bluetoothDevice;
    }

    @Override
    public BluetoothDevice getRemoteDevice(String address) {
        // A null or empty address returns null before the adapter is touched.
        if (TextUtils.isEmpty(address)) return null;
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if(mBluetoothAdapter == null){
            JL_Log.w(TAG, "-mBluetoothAdapter- null ---- ");
            return null;
        }
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed
        // address. That and any other exception is logged and turned into null, so callers must
        // handle a null result.
        try {
            return mBluetoothAdapter.getRemoteDevice(address);
        } catch (Exception e) {
            e.printStackTrace();
            JL_Log.e(TAG, "getRemoteDevice Exception " + e.getMessage());
        }
        return null;
    }

    @Override
    public boolean isBluetoothEnabled() {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // Requires a stored main context as well as an enabled adapter, so it reports false before
        // a context has been set.
        return (null != CommonUtil.getMainContext() && null != mBluetoothAdapter && mBluetoothAdapter.isEnabled());
    }

    /**
     * Every dispatcher follows this pattern. The null check runs when the posted task executes,
     * not when it is posted, so a callback registered in between still gets the event. Iterating
     * over a copy lets a callback register or unregister listeners from inside its own method
     * without breaking the loop.
     */
    protected void onA2dpStatus(final BluetoothDevice device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onA2dpStatus(device, status);
                }
            }
        });
    }

    /**
     * Shared by enableBluetooth, disableBluetooth and the adapter receiver, which are the only
     * sources of adapter-status events in this class.
     */
    protected void onAdapterStatus(final boolean bEnabled, final boolean bHasBle) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onAdapterStatus(bEnabled, bHasBle);
                }
            }
        });
    }

    protected void onBleConnection(final BluetoothDevice device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBleConnection(device, status);
                }
            }
        });
    }

    /**
     * The block and status values are forwarded untouched; their meaning is defined by the
     * subclass that reports them.
     */
    protected void onBleDataBlockChanged(final BluetoothDevice device, final int block, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBleDataBlockChanged(device, block, status);
                }
            }
        });
    }

    /**
     * Unlike the other dispatchers this one is public, so code outside the subclass hierarchy can
     * inject notification data. The byte array reference is handed to every listener as received.
     */
    public void onBleDataNotification(final BluetoothDevice device, final UUID serviceUuid, final UUID characteristicsUuid,
                                      final byte[] value) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBleDataNotification(device, serviceUuid, characteristicsUuid, value);
                }
            }
        });
    }

    protected void onBleNotificationStatus(final BluetoothDevice device, final UUID serviceUuid,
                                           final UUID characteristicUuid, final boolean enabled) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBleNotificationStatus(device, serviceUuid, characteristicUuid, enabled);
                }
            }
        });
    }

    /**
     * The same service list instance is delivered to every listener, so a listener that modifies
     * it affects the listeners that run after it.
     */
    protected void onBleServiceDiscovery(final BluetoothDevice device, final int status,
                                         final List<BluetoothGattService> gattServices) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBleServiceDiscovery(device, status, gattServices);
                }
            }
        });
    }

    /**
     * The value array is passed by reference, so a caller that reuses its buffer before the posted
     * task runs would change what listeners see.
     */
    protected void onBleWriteStatus(final BluetoothDevice device, final UUID serviceUuid,
                                    final UUID characteristicsUuid, final byte[] value, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBleWriteStatus(device, serviceUuid, characteristicsUuid, value, status);
                }
            }
        });
    }

    protected void onBondStatus(final BluetoothDevice device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBondStatus(device, status);
                }
            }
        });
    }

    protected void onBtDeviceConnectStatus(final BluetoothDevice device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onBtDeviceConnectStatus(device, status);
                }
            }
        });
    }

    protected void onConnection(final BluetoothDevice device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onConnection(device, status);
                }
            }
        });
    }

    /**
     * The command object is delivered as is; listeners share one instance.
     */
    protected void onDeviceCommand(final BluetoothDevice device, final CommandBase command) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onDeviceCommand(device, command);
                }
            }
        });
    }

    /**
     * The same data array goes to each listener in turn.
     */
    protected void onDeviceData(final BluetoothDevice device, final byte[] data) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onDeviceData(device, data);
                }
            }
        });
    }

    protected void onDeviceUuidsDiscovery(final BluetoothDevice device, final ParcelUuid[] uuids) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onDeviceUuidsDiscovery(device, uuids);
                }
            }
        });
    }

    protected void onDeviceVoiceData(final BluetoothDevice device, final byte[] data) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onDeviceVoiceData(device, data);
                }
            }
        });
    }

    /**
     * Called once per found device; discovery start and stop are reported separately through
     * onDiscoveryStatus.
     */
    protected void onDiscovery(final BluetoothDevice device) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onDiscovery(device);
                }
            }
        });
    }

    /**
     * isBle tells listeners which scan type changed, and isStart tells them whether that scan
     * started or stopped.
     */
    protected void onDiscoveryStatus(final boolean isBle, final boolean isStart) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onDiscoveryStatus(isBle, isStart);
                }
            }
        });
    }

    /**
     * Errors are broadcast to all listeners rather than to the caller of a specific operation.
     */
    protected void onError(final BaseError error) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onError(error);
                }
            }
        });
    }

    protected void onHfpStatus(final BluetoothDevice device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onHfpStatus(device, status);
                }
            }
        });
    }

    /**
     * SPP payloads are broadcast the same way as BLE notifications, but without service or
     * characteristic identifiers.
     */
    protected void onSppDataNotification(final BluetoothDevice device, final byte[] value) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onSppDataNotification(device, value);
                }
            }
        });
    }

    protected void onSppStatus(final BluetoothDevice device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mBluetoothCallbackSet) return;
                HashSet<IBluetoothCallback> callbackSet = new HashSet<>(mBluetoothCallbackSet);
                for (IBluetoothCallback callback : callbackSet) {
                    callback.onSppStatus(device, status);
                }
            }
        });
    }

    @Override
    public boolean registerBluetoothCallback(IBluetoothCallback callback) {
        // A null callback is rejected with false. A callback that is already present also returns
        // false, since HashSet.add reports duplicates; this depends on the callback's equals and
        // hashCode.
        if (null != callback) {
            if (mBluetoothCallbackSet == null) {
                mBluetoothCallbackSet = new HashSet<>();
            }
            return mBluetoothCallbackSet.add(callback);
        }
        return false;
    }

    @Override
    public void setBluetoothOption(BluetoothOption option) {
        mBluetoothOption = option;
    }

    @Override
    public boolean unregisterBluetoothCallback(IBluetoothCallback callback) {
        // Returns false for null, when nothing was ever registered, or when the callback is not in
        // the set.
        if (null != callback && null != mBluetoothCallbackSet) {
            return mBluetoothCallbackSet.remove(callback);
        }
        return false;
    }

    /**
     * Declared static so it holds no implicit reference to the outer instance; only the explicit
     * weak reference below links them.
     */
    private static class BluetoothAdapterReceiver extends BroadcastReceiver {
        // A weak reference lets the owning instance be collected while this receiver is registered.
        private final WeakReference<BluetoothBase> mBaseRef;

        BluetoothAdapterReceiver(BluetoothBase base) {
            mBaseRef = new WeakReference<>(base);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Once the owner has been collected, broadcasts still arriving are ignored.
            final BluetoothBase base = mBaseRef.get();
            if (null == base) return;
            if (null == intent) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    if (null != base.mBluetoothAdapter) {
                        // The state is read from the adapter rather than from the intent extras,
                        // so it reflects the adapter's state at the moment of handling.
                        final int state = base.mBluetoothAdapter.getState();
                        JL_Log.i(base.TAG, "recv action : ACTION_STATE_CHANGED, state : " + state);
                        // Only the final states produce events; for example, STATE_TURNING_ON and
                        // STATE_TURNING_OFF fall through both branches and are only logged.
                        if (BluetoothAdapter.STATE_OFF == state) {
                            base.onAdapterStatus(false, base.mHasBle);
                        } else if (BluetoothAdapter.STATE_ON == state) {
                            base.onAdapterStatus(true, base.mHasBle);
                        }
                    }
                    break;
            }
        }
    }
}
