/*
 * Converts a trip detail reply into a TCarOrderDetailEntry for the detail activity that created
 * this callback. success copies the order fields first, then the driver fields when the reply has
 * a driver, then each fee line as a key/value pair. It then stores the entry on the activity and
 * chooses the page. failure changes nothing and returns false, and isShowToast returns true.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.cytavia.trip.mapi.detail.TCarTripDetailResponse;
import com.cytavia.trip.model.TCarActualFeeInfoEntry;
import com.cytavia.trip.model.TCarOrderDetailEntry;
import com.cytavia.trip.model.TCarTripDriverInfo;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Response callback for the trip detail request. It holds the detail activity it was created for.
 */
public final class TCarTripDetailCallback extends MapiCallback< HttpMapiResponse<TCarTripDetailResponse> > {
    final TCarTripDetailActivity activity;

    static {
        // Runs once on first class load, before the constructor.
        ELibrary.getLibrary().i1("MzA=");
    }

    public TCarTripDetailCallback(TCarTripDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * The reply becomes the activity's order detail; its status picks the page shown (to pay,
     * to appraise, appraised, cancelled).
     */
    @Override
    public final boolean success(final HttpMapiResponse<TCarTripDetailResponse> response) {
        TCarTripDetailResponse content = response.getContent();
        // A reply with no content returns false before any entry is built, so the activity keeps
        // its earlier detail and page.
        if (content == null) {
            return false;
        }
        // A new entry is built for each reply, so no field from an earlier reply carries over.
        TCarOrderDetailEntry detail = new TCarOrderDetailEntry();
        detail.id = content.getOrderId();
        detail.orderNo = content.getOrderNo();
        detail.orderScore = content.getOrderScore();
        detail.payableMoney = content.getPayableMoney();
        detail.payableMoneyUnSingle = content.getPayableMoneyUnSingle();
        detail.payType = content.getPayType();
        detail.status = content.getStatus();
        detail.totalFee = content.getTotalFee();
        detail.totalFeeUnSigle = content.getTotalFeeUnSigle();
        detail.payStatusDesc = content.getPayStatusDesc();
        detail.nonePay = content.getNonePay();
        detail.isShowPhone = content.getIsShowPhone();
        detail.isOutTimePay = content.getIsOutTimePay();
        TCarTripDriverInfo driver = content.getDriverInfo();
        // Without driver info the driver fields of the new entry stay as the entry creates them.
        if (driver != null) {
            detail.driverInfos.driverId = driver.getDriverId();
            detail.driverInfos.driverName = driver.getDriverName();
            detail.driverInfos.vehicleNo = driver.getVehicleNo();
            detail.driverInfos.driverPhone = driver.getDriverPhone();
            detail.driverInfos.driverOriginalPhone = driver.getDriverOriginalPhone();
            detail.driverInfos.driverGradeF = driver.getDriverGradeF();
            detail.driverInfos.driverHeadImg = driver.getDriverHeadImg();
            detail.driverInfos.driverCompany = driver.getDriverCompany();
            detail.driverInfos.lat = driver.getLat();
            detail.driverInfos.lon = driver.getLon();
            // A null label name is not copied, so the entry's own label value stays in place.
            if (driver.getOrderDriverLabelName() != null) {
                detail.driverInfos.orderDriverLabelName = driver.getOrderDriverLabelName();
            }
        }
        // A null fee list adds no lines.
        if (content.getDetailFeeList() != null) {
            // Lines keep the reply's order: for example, two fees in the reply give two KeyValue
            // lines in the same order.
            for (TCarActualFeeInfoEntry fee : content.getDetailFeeList()) {
                TCarOrderDetailEntry.KeyValue line = new TCarOrderDetailEntry.KeyValue();
                line.k = fee.k;
                line.v = fee.v;
                detail.feeList.add(line);
            }
        }
        // The detail is stored before the page is chosen, so displayDetailByStatus runs with this
        // reply already on the activity.
        TCarTripDetailActivity.setOrderDetail(activity, detail);
        TCarTripDetailActivity.displayDetailByStatus(activity, detail.status);
        return true;
    }
    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
