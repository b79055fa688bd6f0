/*
 * Copies a fee detail response into the TripFeeDetailEntry the view model already holds,
 * overwriting its fields in place rather than building a new entry, then tells the listener. The
 * fee list is rebuilt by splitting each string into a name and a value. Both success and failure
 * return false, and failure changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripfeedetail.TripFeeDetailResponse;
import com.lorvalix.biz.mine.trip.mapi.tripfeedetail.TripFeeDetailViewModel;
import com.lorvalix.biz.mine.trip.mode.ActualFeeInfoEntry;
import com.lorvalix.biz.mine.trip.mode.TripFeeDetailEntry;

public final class TripFeeDetailLoadCallback extends MapiCallback<HttpMapiResponse<TripFeeDetailResponse>> {
    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzE1");
    }

    /**
     * Both fields are final; the callback keeps the view model and listener reachable.
     */
    final TripFeeDetailViewModel tripFeeDetailViewModel;
    final TripFeeDetailViewModel.ResultCallback listener;

    public TripFeeDetailLoadCallback(TripFeeDetailViewModel tripFeeDetailViewModel, TripFeeDetailViewModel.ResultCallback listener) {
        this.tripFeeDetailViewModel = tripFeeDetailViewModel;
        this.listener = listener;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripFeeDetailResponse> response) {
        TripFeeDetailResponse content = response.getContent();
        if (content == null) {
            return false;
        }
        // The view model must already hold a non-null feeDetail; anyone holding this same entry
        // object sees the new values without needing a new reference.
        TripFeeDetailEntry entry = tripFeeDetailViewModel.feeDetail;
        entry.carType = content.getCarType();
        entry.feeStrucDesc = content.getFeeStrucDesc();
        entry.cashCouponId = content.getCashCouponId();
        entry.tips = content.getWaitPayDesc();
        entry.status = content.getStatus();
        entry.price = content.getPrice();
        entry.abnormalable = content.isAbnormalable();
        entry.abnormalDispName = content.getAbnormalDispName();
        entry.abnormalDesc = content.getAbnormalDesc();
        entry.topDesc = content.getTop();
        entry.bottomDesc = content.getBottom();
        entry.isCompany = content.isCompany();
        entry.partyPayType = content.getPartyPayType();
        entry.isParty = content.isParty();
        entry.isPassenger = content.isPassenger();
        entry.payMode = content.getPayMode();
        entry.isPayer = content.isPayer();
        entry.companyId = content.getCompanyId();
        // Each fee line is "name value": the value is the text after the last space.
        entry.aFeeInfo.clear();
        // A null list leaves the entry with an empty fee list, because it was cleared just above.
        if (content.getFeeList() != null) {
            for (String line : content.getFeeList()) {
                ActualFeeInfoEntry item = new ActualFeeInfoEntry();
                // The split is done on the trimmed line. For "Base fare 12.00" the last space is
                // at index 9, so the name is "Base fare" and the value is "12.00". After trimming,
                // a line with no space gives -1, so it keeps the whole text as its name and gets
                // an empty value.
                int split = line.trim().lastIndexOf(' ');
                item.name = split > 0 ? line.trim().substring(0, split).trim() : line.trim();
                item.value = split > 0 ? line.trim().substring(split + 1) : "";
                entry.aFeeInfo.add(item);
            }
        }
        // The listener is called only after every field and the list are filled, so it reads a
        // complete entry.
        if (listener != null) {
            listener.onResult();
        }
        return false;
    }

    /**
     * Failure leaves the previous entry untouched and never calls the listener.
     */
    @Override
    public final boolean failure(boolean networkError, Object reason){
        return false;
    }

    /**
     * Returns true, turning on the toast behaviour MapiCallback keys off this flag.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
