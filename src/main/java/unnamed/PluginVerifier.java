/*
 * Checks a downloaded plugin file before installation. verify accepts the file only when its
 * length equals pluginTotalSize and a CRC32 over its first bytes, written in decimal, equals the
 * crc string in the plugin data. An exception, a missing path or a missing checksum gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.plugin.PluginDataExt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public final class PluginVerifier {
    public static boolean verify(PluginDataExt pluginData) {
        try {
            String pluginPath = pluginData.pluginPath;
            // A missing path or file counts as size 0. It passes this step only if pluginTotalSize
            // is also 0, and then fails at a later step.
            Long fileSize = Long.valueOf(0L);
            if (!TextUtils.isEmpty(pluginPath)) {
                File pluginFile = new File(pluginData.pluginPath);
                if (pluginFile.exists())
                    fileSize = Long.valueOf(pluginFile.length());
            }
            if (pluginData.pluginTotalSize == fileSize.longValue()) {
                String path = pluginData.pluginPath;
                String expectedCrc = pluginData.crc;
                if ((!TextUtils.isEmpty(path)) && (!TextUtils.isEmpty(expectedCrc))) {
                    byte[] headBytes = readHeadBytes(new File(path));
                    if (headBytes != null) {
                        CRC32 crc32 = new CRC32();
                        crc32.update(headBytes);
                        // getValue returns the unsigned 32-bit checksum as a long, so the text is
                        // decimal digits, for example 305419896, which toUpperCase leaves
                        // unchanged.
                        String actualCrc = String.valueOf(crc32.getValue()).toUpperCase();
                        if (TextUtils.isEmpty(actualCrc))
                            actualCrc = "";
                        // the plugin is accepted only when the check value matches
                        return actualCrc.equals(expectedCrc);
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // reads only the first 1024 bytes of the file
    private static byte[] readHeadBytes(File file) {
        // Returns null when the file is absent, unreadable or empty, or when reading fails; verify
        // then returns false.
        if (!file.exists() || !file.canRead())
            return null;
        FileInputStream input = null;
        try {
            input = new FileInputStream(file);
            // A single read fills at most 1024 bytes. A shorter file leaves the rest of the buffer
            // zero, and the whole buffer is still checksummed.
            byte[] buffer = new byte[1024];
            if (input.read(buffer) > 0)
                return buffer;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return null;
    }
}
