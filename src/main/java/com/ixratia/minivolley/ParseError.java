package com.ixratia.minivolley;

/**
 * The response arrived but could not be parsed.
 */
public class ParseError extends VolleyError {
    public ParseError(NetworkResponse response) {
        super(response);
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
