/*
 * Handles the reply to a destination-change request from SelectAirportFragment. It holds the
 * chosen airport, a flag allowing an out-of-city prompt, and the distance passed on to that
 * prompt. success acts only when the response, its content and the host activity are all present.
 * success returns false on every path, as does failure, and isShowToast returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.fragment.SelectAirportFragment;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationResponse;

public final class ModifyDestinationCallback extends MapiCallback<HttpMapiResponse<ModifyDestinationResponse>> {
    final SelectAirportFragment fragment;
    final AirportInfo airport;
    final boolean showDialog;
    final float distance;

    static {
        ELibrary.getLibrary().i1("MTA0MA==");
    }

    public ModifyDestinationCallback(SelectAirportFragment fragment, AirportInfo airport, boolean showDialog, float distance) {
        super();
        this.fragment = fragment;
        this.airport = airport;
        this.showDialog = showDialog;
        this.distance = distance;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<ModifyDestinationResponse> response) {
        // As from SelectAirportActivity: in-city success hands the airport back to the dispatch
        // page as "downlng"/"downlat"; out of city with the check on asks first; else the message.
        if (response != null && response.getContent() != null && fragment.getActivity() != null) {
            ModifyDestinationResponse content = response.getContent();
            if (content.isSuccess() && content.getIsOutCity() == 0) {
                Intent intent = new Intent();
                intent.putExtra("downlng", airport.lng);
                intent.putExtra("downlat", airport.lat);
                // The result Intent with the airport's lng and lat is set before finish(), since a
                // result set after finishing is not delivered.
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
            } else if (!content.isSuccess() && content.getIsOutCity() == 1 && showDialog) {
                SelectAirportFragment.showOutCityDialog(fragment, content.getMsg(), distance, airport);
            } else if (!content.isSuccess()) {
                // The message dialog has one button with the given label and an empty
                // DialogCallback, so pressing it triggers nothing here.
                DialogBuilder message = DialogBuilder.createMessage(content.getMsg(), "确定");
                new ChoiceDialogBuilder().createDialog(fragment.getActivity(), message, new DialogCallback() {
                });
            }
        }
        return false;
    }
}
