package unnamed;

import android.text.TextUtils;

import com.lorvalix.plugin.PluginDataExt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public final class PluginVerifier {
    public static boolean verify(PluginDataExt paramPluginDataExt) {
        try {
            String pluginPath = paramPluginDataExt.pluginPath;
            Long localLong = Long.valueOf(0L);
            if (!TextUtils.isEmpty(pluginPath)) {
                File localFile = new File(paramPluginDataExt.pluginPath);
                if (localFile.exists())
                    localLong = Long.valueOf(localFile.length());
            }
            if (paramPluginDataExt.pluginTotalSize == localLong.longValue()) {
                String checkedPath = paramPluginDataExt.pluginPath;
                String expectedCrc = paramPluginDataExt.crc;
                if ((!TextUtils.isEmpty(checkedPath)) && (!TextUtils.isEmpty(expectedCrc))) {
                    byte[] arrayOfByte = readHeadBytes(new File(checkedPath));
                    if (arrayOfByte != null) {
                        CRC32 localCRC32 = new CRC32();
                        localCRC32.update(arrayOfByte);
                        String actualCrc = String.valueOf(localCRC32.getValue()).toUpperCase();
                        if (TextUtils.isEmpty(actualCrc))
                            actualCrc = "";
                        // the plugin is accepted only when the check value matches
                        return actualCrc.equals(expectedCrc);
                    }
                }
            }
        } catch (Exception localException) {
        }
        return false;
    }

    // reads only the first 1024 bytes of the file
    private static byte[] readHeadBytes(File paramFile) {
        if (!paramFile.exists() || !paramFile.canRead())
            return null;
        FileInputStream localFileInputStream = null;
        try {
            localFileInputStream = new FileInputStream(paramFile);
            byte[] arrayOfByte = new byte[1024];
            if (localFileInputStream.read(arrayOfByte) > 0)
                return arrayOfByte;
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        } finally {
            if (localFileInputStream != null) {
                try {
                    localFileInputStream.close();
                } catch (IOException localIOException1) {
                    localIOException1.printStackTrace();
                }
            }
        }
        return null;
    }
}
