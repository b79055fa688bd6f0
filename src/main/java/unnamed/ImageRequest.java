/*
 * Network request that decodes a response body into a Bitmap fitting a requested maximum width and
 * height. parseNetworkResponse first measures the image. It then calls resolveSize once per axis
 * to get the target size, and calculateInSampleSize to get a power-of-two decode step. Finally it
 * decodes the image and scales it down if it is still too large. Decoding is serialized on a
 * static lock shared by all instances, and a decoded bitmap reaches the response listener through
 * deliverResponse. The request reports LOW priority and sets its own DefaultRetryPolicy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.widget.ImageView.ScaleType;

import com.ixratia.minivolley.NetworkResponse;
import com.ixratia.minivolley.ParseError;
import com.ixratia.minivolley.Request;
import com.ixratia.minivolley.Request.Priority;

public final class ImageRequest extends Request<Bitmap> {
    /**
     * Static, so one lock covers every ImageRequest, and at most one image decodes at a time
     * across all of them.
     */
    private static final Object LOCK;
    private final Bitmap.Config config;
    private final VolleyRequest.ResponseListener<Bitmap> listener;
    private final int mMaxHeight;
    private final int mMaxWidth;
    private ScaleType scaleType;

    static {
        LOCK = new Object();
    }

    @Override
    protected final void deliverResponse(Object x0) {
        this.listener.onResponse((Bitmap) x0);
    }

    public ImageRequest(String url, VolleyRequest.ResponseListener<Bitmap> listener, int maxWidth, int maxHeight, ScaleType scaleType, Config decodeConfig, VolleyRequest.ErrorListener errorListener) {
        super(0, url, errorListener);
        this.mRetryPolicy = new DefaultRetryPolicy(1000, 2, 2.0f);
        this.listener = listener;
        this.config = decodeConfig;
        this.mMaxWidth = maxWidth;
        this.mMaxHeight = maxHeight;
        this.scaleType = scaleType;
    }

    public final Priority getPriority() {
        return Priority.LOW;
    }

    /**
     * Returns the target length along one axis, the primary, from the two maxima and the image's
     * actual lengths. It is called once with width as primary and again with height, with the
     * arguments swapped. A zero maximum means that axis is unconstrained, and a nonzero primary
     * with a zero secondary is kept as given.
     */
    private static int resolveSize(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary, ScaleType scaleType) {
        // Both maxima zero: keep the actual length, so 800 stays 800.
        if (maxPrimary == 0 && maxSecondary == 0) {
            maxPrimary = actualPrimary;
        } else if (scaleType == ScaleType.FIT_XY) {
            // FIT_XY treats the axes independently: a zero maximum takes the actual length, and a
            // nonzero one is used as given.
            if (maxPrimary == 0) {
                maxPrimary = actualPrimary;
            }
        } else if (maxPrimary == 0) {
            // Only the other axis is bounded, so the aspect ratio is kept: a max height of 200 on
            // an 800x400 image gives a width of (200 / 400) * 800 = 400.
            maxPrimary = (int) ((((double) maxSecondary) / ((double) actualSecondary)) * ((double) actualPrimary));
        } else if (maxSecondary != 0) {
            // Both bounded: maxPrimary * actualSecondary / actualPrimary is the other axis's
            // length at that primary length. CENTER_CROP grows the primary until the other axis
            // covers its maximum; other types shrink it until the other axis fits. For max 100x100
            // on an 800x400 image, CENTER_CROP gives 200x100 and the other types give 100x50.
            if (scaleType == ScaleType.CENTER_CROP) {
                if (((double) maxPrimary) * (((double) actualSecondary) / ((double) actualPrimary)) < ((double) maxSecondary)) {
                    maxPrimary = (int) (((double) maxSecondary) / (((double) actualSecondary) / ((double) actualPrimary)));
                }
            } else if (((double) maxPrimary) * (((double) actualSecondary) / ((double) actualPrimary)) > ((double) maxSecondary)) {
                maxPrimary = (int) (((double) maxSecondary) / (((double) actualSecondary) / ((double) actualPrimary)));
            }
        }
        return maxPrimary;
    }

    @Override
    protected final VolleyRequest<Bitmap> parseNetworkResponse(NetworkResponse response) {
        VolleyRequest result;
        // The whole decode, whether it succeeds or fails, runs while holding LOCK.
        synchronized (LOCK) {
            Bitmap bitmap;
            try {
                byte[] data = response.data;
                Options options = new Options();
                // No limits: decode at full size, using the configured Bitmap.Config.
                if (this.mMaxWidth == 0 && this.mMaxHeight == 0) {
                    options.inPreferredConfig = this.config;
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                } else {
                    // The first pass decodes only the header, filling outWidth and outHeight
                    // without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    int actualWidth = options.outWidth;
                    int actualHeight = options.outHeight;
                    int desiredWidth = resolveSize(this.mMaxWidth, this.mMaxHeight, actualWidth, actualHeight, this.scaleType);
                    int desiredHeight = resolveSize(this.mMaxHeight, this.mMaxWidth, actualHeight, actualWidth, this.scaleType);
                    // Must be reset, or the second decode would also return no bitmap.
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = calculateInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
                    Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // Power-of-two sampling can leave the bitmap larger than the target. For
                    // example, 1000x400 sampled by 2 gives 500x200 for a 300x100 target; it is
                    // then scaled to the exact target and the sampled copy is recycled.
                    if (tempBitmap == null || (tempBitmap.getWidth() <= desiredWidth && tempBitmap.getHeight() <= desiredHeight)) {
                        bitmap = tempBitmap;
                    } else {
                        bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                        tempBitmap.recycle();
                    }
                }
                // Undecodable data yields a null bitmap, which is reported as a ParseError.
                if (bitmap == null) {
                    result = VolleyRequest.error(new ParseError(response));
                } else {
                    // The success result carries cache metadata parsed from the response headers.
                    result = VolleyRequest.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
                }
            } catch (OutOfMemoryError e) {
                // Running out of memory while decoding becomes a ParseError on this request
                // instead of propagating; the body size and URL are logged.
                VolleyLog.error("Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
                result = VolleyRequest.error(new ParseError(e));
            }
        }
        return result;
    }

    /**
     * Returns the largest power of two not above the smaller of the width and height ratios, and
     * never below 1, so sampling leaves neither axis under its target. For 800x400 to 100x50, the
     * ratios 8 and 8 give 8; for 1000x400 to 300x100, min(3.33, 4) = 3.33 gives 2.
     */
    private static int calculateInSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        float n = 1.0f;
        double ratio = Math.min(((double) actualWidth) / ((double) desiredWidth), ((double) actualHeight) / ((double) desiredHeight));
        while (2.0f * n <= ratio) {
            n *= (float) 2;
        }
        return (int) n;
    }
}
