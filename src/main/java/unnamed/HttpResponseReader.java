/*
 * Reads an Apache HttpClient response body into a string and turns any failure into
 * NetErrorException.
 */
package unnamed;

import com.alipay.sdk.exception.NetErrorException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.EntityUtils;

public final class HttpResponseReader {
    static HttpRequester cachedHandler;

    public static String readResponseBody(HttpResponse httpResponse) throws NetErrorException {
        StatusLine statusLine = httpResponse.getStatusLine();
        int statusCode = statusLine.getStatusCode();
        HttpEntity entity = httpResponse.getEntity();
        InputStream inputStream = null;
        try {
            inputStream = entity.getContent();
            // Only status 200 with a content stream goes on; the exception thrown here is replaced
            // by the one in the catch below.
            if (statusLine.getStatusCode() != 200 || inputStream == null) {
                throw new NetErrorException(statusCode + " " + statusLine.getReasonPhrase());
            }
            Header contentEncoding = entity.getContentEncoding();
            // The body is unwrapped through GZIPInputStream when the Content-Encoding value
            // contains gzip.
            if (contentEncoding != null && contentEncoding.getValue().contains("gzip")) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // The declared length only sizes the buffer. An unknown length (-1) starts it at 4096
            // chars, and the buffer grows past either size as chunks arrive.
            int contentLength = (int) entity.getContentLength();
            if (contentLength < 0) {
                contentLength = 4096;
            }
            // Without a charset in the content type, the body is decoded as UTF-8.
            String contentCharSet = EntityUtils.getContentCharSet(entity);
            if (contentCharSet == null) {
                contentCharSet = "UTF-8";
            }
            Reader inputStreamReader = new InputStreamReader(inputStream, contentCharSet);
            CharArrayBuffer charArrayBuffer = new CharArrayBuffer(contentLength);
            char[] chunk = new char[1024];
            while (true) {
                // Reads 1024 chars at a time until the end of the stream, then returns everything
                // gathered.
                int read = inputStreamReader.read(chunk);
                if (read == -1) {
                    return charArrayBuffer.toString();
                }
                charArrayBuffer.append(chunk, 0, read);
            }
        } catch (Exception e) {
            // every failure, including a bad status, is reported without detail
            throw new NetErrorException();
        } finally {
            // Close errors, including the one raised by a null stream, are ignored, so they never
            // replace the result or the NetErrorException.
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }
}
