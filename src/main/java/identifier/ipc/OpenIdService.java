/*
 * Binder interface for a remote service whose one proxy method sends three strings and reads one
 * string back. asInterface returns the local object when the binder lives in this process and
 * implements OpenIdService; otherwise it wraps the binder in OpenIdProxy for cross-process calls.
 */
package identifier.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdService extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdService {
        public static OpenIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Looks up the same descriptor string that getSerID writes as its interface token; a
            // null binder has already returned null above.
            IInterface iin = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iin == null || !(iin instanceof OpenIdService))
                return new OpenIdProxy(binder);
            else
                return (OpenIdService) iin;
        }


        public static class OpenIdProxy implements OpenIdService {
            public IBinder binder;

            public OpenIdProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            public String getSerID(String callerPkg, String appid, String key) {
                String openId = null;
                Parcel data = Parcel.obtain();

                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    // The three strings follow the token in this fixed order, and the remote side
                    // reads them by position, so the order cannot change on one side only.
                    data.writeString(callerPkg);
                    data.writeString(appid);
                    data.writeString(key);
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    openId = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both parcels are recycled whether or not the call failed; on failure openId
                    // stays null and is returned as such.
                    data.recycle();
                    reply.recycle();
                }
                return openId;
            }
        }
    }
}
