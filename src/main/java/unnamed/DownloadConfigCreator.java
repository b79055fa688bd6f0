/*
 * Parcelable creator that rebuilds DownloadFileConfiguration objects through their Parcel
 * constructor and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;

public final class DownloadConfigCreator implements Parcelable.Creator{
	@Override
	 public final DownloadFileConfiguration[] newArray(int size) {
		 return new DownloadFileConfiguration[size];
	}

	@Override
	 public final DownloadFileConfiguration createFromParcel(Parcel input) {
		 return new DownloadFileConfiguration(input);
	 }

}
