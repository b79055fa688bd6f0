/*
 * Binder interface through which download events (prepare, start, progress, stop, cancel,
 * complete, error) travel between processes. Stub is the receiving side and registers itself under
 * the interface descriptor so the local object can be found from its binder. Proxy is the sending
 * side: each method writes the descriptor and its arguments into a Parcel, makes a synchronous
 * transact call with a fixed code, and rethrows any exception sent back in the reply. The codes
 * run 1 to 7 in the order onStart, onPrepare, onProgress, onCancel, onStop, onComplete, onError,
 * and a receiver has to use the same numbering.
 */
package com.lorvalix.sdk.filedownload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.edog.ELibrary;

public interface FileDownloadCallback extends IInterface {

    void onCancel() throws RemoteException;

    void onComplete() throws RemoteException;

    void onStop() throws RemoteException;

    void onProgress(long current, long total) throws RemoteException;

    void onError() throws RemoteException;

    /**
     * configuration may be null; the proxy then sends only a 0 marker in its place.
     */
    void onStart(DownloadFileConfiguration configuration) throws RemoteException;

    void onPrepare() throws RemoteException;

    static abstract class Stub extends Binder implements FileDownloadCallback {
        static {
            ELibrary.getLibrary().i1("ODc3");
        }

        public Stub() {
            // Links this object to the descriptor so that queryLocalInterface on this binder
            // returns it directly within the same process.
            this.attachInterface(this, "com.lorvalix.sdk.filedownload.FileDownloadCallback");
        }


        public static FileDownloadCallback asInterface(IBinder obj) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return false;
        }

        /**
         * Wraps a remote IBinder; its methods do not run the callback locally but marshal each
         * call to the process that owns the binder.
         */
        static final class Proxy implements FileDownloadCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onStart(DownloadFileConfiguration configuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token lets the receiver check that the parcel belongs to this
                    // interface before reading any arguments.
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.FileDownloadCallback");
                    if (configuration != null) {
                        // A 1 marker followed by the fields means present, a lone 0 means null, so
                        // the reader has to check the marker before reading fields.
                        data.writeInt(1);
                        configuration.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes a two-way call that blocks until the receiver returns and
                    // fills reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply, so remote failures
                    // surface in this caller.
                    reply.readException();
                } finally {
                    // Parcels come from a pool and are recycled in finally so that a thrown
                    // RemoteException does not leak them.
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void onPrepare() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.FileDownloadCallback");
                    // Calls without arguments carry only the descriptor token.
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onProgress(long current, long total) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.FileDownloadCallback");
                    // Written back to back in this order, e.g. current 512 and total 2048 send 512
                    // then 2048, and the receiver must read them in the same order.
                    data.writeLong(current);
                    data.writeLong(total);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.FileDownloadCallback");
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onStop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.FileDownloadCallback");
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void onComplete() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.lorvalix.sdk.filedownload.FileDownloadCallback");
                    this.mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void onError() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.lorvalix.sdk.filedownload.FileDownloadCallback");
                    this.mRemote.transact(7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
