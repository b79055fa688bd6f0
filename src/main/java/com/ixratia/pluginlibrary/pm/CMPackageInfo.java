/*
 * Carries one plugin package's name, version, APK path, extension info and target mapping between
 * processes as a Parcelable, as in the replies of the package manager interface.
 */
package com.ixratia.pluginlibrary.pm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixratia.plugintool.ApkTargetMappingNew;

import unnamed.CMPackageInfoCreator;

public class CMPackageInfo implements Parcelable {
    public String packageName;
    public String versionName;
    public String apkPath;
    public PluginPackageInfoExt packageInfoExt;
    //映射信息
    public ApkTargetMappingNew targetMapping;

    public CMPackageInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * misaligns every later read. Each nested object loads with its own class's loader.
     */
    public CMPackageInfo(Parcel source) {
        packageName = source.readString();
        versionName = source.readString();
        apkPath = source.readString();
        packageInfoExt = source.readParcelable(PluginPackageInfoExt.class.getClassLoader());
        targetMapping = source.readParcelable(ApkTargetMappingNew.class.getClassLoader());
    }

    public static final Creator<CMPackageInfo> CREATOR = new CMPackageInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(versionName);
        dest.writeString(apkPath);
        dest.writeParcelable(packageInfoExt, flags);
        dest.writeParcelable(targetMapping, flags);
    }
}
