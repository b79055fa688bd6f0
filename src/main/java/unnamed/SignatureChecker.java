package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Checks that an installed package is signed by the app that answers Weibo SSO logins: the MD5 of
 * one of its signing certificates must equal WEIBO_SIGNATURE.
 */
public final class SignatureChecker {
    public static final String WEIBO_SIGNATURE = "YOUR_WEIBO_APP_SIGNATURE_MD5";

    public static boolean isSignatureValid(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info == null || info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                if (WEIBO_SIGNATURE.equalsIgnoreCase(md5(signature.toByteArray()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // a package that is not installed is not valid
        }
        return false;
    }

    private static String md5(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
