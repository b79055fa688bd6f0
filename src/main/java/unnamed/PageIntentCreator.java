/*
 * Parcelable creator that builds an empty PageIntent and fills it with readFromParcel. newArray
 * returns typed PageIntent arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvalix.sdk.page.PageIntent;

public final class PageIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        PageIntent data = new PageIntent();
        data.readFromParcel(source);
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PageIntent[size];
    }
}
