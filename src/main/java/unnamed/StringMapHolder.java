/*
 * Holds a single mutable String-to-String HashMap as a public field.
 */
package unnamed;

import java.util.HashMap;

/**
 * 映射
 */
public final class StringMapHolder {
    public HashMap<String, String> stringMap = new HashMap<>();
}
