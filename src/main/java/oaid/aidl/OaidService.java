/*
 * Defines a Binder interface with two calls, getOAID and isSupport, together with a stub and a
 * proxy that carry them to another process. asInterface returns the local object when the binder
 * lives in this process; otherwise it wraps the binder in OaidStubProxy. The proxy sends each call
 * as a Binder transaction under a fixed descriptor. When transact returns false and the static
 * DEFAULT_IMPL is set, the proxy hands the call to that implementation instead.
 */
package oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transport operations and information of device id.
 */
public interface OaidService extends IInterface {

    abstract class OaidStub extends Binder implements OaidService {
        /**
         * Interface token written first in every request; the receiving side checks it against its
         * own descriptor, so the two must match exactly.
         */
        private static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";
        /**
         * Transaction codes that the receiving service maps to its methods; 3 and 1 must equal the
         * numbers used on that side.
         */
        static final int TRANSACTION_getOAID = 3;
        static final int TRANSACTION_isSupport = 1;

        public static OaidService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // queryLocalInterface returns non-null only for a binder in this process, which
                // lets calls skip parceling altogether.
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                if (iInterface != null && iInterface instanceof OaidService) {
                    return (OaidService)iInterface;
                } else {
                    return new OaidStubProxy(iBinder);
                }
            }
        }

        public static OaidService getDefaultImpl() {
            return OaidStubProxy.DEFAULT_IMPL;
        }

        static class OaidStubProxy implements OaidService {
            public static OaidService DEFAULT_IMPL;
            private IBinder remote;

            OaidStubProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getOAID() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                String string;
                try {
                    parcel.writeInterfaceToken(OaidService.OaidStub.DESCRIPTOR);
                    // If transact returns false and a default implementation exists, the call goes
                    // there. Otherwise the reply is read, and readException rethrows any exception
                    // the other side wrote.
                    if (!this.remote.transact(OaidService.OaidStub.TRANSACTION_getOAID, parcel, parcel2, 0) && OaidService.OaidStub.getDefaultImpl() != null) {
                        string = OaidService.OaidStub.getDefaultImpl().getOAID();
                        return string;
                    }

                    parcel2.readException();
                    string = parcel2.readString();
                } finally {

                    // Both parcels go back to the pool on every path, including the early return
                    // to the default implementation.
                    parcel2.recycle();
                    parcel.recycle();
                }
                return string;
            }

            public boolean isSupport() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                boolean boolean_;

                try {
                    parcel.writeInterfaceToken(OaidService.OaidStub.DESCRIPTOR);
                    // The same rule as getOAID, written the other way round: read the reply when
                    // the transaction succeeded or no default exists. A reply int other than 0
                    // means true.
                    if (this.remote.transact(OaidService.OaidStub.TRANSACTION_isSupport, parcel, parcel2, 0) || OaidService.OaidStub.getDefaultImpl() == null) {
                        parcel2.readException();
                        boolean_ = parcel2.readInt() != 0;
                        return boolean_;
                    }

                    boolean_ = OaidService.OaidStub.getDefaultImpl().isSupport();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }

                return boolean_;
            }
        }
    }

    public abstract String getOAID() throws RemoteException;

    public abstract boolean isSupport() throws RemoteException;
}
