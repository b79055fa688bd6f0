/*
 * Parcelable creator that recreates CMPackageInfo objects from a Parcel through their Parcel
 * constructor and allocates CMPackageInfo arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixratia.pluginlibrary.pm.CMPackageInfo;

public final class CMPackageInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CMPackageInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new CMPackageInfo(source);
    }
}
