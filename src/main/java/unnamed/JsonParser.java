/*
 * A JSON contract: fromJson maps a string to a class and may throw JsonException, while toJson
 * serializes any object.
 */
package unnamed;

import com.lorvalix.sdk.exception.JsonException;

/**
 * Json解析工具类
 */
public interface JsonParser {

    <T> T fromJson(String json, Class<T> cls) throws JsonException;

    String toJson(Object src);

}
