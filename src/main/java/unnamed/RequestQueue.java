/*
 * Runs queued HTTP requests on daemon worker threads and reports every outcome on the main thread.
 * add registers a request in the live set and puts it on a priority queue ordered by the requests'
 * own ordering. Each worker takes one, runs it through perform and open, parses the reply, drops
 * it from the live set and posts the start, result or error, and finish callbacks. cancelAll only
 * marks live requests; a worker reads the mark before the exchange, and the main thread reads it
 * again before delivery. start must run before anything is processed, and stop ends the workers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ixratia.minivolley.AuthFailureError;
import com.ixratia.minivolley.NetworkResponse;
import com.ixratia.minivolley.ParseError;
import com.ixratia.minivolley.Request;
import com.ixratia.minivolley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs requests on a few network threads, highest priority first, over HttpURLConnection, and
 * hands every result, error, start, finish and cancel to the main thread.
 */
public final class RequestQueue {

    /**
     * Picks the requests cancelAll cancels.
     */
    public interface RequestFilter {
        /**
         * Runs while the live set is locked and being iterated, so it must not add requests to
         * this queue.
         */
        boolean apply(Request<?> request);
    }

    /** Files of the disk cache; null for a queue made without one. */
    public FileCache cache;

    /**
     * Unbounded and ordered by the requests' natural ordering; take blocks a worker until
     * something is queued.
     */
    private final PriorityBlockingQueue<Request<?>> queue = new PriorityBlockingQueue<Request<?>>();
    /**
     * Holds requests that were added but are not yet finished; every access locks on the set,
     * because add, cancelAll and the workers run on different threads.
     */
    private final Set<Request<?>> current = new HashSet<Request<?>>();
    /**
     * Stamped on each request as it is added: the first gets 1, the next 2.
     */
    private final AtomicInteger sequence = new AtomicInteger();
    /**
     * Bound to the main looper, so every notify and deliver call runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One slot per worker, null until start; a size of 0 means nothing is ever processed.
     */
    private final Thread[] dispatchers;

    public RequestQueue(FileCache cache, int threadPoolSize) {
        this.cache = cache;
        this.dispatchers = new Thread[threadPoolSize];
    }

    /**
     * Makes daemon threads named "minivolley-0" upwards, so the workers never keep the process
     * alive.
     */
    public void start() {
        for (int i = 0; i < dispatchers.length; i++) {
            dispatchers[i] = new Thread(new Dispatcher(), "minivolley-" + i);
            dispatchers[i].setDaemon(true);
            dispatchers[i].start();
        }
    }

    /**
     * A worker waiting in take returns at once; one busy with a request finishes it, then returns
     * at its next take. Slots of a queue never started are null and are skipped.
     */
    public void stop() {
        for (Thread dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.interrupt();
            }
        }
    }

    /**
     * The request joins the live set before it is queued, so cancelAll can reach it even before a
     * worker takes it.
     */
    public Request<?> add(Request<?> request) {
        synchronized (current) {
            current.add(request);
        }
        request.setSequence(sequence.incrementAndGet());
        queue.add(request);
        return request;
    }

    /**
     * Marks matching live requests only. One not yet taken gets notifyCancel without any network
     * call. One in flight completes its exchange but gets notifyCancel instead of its result.
     * Finished requests are no longer in the set and are not touched.
     */
    public void cancelAll(RequestFilter filter) {
        synchronized (current) {
            for (Request<?> request : current) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    private void finish(Request<?> request) {
        synchronized (current) {
            current.remove(request);
        }
    }

    private final class Dispatcher implements Runnable {
        @Override
        public void run() {
            // Ends only when interrupted; runtime and Volley errors are caught inside process, so
            // a bad request does not end the worker.
            while (true) {
                final Request<?> request;
                try {
                    request = queue.take();
                } catch (InterruptedException e) {
                    return;
                }
                process(request);
            }
        }
    }

    private void process(final Request<?> request) {
        // A request canceled before its turn skips the network and gets notifyCancel alone, with
        // no start or finish callbacks.
        if (request.isCanceled()) {
            finish(request);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    request.notifyCancel();
                }
            });
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.notifyStart();
            }
        });
        VolleyRequest<?> parsed;
        try {
            NetworkResponse response = perform(request);
            parsed = request.parse(response);
            // A parse that gives null counts as a ParseError carrying the raw response.
            if (parsed == null) {
                parsed = VolleyRequest.error(new ParseError(response));
            }
        } catch (VolleyError error) {
            parsed = VolleyRequest.error(error);
        } catch (RuntimeException e) {
            parsed = VolleyRequest.error(new VolleyError(e));
        }
        // Leaves the live set before the result is posted, so a later cancelAll no longer marks
        // it.
        finish(request);
        final VolleyRequest<?> outcome = parsed;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because cancelAll may have run during the exchange; a canceled
                // request gets notifyCancel only, with neither its result nor notifyFinish.
                if (request.isCanceled()) {
                    request.notifyCancel();
                    return;
                }
                if (outcome.isSuccess()) {
                    request.deliver(outcome.result);
                } else {
                    request.deliverError(outcome.error);
                }
                request.notifyFinish();
            }
        });
    }

    /**
     * One exchange with the server, tried again on a timeout while the retry policy allows.
     */
    private static NetworkResponse perform(Request<?> request) throws VolleyError {
        // Without a policy, each attempt waits 25000 ms and a timeout fails at once. With one,
        // each timeout goes to retry, which throws when no attempts are left; otherwise the loop
        // reconnects using the policy's current timeout. Other I/O errors, auth failures and bad
        // statuses are never retried.
        RetryPolicy policy = request.getRetryPolicy();
        while (true) {
            try {
                return open(request, policy == null ? 25000 : policy.getCurrentTimeout());
            } catch (SocketTimeoutException e) {
                VolleyError error = new VolleyError("timeout", e);
                if (policy == null) {
                    throw error;
                }
                policy.retry(error);
            } catch (IOException e) {
                throw new VolleyError("IOException", e);
            }
        }
    }

    private static NetworkResponse open(Request<?> request, int timeoutMs) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // The same limit bounds connecting and each single read, so a slow reply can take
            // longer than the limit in total.
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Only POST sends a body; every other method is sent as GET. A POST whose body is null
            // goes out with neither a body nor a Content-Type.
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int status = connection.getResponseCode();
            // getResponseCode gives -1 when the reply is not valid HTTP; throwing IOException
            // makes perform report it as a network error.
            if (status == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // Keys are case-insensitive, so "content-type" finds "Content-Type". Only the first
            // value of each header is kept, and the status line, whose key is null, is skipped.
            Map<String, String> responseHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null && !field.getValue().isEmpty()) {
                    responseHeaders.put(field.getKey(), field.getValue().get(0));
                }
            }
            // Statuses of 400 and above read the error stream, which can be null; the body then
            // stays empty rather than null.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = new byte[0];
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                in.close();
                data = bytes.toByteArray();
            }
            NetworkResponse response = new NetworkResponse(status, data, responseHeaders);
            // 401 and 403 become AuthFailureError before the general check, so callers can tell
            // them apart from other failures.
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new AuthFailureError(response);
            }
            // Any other status outside 200 to 299, for example 304 or 500, becomes a VolleyError
            // that still carries the status, body and headers.
            if (status < 200 || status > 299) {
                throw new VolleyError(response);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
