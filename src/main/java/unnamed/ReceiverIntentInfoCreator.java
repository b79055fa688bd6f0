/*
 * Parcelable creator that rebuilds ApkTargetMappingNew.ReceiverIntentInfo objects from a Parcel
 * through their Parcel constructor and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixratia.plugintool.ApkTargetMappingNew;

public final class ReceiverIntentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ApkTargetMappingNew.ReceiverIntentInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ApkTargetMappingNew.ReceiverIntentInfo(source);
    }
}
