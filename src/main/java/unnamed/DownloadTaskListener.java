/*
 * Forwards request events for one download configuration to the callback registered under its
 * download path. onResponse and onCancel also clean up: they remove the callback, the stored
 * record and the pending configuration. Once none are pending, the service is told to finish and
 * message 1 is posted after 100 ms. onError and onProgress only forward, leaving everything
 * registered.
 */
package unnamed;

import android.os.RemoteException;

import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadCallback;
import com.lorvalix.sdk.filedownload.FileDownloadService;

final class DownloadTaskListener extends VolleyRequest.ResponseListener {
	final DownloadHandler handler;
	final DownloadFileConfiguration configuration;

	DownloadTaskListener(DownloadHandler handler, DownloadFileConfiguration config) {
		this.handler = handler;
		this.configuration = config;
	}

	@Override
	 public final void onResponse(Object object) {
		 // The callback is looked up on each event, so once a response or cancel has removed it,
		 // later events for this path are ignored.
		 FileDownloadCallback downloadCallback = (FileDownloadCallback) FileDownloadService.getCallbacks
				 (this.handler.service).get(configuration.getmDownloadPath());
		 if (downloadCallback != null) {
			 try {
				 // Cleanup sits in finally so it runs even when onStart throws; that exception
				 // then reaches the outer catches and is printed.
				 try {
				 downloadCallback.onStart(configuration);
				 } finally {
				 //在执行完成回调后，移除下载信息
				 FileDownloadService.getCallbacks(this.handler.service).remove(configuration.getmDownloadPath());
				 DownloadPreferences.removeDownload(this.handler.service, configuration.getmDownloadPath());

				 //当下载回调执行完成时，移除下载配置
				 FileDownloadService.getPendingConfigurations().remove(configuration);
				 if (FileDownloadService.getPendingConfigurations() == null ||
						 FileDownloadService.getPendingConfigurations().size() == 0) {
					 FileDownloadService.getFinishCallback(this.handler.service).finish();
					 FileDownloadService.getHandler(this.handler.service).sendEmptyMessageDelayed(1, 100);
				 }
				 }
			 } catch (RemoteException e) {
				 e.printStackTrace();
			 } catch (IllegalArgumentException e) {
				 e.printStackTrace();
			 } catch (Exception t) {
				 t.printStackTrace();
			 }
		 }
	 }

	@Override
	 public final void onError() {
		 FileDownloadCallback downloadCallback = (FileDownloadCallback) FileDownloadService.getCallbacks
				 (this.handler.service).get(configuration.getmDownloadPath());
		 if (downloadCallback != null) {
			 try {
				 // No cleanup on error: the callback, stored record and pending configuration all
				 // remain.
				 downloadCallback.onError();
			 } catch (RemoteException e) {
				 e.printStackTrace();
			 } catch (IllegalArgumentException e) {
				 e.printStackTrace();
			 } catch (Exception t) {
				 t.printStackTrace();
			 }
		 }
	}

	@Override
	 public final void onCancel() {
		 super.onCancel();
		 FileDownloadCallback downloadCallback = (FileDownloadCallback) FileDownloadService.getCallbacks
				 (this.handler.service).get(configuration.getmDownloadPath());
		 if (downloadCallback != null) {
			 try {
				 // Unlike onResponse, cleanup here runs before downloadCallback.onCancel, so the
				 // callback already sees this download gone from the pending list and preferences.
				 FileDownloadService.getCallbacks(this.handler.service).remove(configuration.getmDownloadPath());
				 DownloadPreferences.removeDownload(this.handler.service, configuration.getmDownloadPath());
				 //当下载回调执行完成时，移除下载配置
				 FileDownloadService.getPendingConfigurations().remove(configuration);

				 downloadCallback.onCancel();
				 if (FileDownloadService.getPendingConfigurations() == null ||
						 FileDownloadService.getPendingConfigurations().size() == 0) {
					 FileDownloadService.getFinishCallback(this.handler.service).finish();
					 FileDownloadService.getHandler(this.handler.service).sendEmptyMessageDelayed(1, 100);
				 }
			 } catch (RemoteException e) {
				 e.printStackTrace();
			 } catch (IllegalArgumentException e) {
				 e.printStackTrace();
			 } catch (Exception t) {
				 t.printStackTrace();
			 }
		 }
	}

	@Override
	 public final void onProgress(long progress, long totalProgress) {
		 FileDownloadCallback downloadCallback = (FileDownloadCallback) FileDownloadService.getCallbacks
				 (this.handler.service).get(configuration.getmDownloadPath());
		 if (downloadCallback != null) {
			 try {
				 // Progress values are passed on unchanged; no bookkeeping happens here.
				 downloadCallback.onProgress(progress, totalProgress);
			 } catch (RemoteException e) {
				 e.printStackTrace();
			 } catch (Exception t) {
				 t.printStackTrace();
			 }
		 }
	}
	
}
