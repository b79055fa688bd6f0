/*
 * An immutable pair whose equals and hashCode use only the key, null keys included.
 */
package unnamed;

public final class KeyValue {
    /**
     * 键
     */
    public final String key;
    /**
     * 值，支持用户自定义类型
     */
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyValue keyValue = (KeyValue) o;
        // The value is ignored, so KeyValue("a",1) equals KeyValue("a",2) and a HashSet keeps only
        // the one added first.
        return key == null ? keyValue.key == null : key.equals(keyValue.key);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, which agrees with equals treating two null keys as equal.
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "KeyValue{" +
                "key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
