package unnamed;

import com.edog.ELibrary;

import android.text.TextUtils;

import com.lorvalix.base.biz.basedata.request.BaseRuleRequest;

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

    /**
     * Seconds a dispatch searches for a driver; 0 until the rule gives it.
     */
    public final int getLimit() {
        return lastCount;
    }

    /**
     * Seconds between two state requests of an order being dispatched.
     */
    public final int getPriority() {
        return retryInterval;
    }

    /**
     * Asks the base data for the rule table newer than the one kept; RefreshConfigCallback hands
     * the answer to onParser.
     */
    public final void refresh() {
        BaseRuleRequest request = new BaseRuleRequest();
        request.setRuleTs(TextUtils.isEmpty(timeStamp) ? "0" : timeStamp);
        MapiRequestDispatcher.send(ImageLoader.getContext(), request, new RefreshConfigCallback(this));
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

    /**
     * Seconds a request may take before it is reported as slow.
     */
    public final int getDelay() {
        return timeout;
    }

    /**
     * Reads the rule kept from the last answer, so it holds before the server answers again.
     */
    public final void init() {
        JSONObject rule = keptTable(KEPT_RULE);
        if (rule != null) {
            parseRule(rule);
        }
    }

    @Override
    public final void reset() {
    }

    private static final String KEPT_RULE = "key_base_rule";

    /**
     * Takes the "rule" table of a base data answer (sent only when newer than ruleTs) and keeps it.
     */
    @Override
    public final void onParser(JSONObject jSONObject) {
        JSONObject rule = jSONObject == null ? null : jSONObject.optJSONObject("rule");
        if (rule == null) {
            return;
        }
        parseRule(rule);
        timeStamp = jSONObject.optString("ruleTs", timeStamp);
        PrefsUtils.putString(KEPT_RULE, rule.toString());
    }

    private void parseRule(JSONObject rule) {
        maxAge = rule.optInt("maxAge", maxAge);
        maxRetries = rule.optInt("maxRetries", maxRetries);
        retryInterval = rule.optInt("retryInterval", retryInterval);
        timeout = rule.optInt("timeout", timeout);
        lastCount = rule.optInt("limit", lastCount);
        JSONObject r = rule.optJSONObject("range");
        if (r != null) {
            range.start = r.optInt("start", range.start);
            range.end = r.optInt("end", range.end);
            range.step = r.optInt("step", range.step);
            range.count = r.optInt("count", range.count);
            range.delayMinutes = r.optInt("delayMinutes", range.delayMinutes);
        }
        JSONObject s = rule.optJSONObject("session");
        if (s != null) {
            session.searchTimeoutSeconds = s.optInt("searchTimeoutSeconds", session.searchTimeoutSeconds);
            session.searchTimeoutTip = s.optString("searchTimeoutTip", session.searchTimeoutTip);
            session.broadcastDriverTip = s.optString("broadcastDriverTip", session.broadcastDriverTip);
        }
        JSONObject d = rule.optJSONObject("driverTip");
        if (d != null) {
            driverTip.text = d.optString("text", driverTip.text);
            driverTip.fastSeconds = d.optInt("fastSeconds", driverTip.fastSeconds);
        }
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
