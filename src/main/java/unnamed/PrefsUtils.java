/*
 * Static wrapper over one private SharedPreferences file named after the package. init must run
 * before any put or remove, because those use the field directly and throw NullPointerException
 * while it is null. The getters catch Exception, so before init they return their defaults. Lists
 * are stored as Base64 text of Java-serialized ArrayLists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 在SharePreference保存数据信息
 *
 */
public final class PrefsUtils {

    private static SharedPreferences preferences = null;

    /**
     * 初始化SharePreference的文件路径
     */
    public static void init(Context context) {
        // The first context wins, and later calls are ignored.
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }

    public static synchronized void putString(String k, String v) {
        // A null key or value is silently ignored. This is the only synchronized writer.
        if (k == null || v == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(k, v);
        editor.commit();
    }

    public static void putBoolean(String k, boolean d) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(k, d);
        editor.commit();
    }

    public static void putInt(String k, int d) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(k, d);
        editor.commit();
    }

    public static void putLong(String k, long d) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(k, d);
        editor.commit();
    }

    public static boolean getBoolean(String k, boolean default_v) {
        boolean restore = default_v;
        try {
            // The catch also covers a key stored under another type. For example, an int stored
            // under k makes getBoolean(k, true) return true.
            restore = preferences.getBoolean(k, default_v);
        } catch (Exception e) {
            // getBoolean fail
        }
        return restore;
    }

    public static int getInt(String k, int default_v) {
        int restore = default_v;
        try {
            restore = preferences.getInt(k, default_v);
        } catch (Exception e) {
            // getInt fail
        }
        return restore;
    }

    public static String getString(String k, String default_v) {
        String restore = default_v;
        try {
            restore = preferences.getString(k, default_v);
        } catch (Exception e) {
            // getString fail
        }
        return restore;
    }

    /**
     * Missing keys and failures both give 0. getLongCompat behaves identically.
     */
    public static long getLong(String k) {
        long restore = 0;
        try {
            restore = preferences.getLong(k, 0);
        } catch (Exception e) {
            // getLong fail
        }
        return restore;
    }

    public static long getLongCompat(String k) {
        long restore = 0;
        try {
            restore = preferences.getLong(k, 0);
        } catch (Exception e) {
            // getLong fail
        }
        return restore;
    }

    /**
     * 将数组链表转化为字符串
     */
    public static String encodeList(ArrayList list) {
        // Any failure, such as an element that is not Serializable, returns "" instead of
        // throwing.
        String restoredText = "";
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream js = new ObjectOutputStream(byteArrayOutputStream);
            js.writeObject(list);
            // NO_WRAP leaves out line breaks. decodeList reads with Base64.DEFAULT, which also
            // accepts this form.
            restoredText = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP), Charset.forName("UTF-8"));
            js.close();
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static List decodeList(String serialized) {
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;

        try {
            // A null input throws inside the try block and so yields an empty list. Callers cannot
            // tell an empty stored list from unreadable data.
            byte[] data = Base64.decode(serialized.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
            bis = new ByteArrayInputStream(data);
            ois = new ObjectInputStream(bis);
            // Data that deserializes to something other than an ArrayList fails this cast and also
            // yields a new empty list.
            return (ArrayList) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();

            return new ArrayList<>();
        } finally {
            try {
                if (bis != null)
                    bis.close();
                if (ois != null)
                    ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
