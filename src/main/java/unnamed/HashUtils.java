package unnamed;

/**
 * Lower-case hex of a digest, e.g. {0x0f, 0xa0} gives "0fa0".
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String encode(byte[] digest) {
        if (digest == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
