/*
 * Moves plugin package data between three forms. The first is JSON to and from the server, where
 * the JSON constructor and data2JsonObj use the same four keys. The second is a Parcel for passing
 * between processes, and the third is a copy of another instance. Fields default to empty strings
 * and zero, so a missing key or a null source leaves those defaults in place.
 */
package com.ixratia.pluginlibrary.pm;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PluginPackageInfoExtCreator;

/**
 * What the server says about a plugin package: its name, where to download it, its size and
 * check value. writeToParcel and the Parcel constructor use the same field order; subclasses
 * write their own fields after these.
 */
public class PluginPackageInfoExt implements Parcelable {
    public String packageName = "";
    public String url = "";
    public long pluginTotalSize;
    public String crc = "";

    public static final Creator<PluginPackageInfoExt> CREATOR = new PluginPackageInfoExtCreator();

    public PluginPackageInfoExt() {
    }

    public PluginPackageInfoExt(PluginPackageInfoExt info) {
        if (info != null) {
            this.packageName = info.packageName;
            this.url = info.url;
            this.pluginTotalSize = info.pluginTotalSize;
            this.crc = info.crc;
        }
    }

    public PluginPackageInfoExt(JSONObject json) {
        if (json != null) {
            this.packageName = json.optString("packageName", "");
            this.url = json.optString("url", "");
            // optLong also accepts a numeric string, so "2048" gives 2048, while a value it cannot
            // read as a number gives the 0 default.
            this.pluginTotalSize = json.optLong("pluginTotalSize", 0L);
            this.crc = json.optString("crc", "");
        }
    }

    public PluginPackageInfoExt(Parcel in) {
        // readString gives back null wherever a null was written, so a parcelled instance can hold
        // null where the other constructors keep empty strings.
        this.packageName = in.readString();
        this.url = in.readString();
        this.pluginTotalSize = in.readLong();
        this.crc = in.readString();
    }

    public JSONObject data2JsonObj() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("packageName", this.packageName);
        json.put("url", this.url);
        // The size is written as a JSON number, which the JSON constructor reads back with
        // optLong.
        json.put("pluginTotalSize", this.pluginTotalSize);
        json.put("crc", this.crc);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.url);
        dest.writeLong(this.pluginTotalSize);
        dest.writeString(this.crc);
    }
}
