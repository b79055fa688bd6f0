/*
 * Turns text into Base64 GZIP and back for the long connection; compress and uncompress are
 * inverses, both using UTF-8 and Base64 without line breaks.
 */
package com.renbeto.framework.netty.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP of the long connection's message text, as Base64 text; null counts as empty.
 */
public final class ZipUtil {
    private ZipUtil() {}

    public static String compress(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is closed before toByteArray so the GZIP trailer gets written; reading the
        // bytes earlier would give a truncated stream.
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String uncompress(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Throws an IOException if the decoded bytes do not start with a GZIP header.
        try (GZIPInputStream zip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            byte[] buffer = new byte[1024];
            // Copies 1 KB at a time until read returns -1 at the end of the data.
            for (int n; (n = zip.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
