/*
 * Defines a Binder interface for controlling file downloads across processes, where every
 * operation is keyed by a DownloadFileConfiguration. Stub.asInterface gives callers either the
 * in-process Stub implementation or a FileDownloadManagerProxy around a remote binder. The proxy
 * writes each call into a Parcel in a fixed order: interface token, a presence flag plus
 * configuration and, for startDownload, two callback binders. It then transacts with the matching
 * code. Stub.onTransact reads the same fields in the same order, calls the matching abstract
 * method and writes a no-exception marker, followed by an int for the two boolean queries.
 */
package com.lorvalix.sdk.filedownload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every operation declares RemoteException because, when reached through the proxy, the call
 * crosses a process boundary and can fail in transport or rethrow an exception raised by the
 * service.
 */
public interface IFileDownloadManager extends IInterface {

    /**
     * The two callbacks travel as binders, so the implementing side receives handles it can call
     * back into the caller's process, or null when the caller passed null.
     */
    void startDownload(DownloadFileConfiguration conf, FileDownloadCallback fileDownloadCallback, ServiceFinishCallback serviceFinishCallback) throws RemoteException;

    void cancelDownload(DownloadFileConfiguration conf) throws RemoteException;

    void pauseDownload(DownloadFileConfiguration conf) throws RemoteException;

    boolean isDownloading(DownloadFileConfiguration conf) throws RemoteException;

    void resumeDownload(DownloadFileConfiguration conf) throws RemoteException;

    void removeDownload(DownloadFileConfiguration conf) throws RemoteException;

    boolean isDownloadable(DownloadFileConfiguration conf) throws RemoteException;

    /**
     * A concrete subclass supplies the seven operations on the service side, and onTransact routes
     * incoming calls to them.
     */
    abstract class Stub extends Binder implements IFileDownloadManager {
        /**
         * Client-side implementation: each method packs its arguments into a Parcel, sends it
         * through mRemote and unpacks any result from the reply.
         */
        static final class FileDownloadManagerProxy implements IFileDownloadManager {
            private IBinder mRemote;

            FileDownloadManagerProxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final void startDownload(DownloadFileConfiguration conf,
                                            FileDownloadCallback fileDownloadCallback,
                                            ServiceFinishCallback serviceFinishCallback) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block, so
                // they are returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving onTransact calls enforceInterface with this same descriptor,
                    // which rejects a parcel carrying a different token.
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    // The int flag comes before the configuration body: onTransact reads it first
                    // and only calls CREATOR.createFromParcel when it is non-zero, so a null conf
                    // arrives as null.
                    if (conf != null) {
                        data.writeInt(1);
                        conf.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is written as a null binder, and Stub.asInterface on the
                    // receiving side maps it back to null.
                    data.writeStrongBinder(fileDownloadCallback != null ? fileDownloadCallback.asBinder() : null);
                    data.writeStrongBinder(serviceFinishCallback != null ? serviceFinishCallback.asBinder() : null);
                    // Flags 0 makes this a two-way call that waits for the reply, which is what
                    // lets readException report a failure on the service side.
                    mRemote.transact(Stub.TRANSACTION_startDownload, data, reply, 0);
                    // Throws any exception the service side recorded in the reply; otherwise it
                    // consumes the no-exception header written by writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same parcel layout as startDownload without the callback binders; only the
             * transaction code tells the stub which operation to run.
             */
            @Override
            public final void cancelDownload(DownloadFileConfiguration conf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    if (conf != null) {
                        data.writeInt(1);
                        conf.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_cancelDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void resumeDownload(DownloadFileConfiguration conf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    if (conf != null) {
                        data.writeInt(1);
                        conf.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_resumeDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void removeDownload(DownloadFileConfiguration conf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    if (conf != null) {
                        data.writeInt(1);
                        conf.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_removeDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void pauseDownload(DownloadFileConfiguration conf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    if (conf != null) {
                        data.writeInt(1);
                        conf.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_pauseDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isDownloading(DownloadFileConfiguration conf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // status is assigned only after a successful reply; if anything throws, the
                // exception propagates and status is never returned.
                boolean status;
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    if (conf != null) {
                        data.writeInt(1);
                        conf.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_isDownloading, data, reply, 0);
                    reply.readException();
                    // The boolean travels as an int after the exception header: onTransact writes
                    // 1 or 0, and any non-zero value reads back as true.
                    status = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }

            @Override
            public final boolean isDownloadable(DownloadFileConfiguration conf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean status;
                try {
                    data.writeInterfaceToken("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    if (conf != null) {
                        data.writeInt(1);
                        conf.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_isDownloadable, data, reply, 0);
                    reply.readException();
                    status = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }
        }

        /**
         * These codes pair proxy methods with onTransact cases, and their numbering differs from
         * the declaration order: resume is +2 and pause is +4. The proxy and stub sides must use
         * the same values, or a call runs the wrong operation.
         */
        static final int TRANSACTION_startDownload = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_cancelDownload = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_resumeDownload = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_removeDownload = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_pauseDownload = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isDownloading = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_isDownloadable = FIRST_CALL_TRANSACTION + 6;


        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // asInterface in the same process returns it without marshalling.
            this.attachInterface(this, "com.lorvalix.sdk.filedownload.IFileDownloadManager");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A null binder gives null. A binder whose queryLocalInterface yields an
         * IFileDownloadManager is this process's own Stub and is returned as is. Any other binder
         * is wrapped in a proxy that marshals every call.
         */
        public static IFileDownloadManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
            if (iin != null && iin instanceof IFileDownloadManager) {
                return (IFileDownloadManager) iin;
            } else {
                return new FileDownloadManagerProxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;
            switch (code) {
                // Answers the standard descriptor query with the same descriptor string that the
                // proxy writes as its token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    break;
                }
                case TRANSACTION_startDownload: {
                    data.enforceInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    DownloadFileConfiguration conf;
                    // Reads the presence flag written by the proxy: 0 means the caller passed
                    // null, and no configuration body follows.
                    if (data.readInt() != 0) {
                        conf = DownloadFileConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        conf = null;
                    }
                    // The two binders are read in the order they were written, file callback first
                    // and then finish callback. Each is wrapped in a proxy unless it belongs to
                    // this process.
                    FileDownloadCallback fileDownloadCallback = FileDownloadCallback.Stub.asInterface(data.readStrongBinder());
                    ServiceFinishCallback serviceFinishCallback = ServiceFinishCallback.Stub.asInterface(data.readStrongBinder());
                    startDownload(conf, fileDownloadCallback, serviceFinishCallback);
                    // Written only after the method returns, so the proxy's readException sees a
                    // clean header before any result.
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_cancelDownload: {
                    data.enforceInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    DownloadFileConfiguration conf;
                    if (data.readInt() != 0) {
                        conf = DownloadFileConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        conf = null;
                    }
                    cancelDownload(conf);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_resumeDownload: {
                    data.enforceInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    DownloadFileConfiguration conf;
                    if (data.readInt() != 0) {
                        conf = DownloadFileConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        conf = null;
                    }
                    resumeDownload(conf);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_removeDownload: {
                    data.enforceInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    DownloadFileConfiguration conf;
                    if (data.readInt() != 0) {
                        conf = DownloadFileConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        conf = null;
                    }
                    removeDownload(conf);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_pauseDownload: {
                    data.enforceInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    DownloadFileConfiguration conf;
                    if (data.readInt() != 0) {
                        conf = DownloadFileConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        conf = null;
                    }
                    pauseDownload(conf);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_isDownloading: {
                    data.enforceInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    DownloadFileConfiguration conf;
                    if (data.readInt() != 0) {
                        conf = DownloadFileConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        conf = null;
                    }
                    boolean status = isDownloading(conf);
                    reply.writeNoException();
                    // Booleans are sent as 1 or 0 after the no-exception header, matching the
                    // proxy's readInt() != 0.
                    reply.writeInt(status ? 1 : 0);
                    break;
                }
                case TRANSACTION_isDownloadable: {
                    data.enforceInterface("com.lorvalix.sdk.filedownload.IFileDownloadManager");
                    DownloadFileConfiguration conf;
                    if (data.readInt() != 0) {
                        conf = DownloadFileConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        conf = null;
                    }
                    boolean status = isDownloadable(conf);
                    reply.writeNoException();
                    reply.writeInt(status ? 1 : 0);
                    break;
                }
                default: {
                    // Codes not handled here go to Binder's own handling, and its return value
                    // becomes the result of this method.
                    result = super.onTransact(code, data, reply, flags);
                }
            }
            return result;
        }
    }
}
