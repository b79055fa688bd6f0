package unnamed;

import com.ixratia.minivolley.VolleyError;

/**
 * Timeout of a request and whether a failed attempt may be tried again.
 */
public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}
