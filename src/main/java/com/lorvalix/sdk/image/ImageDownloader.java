package com.lorvalix.sdk.image;

import java.util.Locale;

/**
 * Where an image comes from, read off its URI.
 */
public interface ImageDownloader {

    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String uriPrefix;

        Scheme(String scheme) {
            uriPrefix = scheme + "://";
        }

        /** The scheme of uri; UNKNOWN for null or any other prefix. */
        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme scheme : values()) {
                    if (scheme != UNKNOWN && uri.toLowerCase(Locale.US).startsWith(scheme.uriPrefix)) {
                        return scheme;
                    }
                }
            }
            return UNKNOWN;
        }

        /** The path after "scheme://". */
        public String crop(String uri) {
            return uri.substring(uriPrefix.length());
        }
    }
}
