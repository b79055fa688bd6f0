package unnamed;

/**
 * Every data provider is also a ResponseParser and adds a name, init and load.
 */
public interface BaseDataProvider extends ResponseParser {
    String getName();

    void init();

    void load();

    /**
     * The timestamp of the table as last loaded; empty when nothing is kept.
     */
    String getTimestamp();
}
