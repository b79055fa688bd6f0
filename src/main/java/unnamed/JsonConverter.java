/*
 * Singleton JsonParser, registered with the registry, that uses fastjson. Bundles are handled both
 * ways: toJson flattens a Bundle's entries into a map, and fromJson rebuilds a Bundle from the
 * top-level entries of a JSON object. Every other type goes straight to fastjson.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvalix.sdk.exception.JsonException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * JSON转换器的实现
 */
public final class JsonConverter implements JsonParser {

    /**
     * 锁对象
     */
    private static final Object lock = new Object();

    /**
     * 单例模式
     */
    private static volatile JsonConverter instance = null;

    /**
     * 默认构造函数
     */
    private JsonConverter() {
    }

    /**
     * 注册默认的{@link JsonParser}实现
     */
    public static void register() {
        // Same double-checked locking as the image loader, so exactly one instance is registered.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new JsonConverter();
            }
        }
        ImageLoader.registry.registerJsonSerializer(instance);
    }

    /**
     * 将数据对象转换为String-JSON
     */
    @Override
    public final String toJson(Object data) {
        // A Bundle is serialized through bundleToJson, and any other value, null included, goes
        // directly to fastjson.
        return data instanceof Bundle ? bundleToJson((Bundle) data) : JSON.toJSONString(data);
    }

    /**
     * 将JSON数据转换为对应的对象
     */
    @Override
    public final <T> T fromJson(String json, Class<T> classOfT) throws JsonException {
        T data;
        // Any Throwable from parsing or casting is wrapped in JsonException, so callers see one
        // checked exception type.
        try {
            if (Bundle.class.equals(classOfT)) {
                // A null or empty string gives a null Bundle rather than an empty one. For other
                // classes, an empty string goes to fastjson unchanged.
                if (TextUtils.isEmpty(json)) {
                    data = null;
                } else {
                    Bundle bundle = new Bundle();
                    // JSON text that is not an object, such as an array, makes parseObject throw,
                    // which ends up as a JsonException.
                    JSONObject jsonObject = JSON.parseObject(json);
                    Iterator entryIterator = jsonObject.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry item = (Map.Entry) entryIterator.next();
                        Object valueItem = item.getValue();
                        // Null values are dropped, so their keys are missing from the Bundle.
                        if (valueItem != null) {
                            // Arrays become string lists. Null elements are skipped and each other
                            // element goes through String.valueOf, so [1,"a",null] becomes
                            // ["1","a"].
                            if (valueItem instanceof JSONArray) {
                                JSONArray subList = (JSONArray) valueItem;
                                ArrayList subStringList = new ArrayList(subList.size());
                                Iterator subIterator = subList.iterator();
                                while (subIterator.hasNext()) {
                                    Object subItem = subIterator.next();
                                    if (subItem != null) {
                                        subStringList.add(String.valueOf(subItem));
                                    }
                                }
                                bundle.putStringArrayList((String) item.getKey(), subStringList);
                            } else if (valueItem instanceof Serializable) {
                                // Strings are Serializable, so plain string values are stored with
                                // putSerializable, not putString.
                                bundle.putSerializable((String) item.getKey(), (Serializable) valueItem);
                            } else if (valueItem instanceof Parcelable) {
                                bundle.putParcelable((String) item.getKey(), (Parcelable) valueItem);
                            } else {
                                bundle.putString((String) item.getKey(), valueItem.toString());
                            }
                        }
                    }
                    // This unchecked cast is correct because classOfT was just confirmed to be
                    // Bundle.
                    data = (T) bundle;
                }
            } else {
                data = JSON.parseObject(json, classOfT);
            }
        } catch (Throwable err) {
            throw new JsonException(err);
        }
        return data;
    }

    /**
     * 将Bundle转换为JSON字符串
     */
    private static String bundleToJson(Bundle src) {
        // The capacity of 5 is only an initial size. The map grows as needed.
        HashMap map = new HashMap(5);
        if (src != null) {
            Set keys = src.keySet();
            if (keys != null) {
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (!TextUtils.isEmpty(key)) {
                        // Null and empty keys are skipped, and so are entries under the key
                        // "$uc_".
                        if ("$uc_".equals(key))
                            continue;
                        try {
                            Object value = src.get(key);
                            // Null values are left out, so a Bundle holding only null values
                            // serializes to "{}".
                            if (value != null) {
                                map.put(key, value);
                            }
                        } catch (Throwable error) {
                            // A failure reading a value becomes an unchecked RuntimeException, so
                            // toJson can throw for a Bundle.
                            throw new RuntimeException("loadJs error", error);
                        }
                    }
                }
            }
        }
        // A null Bundle produces an empty map and therefore "{}".
        return JSON.toJSONString(map);
    }

}
