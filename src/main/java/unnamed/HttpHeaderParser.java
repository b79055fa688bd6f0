/*
 * Parses response headers. parseCharset picks the charset parameter of Content-Type.
 * parseCacheHeaders fills an Entry with the ETag, the Date header as epoch milliseconds and the
 * Cache-Control max-age in milliseconds. A missing or malformed value leaves the matching Entry
 * field at its default.
 */
package unnamed;

import com.ixratia.minivolley.NetworkResponse;

import java.util.Map;

/**
 * Reads the charset and the cache headers of a response.
 */
public final class HttpHeaderParser {

    /**
     * What the cache headers say about a response.
     */
    public static final class Entry {
        public String etag;
        public long serverDate;
        public long maxAgeMs;
        public Map<String, String> headers;
    }

    private HttpHeaderParser() {
    }

    /**
     * The charset of Content-Type, ISO-8859-1 (the HTTP default) when there is none.
     */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // The split must give exactly two parts, so "charset=utf-8" yields "utf-8" while a
                // bare "charset" is skipped; the name is matched ignoring case.
                String[] pair = param.trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return "ISO-8859-1";
    }

    public static Entry parseCacheHeaders(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        Entry entry = new Entry();
        entry.headers = headers;
        entry.etag = headers.get("ETag");
        String date = headers.get("Date");
        if (date != null) {
            try {
                // RFC 1123 dates use English day and month names, hence Locale.US; a Date that
                // fails to parse leaves serverDate at 0.
                entry.serverDate = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz",
                        java.util.Locale.US).parse(date).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.startsWith("max-age=")) {
                    try {
                        // "max-age=" is 8 characters, so "max-age=60" yields 60, stored as 60000
                        // ms; a non-number leaves maxAgeMs unchanged.
                        entry.maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return entry;
    }
}
