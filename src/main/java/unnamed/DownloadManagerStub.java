/*
 * Binder-side implementation of IFileDownloadManager that drives downloads held in
 * FileDownloadService's static state, keyed by each configuration's download path. startDownload
 * only registers the caller's callback and finish callback. cancelDownload queues a configuration
 * the service does not report as contained and asks the service to run it. The remaining methods
 * look up the DownloadTask by path and act on it: resumeDownload calls pause, pauseDownload calls
 * stop, removeDownload calls remove, isDownloading reads its state and isDownloadable sets its
 * downloadable flag.
 */
package unnamed;

import android.os.RemoteException;

import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadCallback;
import com.lorvalix.sdk.filedownload.FileDownloadService;
import com.lorvalix.sdk.filedownload.IFileDownloadManager;
import com.lorvalix.sdk.filedownload.ServiceFinishCallback;

public final class DownloadManagerStub extends IFileDownloadManager.Stub {

    /**
     * Service instance handed to the static FileDownloadService helpers that need it.
     */
    final FileDownloadService service;
    
    public DownloadManagerStub(FileDownloadService service) {
    	this.service = service;
    }

	@Override
	public final void startDownload(DownloadFileConfiguration configuration,
			FileDownloadCallback callback, ServiceFinishCallback finishCallback)
					throws RemoteException {
		
		// The callback is stored under the configuration's download path, the same key the task
		// lookups below use.
		FileDownloadService.getCallbacks(this.service).put(
				configuration.getmDownloadPath(), 
				callback);
		
		FileDownloadService.setFinishCallback(this.service, finishCallback);
	}

    /**
     * 下载
     */
    @Override
    public final void cancelDownload(DownloadFileConfiguration configuration)
    		throws RemoteException {
    	
        // Does nothing when containsConfiguration reports the configuration. Otherwise it is added
        // to the pending list before the download is requested, so the list already holds it when
        // the service acts.
        if (!FileDownloadService.containsConfiguration(configuration)) {
        	FileDownloadService.getPendingConfigurations()
        			.add(configuration);
        	
        	FileDownloadService.requestDownload(this.service, configuration);
        }
    }

    /**
     * 暂停路径对应的下载任务
     * 
     * @param configuration 配置信息
     */
    @Override 
    public final void resumeDownload(DownloadFileConfiguration configuration) 
    		throws RemoteException {
    	
    	
        // Without the task map, a configuration, or its path there is no key to look up, so the
        // call does nothing. A path with no task is also a no-op.
        if (FileDownloadService.getDownloadTasks() != null 
        		&& configuration != null 
        		&& configuration.getmDownloadPath() != null) {
        	
            FileDownloader.DownloadTask task = (FileDownloader.DownloadTask) FileDownloadService.getDownloadTasks().get(
            		configuration.getmDownloadPath());
            if (task != null) {
                // This method calls pause. stop is reached through pauseDownload and remove
                // through removeDownload.
                task.pause();
            }
        }
    }

    /**
     * 删除下载
     * 
     * @param configuration 配置信息
     */
    @Override
    public final void removeDownload(DownloadFileConfiguration configuration) 
    		throws RemoteException {
    	
        if (FileDownloadService.getDownloadTasks() != null 
        		&& configuration != null 
        		&& configuration.getmDownloadPath() != null) {
        	
            FileDownloader.DownloadTask task = (FileDownloader.DownloadTask) FileDownloadService.getDownloadTasks().get(
            		configuration.getmDownloadPath());
            if (task != null) {
                task.remove();
            }
        }
    }

    /**
     * 停止下载
     * 
     * @param configuration 停止配置信息
     */
    @Override
    public final void pauseDownload(DownloadFileConfiguration configuration) 
    		throws RemoteException { 
    	
        if (FileDownloadService.getDownloadTasks() != null 
        		&& configuration != null 
        		&& configuration.getmDownloadPath() != null) {
        	
            FileDownloader.DownloadTask task = (FileDownloader.DownloadTask) FileDownloadService.getDownloadTasks().get(
            		configuration.getmDownloadPath());
            if (task != null) {
                task.stop();
            }
        }
    }

    /**
     * 获取下载状态
     */
    @Override 
    public final boolean isDownloading(DownloadFileConfiguration configuration) 
    		throws RemoteException {
    	
        if (FileDownloadService.getDownloadTasks() != null 
        		&& configuration != null
        		&& configuration.getmDownloadPath() != null) {
        	
            FileDownloader.DownloadTask task = (FileDownloader.DownloadTask) FileDownloadService.getDownloadTasks().get(
            		configuration.getmDownloadPath());
            // False when no task is registered for the path or when any guard above fails.
            return task != null && task.isDownloading();
        }
        return false;
    }

    /**
     * 将路径对应的下载任务标记为可下载，参数有效时返回true
     */
    @Override
    public final boolean isDownloadable(DownloadFileConfiguration 
    		configuration) throws RemoteException {
    	
        // Sets the task's downloadable flag (if a task exists) and returns true; the return value
        // only says the arguments passed the null checks.
        if (FileDownloadService.getDownloadTasks() != null 
        		&& configuration != null 
        		&& configuration.getmDownloadPath() != null) {
        	
            FileDownloader.DownloadTask task = (FileDownloader.DownloadTask) FileDownloadService.getDownloadTasks().get(
            		configuration.getmDownloadPath());
            if (task != null) {
                task.state.downloadable = true;
            }
            return true;
        } else {
            return false;
        }
    }
}
