/*
 * Retry policy keeping the current timeout and retry count, which grow on each retry call until
 * the count passes the limit.
 */
package unnamed;

import com.ixratia.minivolley.VolleyError;

/**
 * Starts with initialTimeoutMs; each retry adds timeout * backoffMultiplier, up to maxNumRetries
 * retries. new DefaultRetryPolicy(25000, 1, 1.0F) tries twice: 25 s, then 50 s.
 */
public class DefaultRetryPolicy implements RetryPolicy {
    private int currentTimeoutMs;
    private int currentRetryCount;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        // The growth is truncated to int: 25000 with multiplier 1.5 becomes 25000 + 37500 = 62500.
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        // The check comes after both updates, so with maxNumRetries 0 the first retry throws, and
        // at the throw the timeout has already grown.
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
