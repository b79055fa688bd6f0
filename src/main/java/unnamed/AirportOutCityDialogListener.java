package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.order.fragment.SelectAirportFragment;

/**
 * Confirm dialog for an airport outside the city. The right button resends the destination change
 * without the city check, and the link opens the fee rules page. The message is the server's tip.
 */
public final class AirportOutCityDialogListener extends DialogCallback {
    final SelectAirportFragment fragment;
    final float distance;
    final AirportInfo info;
    final String message;
    final Context context;

    public AirportOutCityDialogListener(SelectAirportFragment fragment, float distance, AirportInfo info, String message, Context context) {
        this.fragment = fragment;
        this.distance = distance;
        this.info = info;
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onRightButtonClick(int index) {
        SelectAirportFragment.resendModifyDestination(fragment, distance, info);
    }

    @Override
    public final void onUrlClick(String url) {
        String page = PilotApp.getWebDomain() + "/app/priceNote?from=app&key=" + PhoneEncryptor.encrypt(SelectAirportFragment.getStartCityId(fragment), "YOUR_ENCRYPTION_KEY");
        Intent intent = new Intent(context, MyUserShareActivity.class);
        intent.putExtra("forwardurl", page);
        intent.putExtra("title", context.getResources().getString(R.string.fee_rules_detail));
        context.startActivity(intent);
    }
}
