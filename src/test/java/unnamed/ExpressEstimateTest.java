package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.fragment.DateWheelWidget;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.homepage.activity.MainMapActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.lorvalix.order.fragment.ExpressFragment;

/**
 * The express form prices the trip once both ends are set (the member's best coupon taken
 * off), and the coupon row lists the coupons for this order; the one picked prices it again.
 * A time picked on the time row books the car for then.
 */
public class ExpressEstimateTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000105");
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000105".equals(PilotApp.getAccount().tel));
  }

  /** The express form over the home map, from the city's point to the airport, priced. */
  private static ExpressFragment pricedForm() throws Exception {
    // The form's car types are the car groups of the base data the app's start asks for.
    assertTrue(JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null));
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    BaseCityInfo beijing = JobSteps.beijingAtGuomao();
    CreateOrderPresenter<?> icons = home.getMapFragment().getCustomIconPresenter();
    icons.startCityInfo = beijing;
    icons.selectIcon(icons.getCustomIcons().get(0));
    shadowOf(Looper.getMainLooper()).idle();
    ExpressFragment form = (ExpressFragment) home.getTopFragment();

    NormalLocation airport = JobSteps.airportT3();
    Bundle picked = new Bundle();
    picked.putSerializable("location_select", airport);
    picked.putSerializable("city_info", beijing);
    form.onFragmentResult(10161, Activity.RESULT_OK, picked);

    TextView price = form.getView().findViewById(R.id.price_value);
    assertTrue("no price shown", JobSteps.waitFor(() -> price.getText().length() > 0));
    return form;
  }

  @Test
  public void destinationShowsThePriceAndTheCouponListPricesAgain() throws Exception {
    ExpressFragment form = pricedForm();
    BaseOrderPresenter<?> presenter = form.getPresenter();
    // The price row shows the server's estimate, less the welcome coupon it applied.
    TextView price = form.getView().findViewById(R.id.price_value);
    PreFeeEntry fee = presenter.orderCreateInfos.estimateFee;
    PreFeeEntry.Content shown = fee.listContent.get(fee.position);
    assertEquals(shown.estimateValue, price.getText().toString());
    assertEquals(10.0, Double.parseDouble(shown.estimateOriginValue) - Double.parseDouble(shown.estimateValue), 0.01);
    assertEquals("-10", ((TextView) form.getView().findViewById(R.id.express_coupon_right_tv)).getText().toString());

    // The coupon row lists the coupons usable on this order; the one picked comes back (10355).
    form.getView().findViewById(R.id.coupon_option_layout).performClick();
    Intent list = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), TripPayCouponsActivity.class);
    assertNotNull("no coupon list", list);
    CouponsEntry coupon = ((CouponListOrderResponse) list.getSerializableExtra("total_entry")).getList().get(0);
    assertEquals(presenter.orderCreateInfos.selectCoupon.cashCouponId, coupon.cashCouponId);
    price.setText("");
    shadowOf((Activity) form.getActivity()).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("select_coupon", coupon));
    assertTrue("not priced again", JobSteps.waitFor(() -> price.getText().length() > 0));
    assertEquals(coupon.cashCouponId, presenter.orderCreateInfos.selectCoupon.cashCouponId);
  }

  /** Booking later: the time picked on the time row shows on the form and the order becomes a booking; "now" undoes it. */
  @Test
  public void pickedTimeBooksTheCarAndNowUndoesIt() throws Exception {
    ExpressFragment form = pricedForm();
    BaseOrderPresenter<?> presenter = form.getPresenter();
    form.getView().findViewById(R.id.change_boarding_time_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    MainMapActivity home = (MainMapActivity) form.getActivity();
    assertTrue(home.getTopFragment() instanceof DateWheelWidget);
    ResultCallback picker = home.getTopFragment().callback;

    Date later = new Date(PilotApp.getServerCalendar().getTimeInMillis() + 3 * 3600 * 1000L);
    picker.onResult(later);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(later, presenter.orderCreateInfos.useCarTime);
    assertEquals(new SimpleDateFormat("HH:mm").format(later),
        ((TextView) form.getView().findViewById(R.id.time_hour_munite)).getText().toString());
    assertEquals("预约用车", ((TextView) form.getView().findViewById(R.id.order_car_button)).getText().toString());

    picker.onResult(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(presenter.orderCreateInfos.useCarTime);
    assertEquals("立即叫车", ((TextView) form.getView().findViewById(R.id.order_car_button)).getText().toString());
  }
}
