/*
 * Handles the server reply to an airport destination change for SelectAirportActivity. A
 * successful in-city reply returns the chosen airport's coordinates to the caller and closes the
 * screen. An out-of-city failure with needConfirm set restarts airport selection. Any other
 * failure shows the server message in a one-button dialog. A null response or content, or a
 * successful reply whose out-of-city flag is not 0, changes nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixratia.ucar.activity.flight.SelectAirportActivity;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationResponse;

public final class ChangeAirportDestinationCallback extends MapiCallback<HttpMapiResponse<ModifyDestinationResponse>> {
    final SelectAirportActivity activity;
    final AirportInfo info;
    final boolean needConfirm;
    final float scale;

    public ChangeAirportDestinationCallback(SelectAirportActivity activity, AirportInfo info, boolean needConfirm, float scale) {
        super();
        this.activity = activity;
        this.info = info;
        this.needConfirm = needConfirm;
        this.scale = scale;
    }

    @Override
    public final boolean success(HttpMapiResponse<ModifyDestinationResponse> response) {
        if (response != null && response.getContent() != null) {
            if (response.getContent().isSuccess() && response.getContent().getIsOutCity() == 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The coordinates go back as strings under downlng and downlat, and setResult
                // comes before finish so the caller receives them.
                bundle.putString("downlng", this.info.lng);
                bundle.putString("downlat", this.info.lat);
                intent.putExtras(bundle);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            } else if (!response.getContent().isSuccess() && response.getContent().getIsOutCity() == 1 && this.needConfirm) {
                // Selection is prepared before switchAirport, which gets the currently selected
                // city, the stored scale and the airport info.
                SelectAirportActivity.prepareAirportSelection(this.activity);
                SelectAirportActivity.switchAirport(this.activity, SelectAirportActivity.getSelectedCity(this.activity), this.scale, this.info);
            } else if (!response.getContent().isSuccess()) {
                DialogBuilder createMessage = DialogBuilder.createMessage(response.getContent().getMsg(), "确定");
                new ChoiceDialogBuilder().createDialog(this.activity, createMessage, new NoOpDialogCallback(this.activity));
            }
        }
        // Every path returns false, the null-response case included.
        return false;
    }

    @Override
    public final boolean failure(boolean requestFailed, Object data) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
