package com.ixratia.minivolley;

/**
 * The server refused the request (401/403), or headers or body could not be made.
 */
public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
