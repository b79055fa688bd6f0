/*
 * Keeps the event-code map as a JSON file named "eventCodeMap" in the app's private files.
 * getEventCodeMap reads and parses the file on its first successful call and caches the map.
 * saveEventCodeFile replaces the file's content. When the file does not exist yet, the read writes
 * a one-entry placeholder object and then reads it back, so a first run gets a small map instead
 * of nothing.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventCodeMapStore {

    private Context mContext;

    private Map<String, String> eventCodeMap;

    private EventCodeMapStore() {
    }

    private static EventCodeMapStore instance = null;

    public synchronized static EventCodeMapStore getInstance() {
        if (null == instance) {
            instance = new EventCodeMapStore();
        }

        return instance;
    }

    /**
     * The context is taken from ImageLoader on first use and kept for every later file operation.
     */
    private Context getContext() {
        if (null == mContext) {
            mContext = ImageLoader.getAppContext();
        }
        return mContext;

    }

    public Map<String, String> getEventCodeMap() {
        // If the text cannot be parsed, including the empty string that a failed read returns, the
        // cache stays null, null is returned, and the next call reads the file again.
        if (null == eventCodeMap) {
            try {
                String codeStr = readEventCodeFile();
                JSONObject object = new JSONObject(codeStr);

                Map<String, String> codeMap = JsonMaps.parseMap(object);

                eventCodeMap = codeMap;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return eventCodeMap;
    }

    public void saveEventCodeFile(String eventCodeFile) {
        try {
            FileOutputStream outStream = getContext().openFileOutput("eventCodeMap",
                    Context.MODE_PRIVATE);
            outStream.write(eventCodeFile.getBytes("UTF-8"));
            outStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String readEventCodeFile() {
        String result = "";
        try {
            FileInputStream inStream = getContext().openFileInput("eventCodeMap");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = -1;
            // Every byte is collected before decoding, so a multibyte UTF-8 character split across
            // two 1024-byte chunks is still decoded whole.
            while ((length = inStream.read(buffer)) != -1) {
                stream.write(buffer, 0, length);
            }

            stream.close();
            byte[] bytes = stream.toByteArray();

            result = new String(bytes, "UTF-8");
            inStream.close();

        } catch (FileNotFoundException e) {
            // The placeholder map is serialized by JsonMaps.appendMap to the text {"Key":"Value"}.
            Map<String, String> tempMap = new HashMap();
            tempMap.put("Key", "Value");

            StringBuilder json = JsonMaps.appendMap(tempMap, null);
            saveEventCodeFile(json.toString());

            // After the save, this second call finds the file just written and returns its text.
            result = readEventCodeFile();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

}
