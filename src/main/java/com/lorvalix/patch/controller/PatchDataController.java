/*
 * Checks for, downloads and tracks a patch file for the app, keeping its version, a status counter
 * and a download time in preferences. checkPatchInfo sends a PatchRequest with the app's version
 * name and hands the reply to PatchInfoCallback. downloadPatch removes any old file, reports a
 * CF_xztj event and starts a FileDownloadManager whose PatchDownloadCallback receives this
 * controller, the url map and the version id. monitorPatchInfo adds the stored version and device
 * details to each tracked event. deletePatchJar advances the stored flag and removes the patch
 * file when the flag reaches 4.
 */
package com.lorvalix.patch.controller;

import android.content.Context;
import android.os.Build;

import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.PatchDownloadCallback;
import unnamed.PatchInfoCallback;
import unnamed.PatchStorage;
import unnamed.PrefsUtils;
import unnamed.RecentTimeGuard;
import unnamed.ServiceLocator;

public class PatchDataController {
	/**
	 * Static context, set only when the single instance is created.
	 */
	public static Context mContext = null;
	private static PatchDataController INSTANCE = null;

	private final String KEY_PATCH_VERSION = "key_patch_version_id";
	private final String KEY_PATCH_FLAG = "key_patch_flag";
	private final String KEY_PATCH_DOWNLOAD_TIME = "key_patch_download_patch";

	private PatchDataController(Context context) {
		mContext = context;
	}

	/**
	 * Creates the instance on first use; the context passed on later calls is ignored.
	 */
	public static PatchDataController getInstance(Context context) {
		if(null == INSTANCE) {
			INSTANCE = new PatchDataController(context);
		}
		return INSTANCE;
	}

	public void checkPatchInfo() {
		getDexposedInfo();
	}

	private void getDexposedInfo() {
		String app_version = AppUtils.getPackageInfo(mContext).versionName;
		PatchRequest request = new PatchRequest();
		// A null version name is sent as an empty string.
		request.setAppVersion(app_version == null ? "" : app_version);
		MapiRequestDispatcher.send(mContext, request, new PatchInfoCallback(this));
	}

	/**
	 * @param patchPath  jar下载保存目录
	 * @param patchUrl   jar下载地址
	 * @param version_id patch版本号
     */
	public final void downloadPatch(String patchPath,final String patchUrl,final String version_id ){
		// An earlier file at the target path is removed before the download starts.
		File file = new File(patchPath);
		if(file.exists()){
			file.delete();
		}
		final HashMap<String, String> patchParams = new HashMap<String, String>();
		patchParams.put("url",patchUrl);
		// The same url map is reported now as CF_xztj and also handed to PatchDownloadCallback
		// below.
		monitorPatchInfo("CF_xztj",patchParams);
		DownloadFileConfiguration configuration = new DownloadFileConfiguration(patchPath,patchUrl,false);
		FileDownloadManager downloadManager=new FileDownloadManager(mContext,new PatchDownloadCallback(this,patchParams,version_id));
		downloadManager.download(configuration);
	}

	/**
	 * 删除patch文件
	 * @param context
     */
	public final void deletePatch(Context context) {
		File file = new File(PatchStorage.getPatchFile(context).getAbsolutePath());
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 采集数据
	 * @param hmInfos
     */
	public void monitorPatchInfo(String  event,HashMap<String, String> hmInfos){
		// Base fields go in first, so a key in hmInfos with the same name, such as "app_version",
		// overwrites them.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("patch_version", getPatchInfo());
		params.put("app_version", AppUtils.getPackageInfo(mContext).versionName);
		params.put("device_version", Build.MODEL);
		params.put("system_version", android.os.Build.VERSION.RELEASE);
		// diff_time is added only while the stored flag is 1.
		if(getPatchFlag() == 1){
			params.put("diff_time",getDiffTime());
		}
		if(hmInfos != null){
			for (Map.Entry<String, String> entry : hmInfos.entrySet()) {
				String k = entry.getKey();
				String v = entry.getValue();
				params.put(k,v);
			}
		}
		ServiceLocator.getWalletService().trackEvent(mContext,event,params);
	}

	/**
	 * 保存版本号
	 * @param version_id
     */
	public final void setPatchInfo(String version_id){
		PrefsUtils.putString(KEY_PATCH_VERSION, version_id);
	}

	public final String getPatchInfo(){
		return PrefsUtils.getString(KEY_PATCH_VERSION,"");
	}

	/**
	 * 保存patch状态
	 * @param flag
     */
	public void setPatchFlag(int flag){
		PrefsUtils.putInt(KEY_PATCH_FLAG, flag);
	}
	public final int getPatchFlag(){
		return PrefsUtils.getInt(KEY_PATCH_FLAG, 0);
	}

	/**
	 * 记录下载时间
	 */
	public void markPatchTime(){
		PrefsUtils.putLong(KEY_PATCH_DOWNLOAD_TIME, System.currentTimeMillis());
	}

	private String getDiffTime(){
		long millisecond = PrefsUtils.getInt(KEY_PATCH_DOWNLOAD_TIME, 0);
		millisecond= System.currentTimeMillis()-millisecond;
		// For a difference of 3,723,000 ms: 3723 seconds % 60 gives 3, 62 minutes % 60 gives 2 and
		// 1 hour, so the result is "1h: 2m: 3s". Whole days are dropped by % 24.
		long second = (millisecond / 1000) % 60;
		long minute = (millisecond / 1000 / 60) % 60;
		long hour = (millisecond / 1000 / 60 / 60) % 24;
		return hour+"h: "+minute+"m: "+second+"s";
	}

	/**
	 * 检测与删除patch
	 */
	public void deletePatchJar() {

		int patchFlag = getPatchFlag();

		// Flag 0, the stored default, and flag 4 return at once without any change.
		if (patchFlag == 0 || patchFlag == 4) {
			return;
		}
		// The counter advances only when RecentTimeGuard.isRecent() is true. For example, flag 3
		// becomes 4 and the patch is deleted just below.
		if(RecentTimeGuard.isRecent()){
			patchFlag = patchFlag + 1;
			setPatchFlag(patchFlag);
		}
		// 计数达到4时删除patch文件
		if (patchFlag == 4) {
			monitorPatchInfo("CF_sctj", null);
			deletePatch(mContext);
			return;
		}
		// A value below 0 or above 4 is reset to 1. Values 1 to 3 are left as they are.
		if(patchFlag < 0 || patchFlag > 4){
			setPatchFlag(1);
		}
	}

}
