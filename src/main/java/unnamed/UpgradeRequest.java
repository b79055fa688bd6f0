/*
 * Holds one upgrade download's url, version, expected MD5, file name and signature; the
 * constructor sets all but signature, which stays null until assigned.
 */
package unnamed;

public final class UpgradeRequest {

    public String url;

    public String version;

    public String md5;

    public String fileName;

    public String signature;

    public UpgradeRequest(String url, String version, String md5, String fileName) {
        this.url = url;
        this.version = version;
        this.md5 = md5;
        this.fileName = fileName;
    }
}
