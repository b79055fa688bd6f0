/*
 * Carries a command code, a package name, a class name and an optional Intent between processes as
 * a Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order:
 * int, string, string, then the Intent. The two must stay in step, or every field after the first
 * mismatch is read wrongly.
 */
package com.lorvalix.plugin.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IPCBeanCreator;

/**
 * 进程间通信数据结构
 * <p>
 */
public class IPCBean implements Parcelable {

    public static final Parcelable.Creator<IPCBean> CREATOR = new IPCBeanCreator();

    public IPCBean() {
    }

    public IPCBean(Parcel parcel) {
        what = parcel.readInt();
        pkg = parcel.readString();
        className = parcel.readString();
        // The Intent class loader is needed to rebuild the nested Parcelable, and a null Intent
        // written by writeParcelable reads back as null.
        intent = parcel.readParcelable(Intent.class.getClassLoader());
    }

    /**
     * IPCService matches the what field against each constant's ordinal, so DEFAULT is code 0 and
     * START is code 1; reordering the constants changes these codes.
     */
    public enum IPCDataEnum{
        //默认
        DEFAULT,
        //启动activity标记
        START,
    }

    /** 标记 */
    public int what;
    /** 包名 */
    public String pkg;
    /** 需启动的class */
    public String className = "";
    /** 启动需要的数据 */
    public Intent intent;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i){
        parcel.writeInt(what);
        parcel.writeString(pkg);
        parcel.writeString(className);
        parcel.writeParcelable(intent, i);
    }
}
