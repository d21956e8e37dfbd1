/*
 * Client side of a Binder interface for a device-id service with two calls: isSupport, which
 * reports a flag, and getOAID, which returns a string. asInterface returns null for a null binder
 * and returns an implementation in the same process directly. Any other binder is wrapped in
 * ZuiDeviceIdProxy, which writes the interface token, sends a transaction and reads the reply
 * Parcel. If the service does not handle a transaction and a static defaultImpl has been set, the
 * proxy delegates the call to that defaultImpl instead.
 */
package oaid.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ZuiDeviceIdService extends IInterface {

    boolean isSupport() throws RemoteException;

    String getOAID() throws RemoteException;

    abstract class ZuiDeviceIdStub extends Binder implements ZuiDeviceIdService {

        public static ZuiDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // queryLocalInterface returns an object only when the service with this descriptor
                // lives in the same process; otherwise calls go through the proxy.
                IInterface iInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
                return iInterface == null || !(iInterface instanceof ZuiDeviceIdService) ? new ZuiDeviceIdProxy(iBinder) : (ZuiDeviceIdService) iInterface;
            }
        }

        public static ZuiDeviceIdService getDefaultImpl() {
            return ZuiDeviceIdProxy.defaultImpl;
        }

        static class ZuiDeviceIdProxy implements ZuiDeviceIdService {
            private IBinder remote;

            /**
             * Static and shared by every proxy; while it is null, both calls always read the reply
             * Parcel.
             */
            public static ZuiDeviceIdService defaultImpl;

            ZuiDeviceIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                // Code 1 here and code 3 in isSupport select the method on the service side and
                // must match the numbering the service dispatches on.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Falls back to the default implementation when the remote call is not handled
                    if (!this.remote.transact(1, obtain, obtain2, 0) && ZuiDeviceIdStub.getDefaultImpl() != null) {
                        return ZuiDeviceIdStub.getDefaultImpl().getOAID();
                    } else {
                        // readException rethrows an error the service reported before the string
                        // result is read.
                        obtain2.readException();
                        return obtain2.readString();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSupport() throws RemoteException {
                // Both pooled Parcels are recycled in finally, on both return paths and when an
                // exception is thrown.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // The inverse of the test in getOAID: the reply is read when the service
                    // handled the call or no default exists. A reply int of 1 gives true and 0
                    // gives false.
                    if (this.remote.transact(3, obtain, obtain2, 0) || ZuiDeviceIdStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readInt() != 0;
                    }
                    return ZuiDeviceIdStub.getDefaultImpl().isSupport();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }


}
