/*
 * Picks the scheme of the URI and opens a stream by it. Depending on the scheme, the stream comes
 * from a network connection, a file path, the content resolver, the assets folder or a raw
 * resource id. The caller owns the returned stream and must close it.
 */
package unnamed;

import android.content.Context;

import com.lorvalix.sdk.image.ImageDownloader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the bytes of a picture by its URI: http(s), file://, content://, assets:// or
 * drawable://<resource id>. Null for any other URI.
 */
public final class ImageStreamOpener {

    private final Context context;

    public ImageStreamOpener(Context context) {
        this.context = context;
    }

    public InputStream openStream(String uri) throws IOException {
        ImageDownloader.Scheme scheme = ImageDownloader.Scheme.ofUri(uri);
        switch (scheme) {
            case HTTP:
            case HTTPS:
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                // 5 s to connect and 20 s per read; a timeout surfaces as an IOException to the
                // caller.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(20000);
                return connection.getInputStream();
            case FILE:
                return new FileInputStream(scheme.crop(uri));
            case CONTENT:
                return context.getContentResolver().openInputStream(android.net.Uri.parse(uri));
            case ASSETS:
                return context.getAssets().open(scheme.crop(uri));
            case DRAWABLE:
                // If the cropped text is not a number, parseInt throws NumberFormatException,
                // which is not an IOException.
                return context.getResources().openRawResource(Integer.parseInt(scheme.crop(uri)));
            default:
                return null;
        }
    }
}
