/*
 * Parcelable creator for ApkTargetMappingNew: each object is read back through the class's Parcel
 * constructor, and newArray returns an array of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixratia.plugintool.ApkTargetMappingNew;

public final class ApkTargetMappingCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ApkTargetMappingNew[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ApkTargetMappingNew(source);
    }
}
