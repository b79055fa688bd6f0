package unnamed;

import com.edog.ELibrary;

import org.json.JSONObject;

public final class RefreshConfig extends BaseParser {
    private AccountInfo account;
    public int maxAge;
    public int maxRetries;
    private RangeConfig range = new RangeConfig();
    private int retryInterval;
    private SessionInfo session = new SessionInfo();
    private int timeout;
    public String timeStamp;
    /**
     * These start at zero before the constructor body runs.
     */
    private int lastVersion = 0;
    private int lastCount = 0;

    static {
        ELibrary.getLibrary().i1("Mzg=");
    }

    /**
     * Holder idiom: one instance, created on first use of the holder. JVM class loading makes that
     * creation thread safe.
     */
    public static final class RefreshConfigHolder {
        private static RefreshConfig instance;

        public static RefreshConfig getInstance() {
            return instance;
        }

        static {
            instance = new RefreshConfig();
        }
    }

    private final DriverTip driverTip = new DriverTip();

    /**
     * Tip on the dispatch card about drivers already notified; fastSeconds is the wait after which
     * it shows.
     */
    public final DriverTip getDriverTip() {
        return driverTip;
    }

    public static final class DriverTip {
        public String text = "";
        public int fastSeconds;
    }

    public final RangeConfig getRange() {
        return range;
    }

    public final int getLimit() {
        return 0;
    }

    public final int getPriority() {
        return 0;
    }

    public final void refresh() {
    }

    public final SessionInfo getSession() {
        return session;
    }

    public final AccountInfo getAccount() {
        return account;
    }

    public final int getRetryCount() {
        return 0;
    }

    public final int getDelay() {
        return 0;
    }

    public final void init() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    /**
     * Defaults before any parse: maxAge 600, retryInterval 120, maxRetries 4, timeout 30, and an
     * empty timeStamp.
     */
    private RefreshConfig() {
        super();
        this.maxAge = 600;
        this.retryInterval = 120;
        this.maxRetries = 4;
        this.timeout = 30;
        this.timeStamp = "";
    }
}
