/*
 * Parcelable creator for PluginDataExt: createFromParcel rebuilds the object from the parcel, and
 * newArray gives an array of the requested length with null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvalix.plugin.PluginDataExt;

public final class PluginDataExtCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        return new PluginDataExt(paramParcel);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new PluginDataExt[paramInt];
    }
}
