/*
 * Runs download work on the service's handler thread. Message 0 carries a
 * DownloadFileConfiguration: its record is saved, a task is started with the two listeners, and
 * the task is stored by download path. Message 1, which the listeners send 100 ms after the last
 * pending download ends, kills the process only if nothing is pending by then.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadService;

public final class DownloadHandler extends Handler{
	final FileDownloadService service;

	public DownloadHandler(FileDownloadService context) {
		service = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg != null) {
			// what 0: the record is persisted before the task starts, then the task is registered
			// under its download path. Null msg.obj throws.
			if (msg.what == 0) {
				DownloadFileConfiguration config = (DownloadFileConfiguration) msg.obj;
				//添加下载信息
				DownloadPreferences.saveDownload(service, config.getmDownloadPath(), config.getmDownloadUrl(), config.getmIsWifiOnly());

				// The last argument is the negation of the wifi-only flag, so a wifi-only download
				// passes false.
				FileDownloader.DownloadTask task = FileDownloadService.startTask(service, config.getmDownloadUrl(), config.getmDownloadPath(), 
						new DownloadTaskListener(this, config), new DownloadErrorListener(this, config), 
						!config.getmIsWifiOnly().booleanValue());

				FileDownloadService.getDownloadTasks().put(config.getmDownloadPath(), task);
			} else if (1 == msg.what) {
				if (FileDownloadService.getPendingConfigurations() == null
						|| FileDownloadService.getPendingConfigurations().size() == 0) {
					// This ends the whole app process, the service included, not just this
					// handler.
					Process.killProcess(Process.myPid());
				}
			}
		}
	}
	
}
