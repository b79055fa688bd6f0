/*
 * Describes one download by local path, URL and a Wi-Fi-only flag, and carries it between
 * processes in a Parcel; the layout is path, URL, then the flag as an int, and the Parcel
 * constructor must read in that same order.
 */
package com.lorvalix.sdk.filedownload;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.DownloadConfigCreator;

/**
 * <p>下载配置类
 * <ul>
 * <li>本地下载地址
 * <li>网络下载路径
 */
public class DownloadFileConfiguration implements Parcelable, Serializable {
    public static final Creator<DownloadFileConfiguration> CREATOR = new DownloadConfigCreator();

    private String mDownloadPath;//本地下载地址
    private String mDownloadUrl;//网络下载路径
    private boolean mIsWifiOnly;//是否仅当 Wi-fi 下下载

    public DownloadFileConfiguration(String downloadPath, String downloadUrl) {
        // Without an explicit flag the download is Wi-Fi only.
        this(downloadPath, downloadUrl, true);
    }

    public DownloadFileConfiguration(String downloadPath, String downloadUrl, boolean isWifiOnly) {
        this.mDownloadPath = downloadPath;
        this.mDownloadUrl = downloadUrl;
        this.mIsWifiOnly = isWifiOnly;
    }

    public DownloadFileConfiguration(Parcel parcel) {
        this.mDownloadPath = parcel.readString();
        this.mDownloadUrl = parcel.readString();
        // Any value other than 1 reads back as false.
        this.mIsWifiOnly = parcel.readInt() == 1;
    }

    public String getmDownloadPath() {
        return mDownloadPath;
    }

    public String getmDownloadUrl() {
        return mDownloadUrl;
    }

    /**
     * Returns a boxed Boolean, so callers such as containsConfiguration compare it with equals.
     */
    public Boolean getmIsWifiOnly() {
        return mIsWifiOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mDownloadPath);
        parcel.writeString(mDownloadUrl);
        // Written as 1 or 0 to match the == 1 test in the Parcel constructor.
        if (mIsWifiOnly) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
        }
    }
}
