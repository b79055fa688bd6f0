/*
 * Handles a failed download request for one configuration. It finds the callback registered under
 * the download path, calls it, and in a finally block removes that callback, the stored download
 * record and the pending configuration. When no pending configurations remain, it signals finish
 * and posts message 1 after 100 ms; exceptions are printed rather than rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.ixratia.minivolley.VolleyError;
import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadCallback;
import com.lorvalix.sdk.filedownload.FileDownloadService;

final class DownloadErrorListener implements VolleyRequest.ErrorListener{
	final DownloadHandler handler;
	final DownloadFileConfiguration configuration;

	DownloadErrorListener(DownloadHandler handler, DownloadFileConfiguration config) {
		this.handler = handler;
		this.configuration = config;
	}

	@Override
	 public final void onErrorResponse(VolleyError error) {
		 FileDownloadCallback downloadCallback = (FileDownloadCallback) FileDownloadService.getCallbacks
				 (this.handler.service).get(configuration.getmDownloadPath());
		 // Without a registered callback nothing is removed, so the stored record and the pending
		 // entry stay.
		 if (downloadCallback != null) {
			 try {
				 try {
				 downloadCallback.onPrepare();
				 } finally {
				 //在执行错误回调后，移除下载信息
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
			 } catch (Exception t) {
				 t.printStackTrace();
			 }
		 }
	}
	
}
