/*
 * Defines the cross-process contract for the plugin package manager and both Binder ends of it. A
 * caller gets an ICMPackageManager from Stub.asInterface. In another process that is a proxy,
 * which writes the interface token and arguments into a Parcel and calls transact with a numeric
 * code; the service's Stub subclass reads them back in onTransact and calls its own
 * implementation. The installed-list, package-info, installed and loaded queries wait for a reply.
 * The install, installWithInfo, reinstall and deletePackage calls are sent one-way and report back
 * only through the callback or observer binder they carry. Both ends must share the descriptor
 * string, the transaction codes and the argument order.
 */
package com.ixratia.pluginlibrary.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ixratia.pluginlibrary.install.IInstallCallBack;

import java.util.List;

public interface ICMPackageManager extends IInterface {
    /**
     * Blocks until the service replies, and the list is rebuilt in the caller's process from each
     * CMPackageInfo's parceled fields.
     */
    List<CMPackageInfo> getInstalledPackages()
            throws RemoteException;

    CMPackageInfo getPackageInfo(String pkgName)
            throws RemoteException;

    boolean isPackageInstalled(String packageName)
            throws RemoteException;

    /**
     * Sent one-way, so it returns before the install runs and success or failure reaches the
     * caller only through callback. A null packageInfoExt is sent as a 0 flag and arrives as null.
     */
    void installWithInfo(String apkPath, IInstallCallBack callback, PluginPackageInfoExt packageInfoExt)
            throws RemoteException;

    void reinstall(String packageName, IInstallCallBack callback, PluginPackageInfoExt packageInfoExt)
            throws RemoteException;

    /**
     * Also one-way, so the outcome comes back through the observer's onPackageDeleted, and a null
     * observer arrives at the service as null.
     */
    void deletePackage(String packageName, IPackageDeleteObserver observer)
            throws RemoteException;

    boolean isPackageLoaded(String packageName)
            throws RemoteException;

    void install(String apkPath, IInstallCallBack callback)
            throws RemoteException;

    /**
     * Service-side base class: a subclass supplies the eight methods and this class turns incoming
     * transactions into calls on them. The constructor registers the object under the descriptor,
     * which lets asInterface hand back the object itself inside the same process.
     */
    public static abstract class Stub extends Binder implements ICMPackageManager {
        public Stub() {
            this.attachInterface(this, "com.ixratia.pluginlibrary.pm.ICMPackageManager");
        }

        /**
         * Returns null for a null binder. When the binder lives in this process,
         * queryLocalInterface finds the registered Stub and calls go straight to it with no
         * parceling. Otherwise the binder is wrapped in a new proxy.
         */
        public static ICMPackageManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                return iin != null && iin instanceof ICMPackageManager ? (ICMPackageManager) iin
                        : new ICMPackageManagerProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the interface token the proxy wrote first, then reads arguments in the
         * order the proxy wrote them. Returning true marks the code as handled, and codes not
         * listed here fall through to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query with the same string the constructor
                // registered.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    return true;
                }
                case TRANSACTION_getInstalledPackages: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    List<CMPackageInfo> result = this.getInstalledPackages();
                    // writeNoException must come before the result because the proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getPackageInfo: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    String _arg0 = data.readString();
                    CMPackageInfo _result = this.getPackageInfo(_arg0);
                    reply.writeNoException();
                    // A 1 or 0 presence marker comes before the object so that a null result can
                    // be told apart; the proxy reads the marker before deciding whether to
                    // unparcel.
                    if (_result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a
                        // return value, and CMPackageInfo passes the flags on to its nested
                        // Parcelables.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isPackageInstalled: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    String _arg0 = data.readString();
                    boolean _result = this.isPackageInstalled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_installWithInfo: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    String _arg0 = data.readString();
                    // A null binder turns into a null callback here, matching a proxy call made
                    // with a null callback.
                    IInstallCallBack _arg1 = IInstallCallBack.Stub.asInterface(data.readStrongBinder());
                    PluginPackageInfoExt _arg2 = null;
                    if (0 != data.readInt()) {
                        _arg2 = PluginPackageInfoExt.CREATOR.createFromParcel(data);
                    }
                    // Nothing is written to reply, because the proxy sends this code one-way and
                    // supplies no reply parcel, so no result or exception goes back.
                    this.installWithInfo(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_reinstall: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    String _arg0 = data.readString();
                    IInstallCallBack _arg1 = IInstallCallBack.Stub.asInterface(data.readStrongBinder());
                    PluginPackageInfoExt _arg2 = null;
                    if (0 != data.readInt()) {
                        _arg2 = PluginPackageInfoExt.CREATOR.createFromParcel(data);
                    }
                    this.reinstall(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_deletePackage: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    String _arg0 = data.readString();
                    IPackageDeleteObserver _arg1 = IPackageDeleteObserver.Stub.asInterface(data
                            .readStrongBinder());
                    this.deletePackage(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_isPackageLoaded: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    String _arg0 = data.readString();
                    boolean _result = this.isPackageLoaded(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_install: {
                    data.enforceInterface("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    String _arg0 = data.readString();
                    IInstallCallBack _arg1 = IInstallCallBack.Stub.asInterface(data.readStrongBinder());
                    this.install(_arg0, _arg1);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation that holds the remote binder. Each method obtains Parcels,
         * writes the token and arguments, and transacts. It recycles the Parcels in finally, so
         * they return to the pool even when transact throws.
         */
        static final class ICMPackageManagerProxy implements ICMPackageManager {
            private IBinder mRemote;

            ICMPackageManagerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public final List<CMPackageInfo> getInstalledPackages()
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    this.mRemote.transact(TRANSACTION_getInstalledPackages, _data, _reply, 0);
                    // Rethrows an exception the service recorded in the reply. Only after this
                    // check is the typed list read, and it comes back null if the service wrote a
                    // null list.
                    _reply.readException();
                    _result = _reply.createTypedArrayList(CMPackageInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public final CMPackageInfo getPackageInfo(String packageName)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                CMPackageInfo _result;
                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    _data.writeString(packageName);
                    this.mRemote.transact(TRANSACTION_getPackageInfo, _data, _reply, 0);
                    _reply.readException();
                    // Mirrors the service's presence marker: 0 means the service returned null for
                    // this package name.
                    if (_reply.readInt() != 0) {
                        _result = CMPackageInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public final boolean isPackageInstalled(String packageName)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    _data.writeString(packageName);
                    mRemote.transact(TRANSACTION_isPackageInstalled, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int reads as true, matching the service writing 1 for true and
                    // 0 for false.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public final void installWithInfo(String apkPath, IInstallCallBack callback, PluginPackageInfoExt packageInfoExt)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    _data.writeString(apkPath);
                    // A null callback is written as a null binder; otherwise the callback's binder
                    // is passed so the service can call back into this process.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (packageInfoExt != null) {
                        _data.writeInt(1);
                        packageInfoExt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // service, so neither the install outcome nor any exception thrown in the
                    // service is seen here.
                    this.mRemote.transact(TRANSACTION_installWithInfo, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public final void reinstall(String packageName, IInstallCallBack callback, PluginPackageInfoExt packageInfoExt)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    _data.writeString(packageName);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (packageInfoExt != null) {
                        _data.writeInt(1);
                        packageInfoExt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_reinstall, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public final void deletePackage(String packageName, IPackageDeleteObserver observer)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    _data.writeString(packageName);
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    // Same one-way pattern, so the observer binder is the only way the delete
                    // result returns.
                    this.mRemote.transact(TRANSACTION_deletePackage, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public final boolean isPackageLoaded(String packageName)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    _data.writeString(packageName);
                    this.mRemote.transact(TRANSACTION_isPackageLoaded, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public final void install(String apkPath, IInstallCallBack callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.ixratia.pluginlibrary.pm.ICMPackageManager");
                    _data.writeString(apkPath);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_install, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION (1), so getInstalledPackages is 1 and
         * install is 8. Proxy and Stub in both processes must use the same numbering, and
         * inserting or reordering an entry shifts every later code and sends calls to the wrong
         * case.
         */
        static final int TRANSACTION_getInstalledPackages = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getPackageInfo = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isPackageInstalled = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_installWithInfo = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_reinstall = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_deletePackage = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_isPackageLoaded = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_install = FIRST_CALL_TRANSACTION + 7;
    }
}
