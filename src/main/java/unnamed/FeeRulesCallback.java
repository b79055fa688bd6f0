/*
 * Dialog callback for SelectAirportActivity: the right button runs airport selection again, and a
 * link tap opens the fee-rules web page in MyUserShareActivity.
 */
package unnamed;

import android.content.Intent;

import com.ixratia.ucar.activity.flight.SelectAirportActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

public final class FeeRulesCallback extends DialogCallback {
    final SelectAirportActivity activity;
    final float offset;
    final AirportInfo info;
    final String token;

    public FeeRulesCallback(SelectAirportActivity activity, float offset, AirportInfo info, String token) {
        this.activity = activity;
        this.offset = offset;
        this.info = info;
        this.token = token;
    }

    @Override
    public final void onRightButtonClick(int which) {
        SelectAirportActivity.reselectAirport(this.activity, this.offset, false, this.info);
    }

    @Override
    public final void onUrlClick(String url) {
        // The url argument is not used. The address is always the web domain plus the priceNote
        // path, with the stored token passed through PhoneEncryptor.encrypt as the key parameter.
        String feeUrl = PilotApp.getWebDomain() + "/app/priceNote?from=app&key=" + PhoneEncryptor.encrypt(this.token, "YOUR_ENCRYPTION_KEY");
        Intent intent = new Intent(this.activity.context, MyUserShareActivity.class);
        intent.putExtra("forwardurl", feeUrl);
        // The title comes from the fee_rules_detail string and is sent with the address as the
        // title and forwardurl extras.
        intent.putExtra("title", this.activity.context.getResources().getString(R.string.fee_rules_detail));
        this.activity.context.startActivity(intent);
    }
}
