package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Lock on one file that also holds across processes; close releases it.
 */
public final class ProcessLock implements Closeable {
    private final RandomAccessFile file;
    private final FileLock lock;

    private ProcessLock(RandomAccessFile file, FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    /**
     * Takes a shared lock for reading or an exclusive one for writing on lockFile, creating it if
     * needed. Null when another holder blocks it.
     */
    public static ProcessLock tryLock(File lockFile, boolean write) {
        RandomAccessFile raf = null;
        try {
            File parent = lockFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            raf = new RandomAccessFile(lockFile, write || !lockFile.exists() ? "rw" : "r");
            FileChannel channel = raf.getChannel();
            FileLock lock = channel.tryLock(0L, Long.MAX_VALUE, !write);
            if (lock != null) {
                return new ProcessLock(raf, lock);
            }
        } catch (Throwable ex) {
            LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
        }
        IoUtils.closeQuietly(raf);
        return null;
    }

    @Override
    public void close() throws IOException {
        try {
            if (lock.isValid()) {
                lock.release();
            }
        } finally {
            file.close();
        }
    }
}
