/*
 * Wraps each of nine parsers held by the CityManager singleton in a Store, so a caller can reset
 * one base data set without reaching into the manager. Each Store keeps the parser that the
 * manager field held when the cache was built, so a parser swapped into the manager later is not
 * the one a Store resets.
 */
package unnamed;

/**
 * The nine base data stores of CityManager, in the order CityManager builds them. Clearing a
 * store drops what its provider parsed, so the next load fetches it again.
 */
public final class BaseDataCache {
    public final Store firstStore;
    public final Store secondStore;
    public final Store thirdStore;
    public final Store fourthStore;
    public final Store fifthStore;
    public final Store sixthStore;
    public final Store seventhStore;
    public final Store eighthStore;
    public final Store ninthStore;

    private BaseDataCache(CityManager manager) {
        firstStore = new Store(manager.countryCodes);
        secondStore = new Store(manager.cityList);
        thirdStore = new Store(manager.cityGroups);
        fourthStore = new Store(manager.routes);
        fifthStore = new Store(manager.rechargeOptions);
        sixthStore = new Store(manager.dataVersion);
        seventhStore = new Store(manager.banners);
        eighthStore = new Store(manager.tripCodes);
        ninthStore = new Store(manager.basicData);
    }

    public static final class Store {
        private final ResponseParser parser;

        Store(ResponseParser parser) {
            this.parser = parser;
        }

        /**
         * Does nothing when the manager field was null at construction.
         */
        public void clear() {
            if (parser != null) {
                parser.reset();
            }
        }
    }

    public static final class Holder {
        /**
         * Built on first use of Holder through Java class initialization, which runs once even
         * when several threads call getInstance together.
         */
        private static final BaseDataCache instance = new BaseDataCache(CityManager.CityManagerHolder.getInstance());

        public static BaseDataCache getInstance() {
            return instance;
        }
    }
}
