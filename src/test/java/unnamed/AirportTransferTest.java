package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AdapterView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.CarTypeEntry;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.order.activity.FlightActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J6: switching the airport page to drop-off from another city shows that city's car types. */
public class AirportTransferTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000006");
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000006".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void dropOffFromAnotherCityShowsItsCarTypes() throws Exception {
    // The car groups of the base data, as the app's start loads them.
    JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null);

    BaseCityInfo beijing = new BaseCityInfo();
    beijing.cityId = "1";
    beijing.city_name = "北京";
    Bundle info = new Bundle();
    info.putSerializable("city_info", beijing);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightActivity.class);
    intent.putExtra("order_info", info);
    FlightActivity page = Robolectric.buildActivity(FlightActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    FlightTransferPresenter presenter = (FlightTransferPresenter) page.getPresenter();
    presenter.orderCreateInfos.type8UpCity.cityId = "2";
    page.findViewById(R.id.flight_sent_title).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("8", presenter.orderCreateInfos.server.type);
    AdapterView<?> row = page.findViewById(R.id.car_type_horiziontal);
    assertNotNull(row.getAdapter());
    assertEquals(CityManager.CityManagerHolder.getInstance().banners.getBanners().length, row.getAdapter().getCount());
    assertEquals("舒适型", ((CarTypeEntry) row.getAdapter().getItem(0)).groupName);
    assertEquals("舒适型", presenter.orderCreateInfos.carType.groupName);
  }
}
