package unnamed;

/**
 * The base data provider of the app's basic texts (TextConfig).
 */
public interface BasicDataProvider extends BaseDataProvider {
}
