/*
 * Parcelable creator that recreates PluginPackageInfoExt objects through their Parcel constructor
 * and allocates PluginPackageInfoExt arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixratia.pluginlibrary.pm.PluginPackageInfoExt;

public final class PluginPackageInfoExtCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new PluginPackageInfoExt[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new PluginPackageInfoExt(source);
    }
}
