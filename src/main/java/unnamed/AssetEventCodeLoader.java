/*
 * Reads the JSON object in the app asset "eventCodeMap" and keeps it as a map from event name to
 * code text. One lazily created instance holds the map. The first successful getEventCodeMap call
 * fills the cache, and later calls return it without reading again.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AssetEventCodeLoader {

    private Map<String, String> eventCodeMap;

    private AssetEventCodeLoader() {
    }

    private static AssetEventCodeLoader instance = null;

    /**
     * Synchronized, so threads that call it at the same time still get one shared instance.
     */
    public synchronized static AssetEventCodeLoader getInstance() {
        if (null == instance) {
            instance = new AssetEventCodeLoader();
        }

        return instance;
    }

    public Map<String, String> getEventCodeMap() {
        // Only this accessor is unsynchronized, so two threads can both find the cache empty and
        // parse the asset twice. If the text fails to parse, the exception is printed, the cache
        // stays null, null is returned, and the next call tries again.
        if (null == eventCodeMap) {
            try {
                String codeStr = readAssetEventCodes();
                JSONObject object = new JSONObject(codeStr);

                Map<String, String> codeMap = JsonMaps.parseMap(object);

                eventCodeMap = codeMap;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return eventCodeMap;
    }

    private static String readAssetEventCodes() {
        // Any read failure leaves this empty string. new JSONObject("") then throws JSONException,
        // so getEventCodeMap returns null.
        String result = "";
        InputStreamReader in = null;
        BufferedReader reader = null;
        try {
            in = new InputStreamReader(ImageLoader.getAppContext().getAssets().open("eventCodeMap"), "UTF-8");
            reader = new BufferedReader(in);
            String lineStr;
            while ((lineStr = reader.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are dropped from the text
                // that gets parsed.
                result += lineStr;
            }

            in.close();
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (reader != null) {
                    reader.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
