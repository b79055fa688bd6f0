/*
 * Parcelable creator for IPCBean: createFromParcel rebuilds a bean through its Parcel constructor,
 * and newArray returns an IPCBean array of the requested length with null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvalix.plugin.service.IPCBean;

public final class IPCBeanCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        return new IPCBean(paramParcel);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new IPCBean[paramInt];
    }
}
