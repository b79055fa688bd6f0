/*
 * Channels call onProgress(channel flag, status), where status 1 means shared, 2 failed and 4
 * cancelled.
 */
package unnamed;

public interface ProgressListener {

    void onProgress(int progress, int total);

}
