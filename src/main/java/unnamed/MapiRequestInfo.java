package unnamed;

import com.edog.ELibrary;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Request data for a mapi call. headers, host and path start null, so readers must handle null.
 */
public final class MapiRequestInfo {
    public Header[] headers = null;
    public String host = null;
    public String path = null;

    static {
        ELibrary.getLibrary().i1("ODk5");
    }

    public final ArrayList<BasicHeader> getHeaders() {
        return null;
    }
}
