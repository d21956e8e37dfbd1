/*
 * Client side of a Binder interface for a device-id service whose getOAID returns a string.
 * asInterface turns an IBinder into this interface. A null binder gives null, an implementation in
 * the same process is returned as is, and any other binder is wrapped in a proxy that sends each
 * call as a Parcel transaction. When the remote side does not handle the transaction, the proxy
 * can hand the call to a static defaultImpl.
 */
package oaid.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SamsungDeviceIdService extends IInterface {

    String getOAID() throws RemoteException;

    abstract class SamsungDeviceIdStub extends Binder implements SamsungDeviceIdService {

        public static SamsungDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // The descriptor must match the one the service declares; queryLocalInterface
                // returns an object only when the service runs in this process.
                IInterface iInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                return (iInterface == null || !(iInterface instanceof SamsungDeviceIdService)) ? new SamsungDeviceIdProxy(binder) : (SamsungDeviceIdService) iInterface;
            }
        }

        public static SamsungDeviceIdService getDefaultImpl() {
            return SamsungDeviceIdProxy.defaultImpl;
        }

        static class SamsungDeviceIdProxy implements SamsungDeviceIdService {

            private IBinder remote;

            /**
             * Static and shared by every proxy; it stays null unless set elsewhere, and then the
             * fallback in getOAID is skipped.
             */
            public static SamsungDeviceIdService defaultImpl;

            SamsungDeviceIdProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                // Parcels come from Android's pool; the finally block returns both, even when
                // transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The interface token lets the receiving stub check that the request targets
                    // this interface.
                    obtain.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Falls back to the default implementation when the remote call is not handled
                    if (!this.remote.transact(1, obtain, obtain2, 0) && SamsungDeviceIdStub.getDefaultImpl() != null) {
                        return SamsungDeviceIdStub.getDefaultImpl().getOAID();
                    } else {
                        // Rethrows an exception the service wrote into the reply, before the
                        // string result is read.
                        obtain2.readException();
                        return obtain2.readString();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
