/*
 * Base data provider that also reports one integer data version.
 */
package unnamed;

public interface DataVersionProvider extends BaseDataProvider {
    int getDataVersion();
}
