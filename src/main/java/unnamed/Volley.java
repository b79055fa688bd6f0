package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Makes and starts request queues.
 */
public final class Volley {

    private Volley() {
    }

    /**
     * A started queue with four network threads. A positive diskCacheSize gives it a file cache
     * under the app's cache folder ("volley"); -1 gives none.
     */
    public static RequestQueue newRequestQueue(Context context, int diskCacheSize) {
        FileCache cache = null;
        if (diskCacheSize > 0) {
            cache = new DirectoryCache(new File(context.getCacheDir(), "volley"));
        }
        RequestQueue queue = new RequestQueue(cache, 4);
        queue.start();
        return queue;
    }

    /**
     * One file per URL in one folder.
     */
    static final class DirectoryCache extends FileCache {
        private final File directory;

        DirectoryCache(File directory) {
            this.directory = directory;
            directory.mkdirs();
        }

        @Override
        public File getCacheFile(String url) {
            int half = url.length() / 2;
            String name = String.valueOf(url.substring(0, half).hashCode())
                    + String.valueOf(url.substring(half).hashCode());
            return new File(directory, name);
        }

        @Override
        public void removeCache(String url) {
            getCacheFile(url).delete();
        }
    }
}
