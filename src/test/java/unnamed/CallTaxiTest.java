package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cytavia.rollorder.activity.TCarDispatchActivity;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The taxi order form's presenter sends the order; the server creates it and the taxi
 * dispatch page opens on it and loads its state.
 */
public class CallTaxiTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000015");
  }

  /** Sends a taxi order from Tian'anmen to Beijing South through the form's presenter. */
  public static void orderTaxi() {
    // In the app the order form's screen holds the presenter.
    Activity form = Robolectric.buildActivity(Activity.class).setup().get();
    TCarOrderPresenter presenter = new TCarOrderPresenter(form);
    presenter.serviceType = 14;
    presenter.orderInfos.cityInfo.cityId = "1";
    presenter.orderInfos.downCityInfo.cityId = "1";
    presenter.orderInfos.upLocation.name = "天安门";
    presenter.orderInfos.upLocation.lat = "39.908722";
    presenter.orderInfos.upLocation.lng = "116.397499";
    presenter.orderInfos.downLocation.name = "北京南站";
    presenter.orderInfos.downLocation.lat = "39.865246";
    presenter.orderInfos.downLocation.lng = "116.378953";
    presenter.order(true);
  }

  @Test
  public void taxiOrderOpensItsDispatchPage() throws Exception {
    orderTaxi();
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    assertNotNull("taxi dispatch page opened", dispatch);
    String orderId = dispatch.getStringExtra("order_id");
    assertFalse(orderId == null || orderId.isEmpty());
    assertEquals("39.908722", dispatch.getStringExtra("upLat"));

    Robolectric.buildActivity(TCarDispatchActivity.class, dispatch).setup();
    assertTrue("page loaded the order", JobSteps.waitFor(() -> TCarRollOrderManager.getInstance().rollOrder.allotResult == 2));
  }
}
