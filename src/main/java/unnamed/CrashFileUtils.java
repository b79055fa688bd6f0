package unnamed;

import com.edog.ELibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Finds crash log files and reads them back as an exception or as text.
 */
public final class CrashFileUtils {
    static {
        ELibrary.getLibrary().i1("MTc5");
    }

    /**
     * The app's crash log folder (files/crash), made when missing.
     */
    public static String getLogDirectory() {
        File dir = new File(ImageLoader.getContext().getFilesDir(), "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Paths of the crash files, oldest first (a file is named by the time of its crash; an
     * uploaded one carries "_tag_up"). Empty when there are none.
     */
    public static ArrayList<String> getCrashFiles() {
        ArrayList<String> paths = new ArrayList<String>();
        File[] files = new File(getLogDirectory()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        Collections.sort(paths);
        return paths;
    }

    /**
     * Writes the exception to a new crash file named by the current time.
     */
    static void saveCrash(Throwable throwable) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(getLogDirectory(),
                    String.valueOf(System.currentTimeMillis()))));
            out.writeObject(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * The exception a crash file holds, or null when it cannot be read.
     */
    public static Throwable loadCrashException(File file) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return (Throwable) in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * The stack trace of a crash file as text, or null when it cannot be read.
     */
    public static String loadCrashText(File file) {
        Throwable throwable = loadCrashException(file);
        if (throwable == null) {
            return null;
        }
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
