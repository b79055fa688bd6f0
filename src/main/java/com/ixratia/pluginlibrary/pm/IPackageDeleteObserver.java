/*
 * Defines the one-method callback that carries a delete request's result, a package name and a
 * return code, back across processes. The receiving side extends Stub and implements
 * onPackageDeleted. The service gets a proxy through asInterface and calls it, which writes the
 * name and code into a one-way transaction. The Stub's onTransact then reads them back in the same
 * order.
 */
package com.ixratia.pluginlibrary.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPackageDeleteObserver extends IInterface {
    void onPackageDeleted(String packageName, int returnCode)
            throws RemoteException;

    static abstract class Stub extends Binder implements IPackageDeleteObserver {
        public Stub() {
            attachInterface(this, "com.ixratia.pluginlibrary.pm.IPackageDeleteObserver");
        }

        /**
         * Null in gives null out. A binder from this process yields the Stub itself, and any other
         * binder is wrapped in a proxy.
         */
        public static IPackageDeleteObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.ixratia.pluginlibrary.pm.IPackageDeleteObserver");
                return iin != null && iin instanceof IPackageDeleteObserver ? (IPackageDeleteObserver) iin
                        : new IPackageDeleteObserverProxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ixratia.pluginlibrary.pm.IPackageDeleteObserver");
                    return true;
                }
                case TRANSACTION_onPackageDeleted: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.IPackageDeleteObserver");
                    // The name is read before the code, the order the proxy writes them. No reply
                    // is written because the call arrives one-way.
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    onPackageDeleted(_arg0, _arg1);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class IPackageDeleteObserverProxy implements IPackageDeleteObserver {
            private IBinder mRemote;

            IPackageDeleteObserverProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onPackageDeleted(String packageName, int returnCode)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.IPackageDeleteObserver");
                    _data.writeString(packageName);
                    _data.writeInt(returnCode);
                    // One-way, so the service calling this is not held up by the observer and does
                    // not learn of exceptions thrown in it.
                    this.mRemote.transact(TRANSACTION_onPackageDeleted, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * The only code is FIRST_CALL_TRANSACTION (1), and proxy and Stub must agree on it.
         */
        static final int TRANSACTION_onPackageDeleted = FIRST_CALL_TRANSACTION + 0;
    }
}
