package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.junit.Test;

/** Start of the app: the base tables come with the first start and stay where the screens read them. */
public class BaseDataLoadTest extends LocalServerTest {
  @Test
  public void startKeepsTheBaseTables() throws Exception {
    CityManager cities = CityManager.CityManagerHolder.getInstance();
    assertTrue(JobSteps.waitFor(() -> cities.banners.getBanners() != null && cities.getCity(1) != null
        && cities.getCityGroup(1) != null && cities.getCountryCode("86") != null
        && cities.rechargeOptions.getRechargeOptions() != null && cities.getRoutes(1) != null));
    assertEquals("舒适型", cities.banners.getBanners()[0].name);
    assertEquals("北京", cities.getCity(1).cityName);
    // The hot cities are the ones the table marks hot (北京, 上海), not the taxi cities (深圳 too).
    assertEquals(Arrays.asList(1, 2), cities.cityList.getHotCities().stream().map(c -> c.cityId).collect(Collectors.toList()));
    assertEquals("PEK", cities.getCityGroup(1).stations[0].code);
    assertEquals("中国", cities.getCountryCode("86").countryName);
    assertEquals(50, cities.rechargeOptions.getRechargeOptions()[0].money);
    assertEquals("准时到达", cities.getRoutes(1).get(0).name);
    assertEquals(5, cities.dataVersion.getDataVersion());

    // The next load sends the kept timestamps: nothing newer comes, and what was kept stays.
    assertFalse(cities.banners.getTimestamp().isEmpty());
    AtomicBoolean done = new AtomicBoolean();
    AppInitializer.loadBaseData(() -> done.set(true));
    assertTrue(JobSteps.waitFor(done::get));
    assertEquals(3, cities.banners.getBanners().length);
    assertEquals("北京", cities.getCity(1).cityName);
    // The rule table went to RefreshConfig: a dispatch searches as long as the server lets it.
    assertEquals(180, RefreshConfig.RefreshConfigHolder.getInstance().getLimit());
    // The text table went to PaymentInfo: the price of each car group, the banks a card may be of.
    PaymentInfo texts = PaymentInfo.PaymentInfoHolder.getInstance();
    assertTrue(JobSteps.waitFor(() -> texts.getShortDescs() != null));
    assertEquals("舒适型：起步价12元，2.5元/公里，0.4元/分钟", texts.getPriceDesc().split("\n")[0]);
    assertEquals("支持工商银行、建设银行、农业银行、中国银行、招商银行的信用卡", texts.getShortDescs()[0]);
  }
}
