/*
 * Base data provider that also hands out the loaded banners as an array.
 */
package unnamed;

public interface BannerProvider extends BaseDataProvider {
    Banner[] getBanners();
}
