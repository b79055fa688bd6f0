/*
 * Parcelable creator that rebuilds PageIntent.InnerData through its (Parcel, byte) constructor and
 * makes typed InnerData arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvalix.sdk.page.PageIntent;

public final class InnerDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new PageIntent.InnerData(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PageIntent.InnerData[size];
    }
}
