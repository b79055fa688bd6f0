package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

/**
 * Once the camera has been prepared (the page's start-camera broadcast), opens the card scanner.
 * The scanner hands the number back to the page as "caradNumber" under request code 10198.
 */
public final class BroadcastCardNumberReceiver extends BroadcastReceiver {
    /** Action of the bank card scanner screen. */
    static final String ACTION_SCAN_CARD = "com.ixratia.ucar.activity.myuser.ACTION_SCAN_CARD";

    final CreditcardInputCardNumber activity;

    public BroadcastCardNumberReceiver(CreditcardInputCardNumber activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (activity.isFinishing()) {
            return;
        }
        Intent scan = new Intent(ACTION_SCAN_CARD);
        scan.setPackage(activity.getPackageName());
        // Without a scanner the user types the number; the page stays as it is.
        if (scan.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(scan, 10198);
        }
    }
}
