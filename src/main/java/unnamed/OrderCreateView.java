/*
 * Declares what an order-creation screen must offer: setters that fill its location, price,
 * coupon, company, flight and cooperation rows, toggles for the visibility and enablement of those
 * rows, and boolean queries the caller reads back. Every method is abstract, so all rendering and
 * state live in the implementing view. The interface extends MvpView and has a type parameter P.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.response.FlightInfoResponse;
import com.lorvalix.order.widget.UcarExpandableListView;

import java.util.ArrayList;
import java.util.Date;

/**
 * View contract for the order-creation form. The presenter only sets fields and visibility through
 * it and reads back validation state.
 */
public interface OrderCreateView<P> extends MvpView {
    /**
     * Takes the city and the address as two separate strings, and setDropoffLocation below has the
     * same shape.
     */
    void setBoardingLocation(String city, String address);

    void setDropoffLocation(String city, String address);

    void setPassengerRowVisible(boolean visible);

    void setCompanyConfig(CompanyConfig config);

    void showFlightInfo(FlightInfoResponse response);

    /**
     * Returns whether the given order infos pass the view's checks.
     */
    boolean checkOrderInfos(OrderCreateInfos infos);

    /**
     * CarTypeAdapter computes its shared cell width in setCarTypes and applies it only when a cell
     * is inflated, so cells built before that call keep a width of 0.
     */
    void setCarTypeAdapter(CarTypeAdapter adapter);

    void setBoardingLocationClickable(boolean clickable);

    void setPriceVisible(boolean visible);

    void setFloatFactorVisible(boolean visible);

    void setPriceRightVisible(boolean visible);

    void setNewPriceVisible(boolean visible);

    void setPriceRightClickable(boolean clickable);

    void setCouponOptionVisible(boolean visible);

    void setDropoffLocationVisible(boolean visible);

    void setFlightNumberVisible(boolean visible);

    void setCompanyListVisible(boolean visible);

    void setOrderButtonVisible(boolean visible);

    /**
     * This is a separate call from setOrderButtonVisible, so the button can be shown and still be
     * disabled.
     */
    void setOrderButtonEnabled(boolean enabled);

    void setCompanyOptionVisible(boolean visible);

    void setFilterArrowVisible(boolean visible);

    void setOutCityVisible(boolean visible);

    void setCooperationCarChecked(boolean checked);

    void setCooperationCarVisible(boolean visible);

    void setMaybeOutCityVisible(boolean visible);

    void setDropoffCityVisible(boolean visible);

    void showPassenger(PassengerEntry passenger);

    void showCoupon(CouponsEntry coupon);

    void showCompanyConfig(CompanyConfig config);

    /**
     * Takes a resource id rather than text, while showToast takes a ready message string.
     */
    void showTipRes(int resId);

    void setFilterArrowImage(int resId);

    void setDate(Date date);

    void setClickListener(View.OnClickListener listener);

    void setPriceValue(String text);

    void setPriceTitle(String text);

    void setFloatFactor(String text);

    void setDescTitle(String text);

    void setOrderButtonText(String text);

    void setTitleAccountName(String text);

    void setDropoffCityName(String text);

    void setCooperationCarText(String text);

    void setCooperationSubName(String text);

    void showServiceTab(String type);

    void setFlightDelayTime(String text);

    /**
     * Receives the whole list of activity discount items in one call rather than one item per
     * call.
     */
    void showActivityDiscounts(ArrayList<PreFeeEntry.ActivityDisountItem> items);

    void showToast(String message);

    boolean areLocationsFilled();

    boolean isDefaultTimeShown();

    void showEstimateFailed();

    /**
     * Takes no arguments, so the implementation alone decides which rows count as extras, and
     * showExtras has the same empty signature.
     */
    void hideExtras();

    void showExtras();

    /**
     * Exposes the expandable list widget itself, for example so an adapter can be attached.
     */
    UcarExpandableListView getExpandableList();

    void clearErrors();

    boolean isEstimateFailedShown();

    void setEstimateLoading(boolean loading);
}
