/*
 * Extends the plugin package record with download, install and version-status fields, and converts
 * it to and from JSON and Parcel. The JSON constructor and data2JsonObj use the same keys. When a
 * key is absent, the current field value is kept. The Parcel constructor reads fields in the order
 * writeToParcel writes them, after the superclass's part. json2Data parses a string into a new
 * instance, or returns this one when it can't. PluginState supplies the ordinals stored in
 * currentPluginState.
 */
package com.lorvalix.plugin;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixratia.pluginlibrary.pm.PluginPackageInfoExt;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PluginDataExtCreator;

public class PluginDataExt extends PluginPackageInfoExt implements Parcelable, Serializable {
	public static final int PLUGIN_VERSION_STATUS_NOT_INSTALL = 0; //未安装
	public static final int PLUGIN_VERSION_STATUS_INSTALLED = 1;  //已安装
	public static final int PLUGIN_VERSION_STATUS_UPDATE_VERSION = 2;  //版本更新
	public static final int PLUGIN_VERSION_STATUS_VERSION_LESS_THAN_CURRENT_VERSION = 3;   //比当前版本低

	public static final int PLUGIN_DESCRIPTION_LANG_CN = 0;  //中文包

	public static final Parcelable.Creator CREATOR = new PluginDataExtCreator();

	/**
	 * Holds a PluginState ordinal rather than the enum, so it travels as a plain int through JSON
	 * and Parcel. volatile makes a write on one thread visible to reads on others.
	 */
	public volatile int currentPluginState = PluginState.PLUGIN_DEFAULT.ordinal();//如果为DOWNLOADING状态，且其他业务需要去下载插件，插件动作不会被触发

	public float downProcess;

	public String pluginPath = "";

	public long savePluginDownloadSize;

	public int lowVCode = 0;//插件最小支持的版本号

	public boolean fromUser = false; //标记是不是主动下载的

	public boolean isHaveUpdate = false; //是否有新版本未更新

	/**
	 * Compared with the PLUGIN_VERSION_STATUS_* values; isUpdataVer checks for 2.
	 */
	public int pluginVerStates = 0;   //版本状态

	public int descriptionLanguage = 0; //描述语言 0-中文

	public PluginDataExt() {

	}

	public PluginDataExt(PluginPackageInfoExt info) {
		super(info);
	}

	public PluginDataExt(JSONObject json) {
		super(json);
		try {
			this.isHaveUpdate = json.optBoolean("isHaveUpdate", this.isHaveUpdate);
			this.pluginPath = json.optString("pluginPath", this.pluginPath);
			// downProcess is read as a string and parsed. A non-numeric value throws
			// NumberFormatException, which is caught below. That leaves savePluginDownloadSize and
			// every later field at its default.
			this.downProcess = Float.valueOf(json.optString("downProcess", String.valueOf(this.downProcess)));
			this.savePluginDownloadSize = json.optLong("savePluginDownloadSize", this.savePluginDownloadSize);
			this.fromUser = json.optBoolean("fromUser", this.fromUser);
			this.currentPluginState = json.optInt("currentPluginState", this.currentPluginState);
			this.pluginVerStates = json.optInt("pluginVerStates", this.pluginVerStates);
			this.descriptionLanguage = json.optInt("descriptionLanguage", this.descriptionLanguage);
			this.lowVCode = json.optInt("lowVCode", this.lowVCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isUpdataVer() {
		return this.pluginVerStates == PLUGIN_VERSION_STATUS_UPDATE_VERSION;
	}

	/**
	 * Reads fields in the same order as writeToParcel. A change to one must be mirrored in the
	 * other, or every later field is misread.
	 */
	public PluginDataExt(Parcel in) {
		super(in);
		this.currentPluginState = in.readInt();
		this.downProcess = in.readFloat();
		this.pluginPath = in.readString();
		this.savePluginDownloadSize = in.readLong();
		// Booleans travel as ints: 1 means true and any other value means false.
		int state = in.readInt();
		if (state == 1) {
			this.fromUser = true;
		} else {
			this.fromUser = false;
		}
		if (in.readInt() == 1) {
			this.isHaveUpdate = true;
		} else {
			this.isHaveUpdate = false;
		}

		this.pluginVerStates = in.readInt();
		this.descriptionLanguage = in.readInt();
		this.lowVCode = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		super.writeToParcel(parcel, flag);
		parcel.writeInt(this.currentPluginState);
		parcel.writeFloat(this.downProcess);
		parcel.writeString(this.pluginPath);
		parcel.writeLong(this.savePluginDownloadSize);
		if (this.fromUser) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
		}
		if (this.isHaveUpdate) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
		}
		parcel.writeInt(this.pluginVerStates);
		parcel.writeInt(this.descriptionLanguage);
		parcel.writeInt(this.lowVCode);
	}

	@Override
	public JSONObject data2JsonObj() {
		JSONObject json = null;
		try {
			json = super.data2JsonObj();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If the superclass part fails, a fresh object is used so this class's fields are still
		// written.
		if (null == json) {
			json = new JSONObject();
		}
		// If a put throws, the fields added so far are kept and the rest are skipped.
		try {
			json.put("isHaveUpdate", this.isHaveUpdate);
			json.put("pluginPath", this.pluginPath);
			json.put("downProcess", this.downProcess);
			json.put("savePluginDownloadSize", this.savePluginDownloadSize);
			json.put("fromUser", this.fromUser);
			json.put("currentPluginState", this.currentPluginState);
			json.put("pluginVerStates", this.pluginVerStates);
			json.put("descriptionLanguage", this.descriptionLanguage);
			json.put("lowVCode", this.lowVCode);
		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * Returns a new instance instead of filling this one. For a null, empty or unparsable string,
	 * the receiver itself is returned.
	 */
	public PluginDataExt json2Data(String json) {
		if (!(TextUtils.isEmpty(json))) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				return new PluginDataExt(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	/**
	 * currentPluginState stores these ordinals, so reordering or inserting constants changes the
	 * meaning of saved values.
	 */
	public enum PluginState {
		/**
		 * 默认状态
		 */
		PLUGIN_DEFAULT,

		/**
		 * 正在下载插件
		 */
		PLUGIN_DOWNLOADING,

		/**
		 * 插件下载完毕
		 */
		PLUGIN_DOWNLOAD_FINISHED,

		/**
		 * 插件暂停下载
		 */
		PLUGIN_DOWNLOAD_PAUSE,

		/**
		 * 插件下载中途出错
		 */
		PLUGIN_DOWNLOAD_ERROR,

		/**
		 * 插件正在安装
		 */
		PLUGIN_INSTALLING,

		/**
		 * 插件安装中途出错
		 */
		PLUGIN_INSTALL_ERROR,

		/**
		 * 安装成功
		 */
		PLUGIN_INSTALL_FINISH,

		/**
		 * 插件已被删除标志位
		 */
		PLUGIN_UNINSTALL,

		/**
		 * 插件可用空间不足
		 */
		SDCARDNOSPACE,

		/**
		 * 插件版本需要升级
		 */
		PLUGIN_VERSION_UPGRADE;
	}

}
