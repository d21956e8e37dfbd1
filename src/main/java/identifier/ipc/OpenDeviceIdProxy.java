/*
 * Client-side binder proxy that asks a remote service for one identifier string through
 * transaction code 1, sending only the interface token and reading back a single string.
 */
package identifier.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OpenDeviceIdProxy implements IInterface {
    private IBinder binder;

    public OpenDeviceIdProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Transaction 1 of the remote identifier service; returns null when the call fails.
    public final String getIdentifier() {
        String token = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.binder.transact(1, _data, _reply, 0);
            // readException rethrows an error the remote side wrote into the reply, so readString
            // runs only after a successful call.
            _reply.readException();
            token = _reply.readString();
        } catch (Throwable e) {
            e.printStackTrace();
            token = null;
        }
        _data.recycle();
        _reply.recycle();
        return token;
    }
}
