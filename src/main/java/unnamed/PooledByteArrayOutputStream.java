package unnamed;

import com.edog.ELibrary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjM5");
    }

    /**
     * The buffer comes from the pool and is at least 256 bytes, even for smaller, zero or negative
     * sizes.
     */
    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    /** Gives the buffer back if the stream was never closed. */
    @Override
    public final void finalize() {
        pool.returnBuf(buf);
    }

    @Override
    public final synchronized void write(byte[] buffer, int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }

    /** Swaps in a pooled buffer of twice the needed size when i more bytes do not fit. */
    private void expand(int i) {
        if (count + i <= buf.length) {
            return;
        }
        byte[] newBuf = pool.getBuf((count + i) * 2);
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.returnBuf(buf);
        buf = newBuf;
    }

    @Override
    public final synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }

    @Override
    public final void close() throws IOException {
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }
}
