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

    @Override
    public final void finalize() {
    }

    @Override
    public final void write(byte[] buffer, int offset, int len) {
    }

    private void expand(int i) {
    }

    @Override
    public final void write(int oneByte) {
    }

    @Override
    public final void close() throws IOException {
    }
}
