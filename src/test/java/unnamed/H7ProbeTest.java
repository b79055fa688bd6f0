package unnamed;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.activity.MainMapActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class H7ProbeTest extends LocalServerTest {
  @Test
  public void probe() throws Exception {
    JobSteps.signIn(server, "13800000199");
    System.setProperty("map.location", "39.909,116.459");
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    JobSteps.waitFor(() -> PilotApp.getInstance().serviceCityInfo != null);
    System.out.println("PROBE center=" + LocationCache.getInstance().mapCenter + " service=" + PilotApp.getInstance().serviceCityInfo + " city=" + PilotApp.getInstance().cityInfo
        + " loc=" + home.getMapFragment().getHomeLocationPresenter().fromCityInfo + " / " + home.getMapFragment().getHomeLocationPresenter().cityInfo);
  }
}
