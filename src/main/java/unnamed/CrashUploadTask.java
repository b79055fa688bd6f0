/*
 * Sends each crash file not yet marked "_tag_up" to the wallet service's exception report, oldest
 * first, then renames it with that suffix.
 */
package unnamed;

import java.io.File;

final class CrashUploadTask implements Runnable {
    @Override
    public final void run() {
        for (String crashFilePath : CrashFileUtils.getCrashFiles()) {
            // 已上传的文件带有 _tag_up 后缀
            if (!crashFilePath.contains("_tag_up")) {
                File crashFile = new File(crashFilePath);
                if (crashFile.exists()) {
                    Throwable crashException = CrashFileUtils.loadCrashException(crashFile);
                    if (crashException != null) {
                        ServiceLocator.getWalletService().reportException("crash", crashException, "", crashFile.getName(), crashFile.getName());
                    }
                    // The rename happens even when the file could not be read, so an unreadable
                    // file is not retried on later runs.
                    crashFile.renameTo(new File(crashFilePath + "_tag_up"));
                }
            }
        }
    }
}
