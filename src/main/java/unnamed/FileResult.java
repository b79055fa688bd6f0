/*
 * Pairs a success flag with a file path. The constructor sets both values.
 */
package unnamed;

public final class FileResult {
    public boolean isSuccess = false;

    public String filePath = "";

    public FileResult(boolean success, String filePath) {
        this.isSuccess = success;
        this.filePath = filePath;
    }

}
