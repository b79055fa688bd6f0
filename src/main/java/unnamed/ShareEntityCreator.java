/*
 * Parcelable creator that rebuilds a ShareEntity through its Parcel constructor and makes
 * ShareEntity arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvalix.common.share.bean.ShareEntity;

public final class ShareEntityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ShareEntity(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShareEntity[size];
    }

}
