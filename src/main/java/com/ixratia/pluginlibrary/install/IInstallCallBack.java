/*
 * Binder interface for install results, in the standard AIDL shape. Stub is the receiving side:
 * its onTransact unpacks each call and invokes the matching method. IInstallCallBackProxy is the
 * sending side: it packs the arguments into a Parcel and transacts them one way. asInterface picks
 * between the two, returning the object itself when the binder lives in this process and a proxy
 * otherwise. Both sides must agree on the descriptor string and the transaction codes.
 */
package com.ixratia.pluginlibrary.install;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback passed to install, installWithInfo and reinstall. The service reports the installed
 * package name, or the package (or apk path) and a failure code, through it.
 */
public interface IInstallCallBack extends IInterface {
    void onInstallSuccess(String packageName)
            throws RemoteException;

    void onInstallFailed(String packageName, int failReason)
            throws RemoteException;

    static abstract class Stub extends Binder implements IInstallCallBack {
        /**
         * Registers this object under the descriptor, so queryLocalInterface on it returns it and
         * asInterface skips the proxy within this process.
         */
        public Stub() {
            attachInterface(this, "com.ixratia.pluginlibrary.install.IInstallCallBack");
        }

        public static IInstallCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.ixratia.pluginlibrary.install.IInstallCallBack");
                // A local binder yields the object itself, and its calls then run directly on the
                // caller's thread; a remote binder gets a new proxy on every asInterface call.
                return iin != null && iin instanceof IInstallCallBack ? (IInstallCallBack) iin
                        : new IInstallCallBackProxy(obj);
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
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ixratia.pluginlibrary.install.IInstallCallBack");
                    return true;
                }
                // One-way, like the proxy's calls: nothing is written to reply.
                case TRANSACTION_onInstallSuccess: {
                    // Throws SecurityException when the token that the sender wrote with
                    // writeInterfaceToken names another interface.
                    data.enforceInterface("com.ixratia.pluginlibrary.install.IInstallCallBack");
                    onInstallSuccess(data.readString());
                    return true;
                }
                case TRANSACTION_onInstallFailed: {
                    data.enforceInterface("com.ixratia.pluginlibrary.install.IInstallCallBack");
                    // Reads in the order the proxy wrote, the string first and then the int;
                    // swapping them would misread the parcel.
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    onInstallFailed(_arg0, _arg1);
                    return true;
                }
                default: {
                    // Binder handles the codes it knows itself and returns false for any other.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class IInstallCallBackProxy implements IInstallCallBack {
            private IBinder mRemote;

            IInstallCallBackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onInstallSuccess(String packageName)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.install.IInstallCallBack");
                    _data.writeString(packageName);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, which is
                    // why no reply parcel is passed and a receiver's exception never reaches this
                    // caller.
                    this.mRemote.transact(TRANSACTION_onInstallSuccess, _data, null, FLAG_ONEWAY);
                } finally {
                    // The parcel goes back to the pool even when transact throws.
                    _data.recycle();
                }
            }

            @Override
            public final void onInstallFailed(String packageName, int failReason)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.install.IInstallCallBack");
                    _data.writeString(packageName);
                    _data.writeInt(failReason);
                    this.mRemote.transact(TRANSACTION_onInstallFailed, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION. The proxy and Stub must use the same
         * numbers, so reordering these breaks a peer that was built with the old order.
         */
        static final int TRANSACTION_onInstallSuccess = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onInstallFailed = FIRST_CALL_TRANSACTION + 1;
    }
}
