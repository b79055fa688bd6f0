/*
 * Declares a Binder interface with no methods of its own. Stub registers itself under the
 * interface descriptor and answers only the standard interface query. Every other transaction code
 * is passed on to Binder's default handling.
 */
package com.lorvalix.plugin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlPlugService extends IInterface {

    /**
     * 插件service
     */
    public static abstract class Stub extends Binder
            implements AidlPlugService
    {
        public Stub()
        {
            // attachInterface binds this Binder to the descriptor, so a same-process
            // queryLocalInterface with that string returns this object.
            attachInterface(this, "com.lorvalix.plugin.service.AidlPlugService");
        }

        public boolean onTransact(int id, Parcel arg0, Parcel arg1, int arg2) throws RemoteException {
            boolean result = true;
            switch(id){
                case INTERFACE_TRANSACTION:
                    // The reply must be the same descriptor string as the one given to
                    // attachInterface in the constructor.
                    arg1.writeString("com.lorvalix.plugin.service.AidlPlugService");
                    break;
                default:
                    result = super.onTransact(id, arg0, arg1, arg2);
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
