package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the dialer on the driver's number: the protected (virtual) number when there is one, else
 * the original number.
 */
public final class PhoneDialer {
    final Context context;

    public PhoneDialer(Context context) {
        this.context = context;
    }

    public final void call(String phone, String originalPhone) {
        String number = !TextUtils.isEmpty(phone) ? phone : originalPhone;
        if (TextUtils.isEmpty(number)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
