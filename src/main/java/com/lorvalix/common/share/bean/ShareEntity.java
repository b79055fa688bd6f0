package com.lorvalix.common.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ShareEntityCreator;

/**
 * What one share channel sends: title, text, link, picture, and the phone number an SMS goes to.
 * Parcelable, so it travels to the share screens inside an Intent.
 */
public class ShareEntity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ShareEntityCreator();

    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String phoneAddress;

    public ShareEntity() {
    }

    public ShareEntity(Parcel source) {
        title = source.readString();
        content = source.readString();
        url = source.readString();
        imageUrl = source.readString();
        phoneAddress = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(phoneAddress);
    }
}
