package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.fragment.CancelNeedPaidTripFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CalcOrderFeeResponse;

public final class CancelNeedPaidCalcOrderFeeCallback extends MapiCallback<HttpMapiResponse<CalcOrderFeeResponse>> {
    static {
        // Runs once on first class load, before the constructor can run.
        ELibrary.getLibrary().i1("NzA3");
    }

    /**
     * Strong reference: the fragment cannot be collected while this callback is still reachable.
     */
    final CancelNeedPaidTripFragment cancelNeedPaidTripFragment;

    public CancelNeedPaidCalcOrderFeeCallback(CancelNeedPaidTripFragment cancelNeedPaidTripFragment) {
        this.cancelNeedPaidTripFragment = cancelNeedPaidTripFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<CalcOrderFeeResponse> response) {
        return false;
    }


    @Override
    public final boolean failure(boolean disableInvoke, Object reason) {
        return false;
    }


    /**
     * Always true, so whatever MapiCallback ties to this flag is on for the fee request.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
