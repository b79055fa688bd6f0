/*
 * Callback that receives a package name as its result.
 */
package unnamed;

public interface PackageCallback {
    void onResult(String packageName);
}
