/*
 * Defines a one-method Binder callback that startDownload receives as its third argument, so the
 * service can signal the caller through a binder. The proxy sends a call carrying only the
 * interface token, and Stub.onTransact checks that token, runs finish and writes a no-exception
 * reply.
 */
package com.lorvalix.sdk.filedownload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceFinishCallback extends IInterface {

    void finish() throws RemoteException;

    abstract class Stub extends Binder implements ServiceFinishCallback {
        /**
         * Wraps a binder from another process, so calling finish here sends a transaction to the
         * object that created it.
         */
        static final class ServiceFinishCallbackProxy implements ServiceFinishCallback {
            private IBinder mRemote;

            ServiceFinishCallbackProxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final void finish() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.ServiceFinishCallback");
                    // A two-way call with no arguments: the caller blocks until the remote finish
                    // returns, and readException then rethrows anything it recorded.
                    mRemote.transact(TRANSACTION_finish, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        static final int TRANSACTION_finish = FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Registration under the descriptor lets asInterface return this object directly when
            // the callback and its user share a process.
            this.attachInterface(this, "com.lorvalix.sdk.filedownload.ServiceFinishCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder, the local Stub when one is registered under the
         * descriptor, and otherwise a proxy.
         */
        public static ServiceFinishCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.lorvalix.sdk.filedownload.ServiceFinishCallback");
            if (iin != null && iin instanceof ServiceFinishCallback) {
                return (ServiceFinishCallback) iin;
            } else {
                return new ServiceFinishCallbackProxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.lorvalix.sdk.filedownload.ServiceFinishCallback");
                    break;
                }
                case TRANSACTION_finish: {
                    // The token is checked before finish runs, so a parcel meant for another
                    // interface does not trigger the callback.
                    data.enforceInterface("com.lorvalix.sdk.filedownload.ServiceFinishCallback");
                    finish();
                    reply.writeNoException();
                    break;
                }
                default: {
                    result = super.onTransact(code, data, reply, flags);
                }
            }
            return result;
        }
    }
}
