/*
 * Builds each list adapter over one or two hand-made entries and checks its rows through the
 * shared helper assertRows. That helper asks for the first row with no view to reuse, hands that
 * view back for the last position and expects the same object, then binds the first position into
 * it again and searches it for a text. The search is the recursive helper shows, which walks the
 * row's view tree for a text view containing the text. Each test only sets the fields and flags
 * that the row it checks depends on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;
import com.ixratia.ucar.AppTestRunner;
import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.mode.AddressListInfo;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccountItem;
import com.lorvalix.biz.mine.invoice.mode.ElectronicAddressEntry;
import com.lorvalix.biz.mine.invoice.mode.ElectronicOrderItemInfo;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;
import com.lorvalix.biz.mine.invoice.mode.InvoiveOrderItemInfo;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.biz.mine.more.mapi.userdriver.Driver;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.order.companyoptions.mode.OptionData;
import com.lorvalix.order.response.FlightInfoResponse;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The list adapters fill their rows from their entries, and reuse a row view they are handed. */
@RunWith(AppTestRunner.class)
public class AdapterRowsTest {
  /**
   * A fresh activity is built before each test and serves as the context for every adapter and
   * parent view in that test.
   */
  private Activity activity;

  @Before
  public void setUp() {
    // setup() runs the activity through its start-up callbacks, so views built on it can be
    // inflated and measured like in a running screen.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Rows with pictures load them through the image loader, which needs the application.
    ImageLoader.ServiceRegistry.setApplication(new ImageLoader.DebugApplication(activity));
  }

  /**
   * Depth-first search that stops at the first match. It matches by substring, so one text view
   * holding several values still matches each of them.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
      return true;
    }
    // A view that is neither a text view nor a group, or an empty group, falls through to false.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** count rows; the first row shows text, and a recycled view comes back as the row. */
  private static void assertRows(Adapter adapter, ViewGroup parent, int count, String text) {
    assertEquals(count, adapter.getCount());
    // A null view to reuse makes the adapter create the row itself, so this is the freshly
    // inflated case.
    View row = adapter.getView(0, null, parent);
    assertNotNull(row);
    // With one entry count - 1 is 0, so the row is rebound to the same position. With two entries
    // it is rebound to the other entry, and assertSame fails if the adapter inflates a new view
    // instead of reusing the one given.
    assertSame(row, adapter.getView(count - 1, row, parent));
    // This call refills the view that last showed position count - 1 with position 0. The text is
    // found only if binding overwrites the row's fields rather than keeping what they held.
    assertTrue("a row shows " + text, shows(adapter.getView(0, row, parent), text));
  }

  @Test
  public void commonAddresses() {
    ArrayList<AddressListInfo> list = new ArrayList<>();
    AddressListInfo home = new AddressListInfo();
    home.address = "Home Street 1";
    list.add(home);
    // The second entry has no fields set, so rebinding to it checks that an empty address binds
    // without throwing.
    list.add(new AddressListInfo());
    AddressAdapter adapter = new AddressAdapter(activity, list, 70);
    // The type is set before any row is built, so every getView call sees it.
    adapter.type = 1;
    assertRows(adapter, new SwipeLayout(activity), 2, "Home Street 1");
  }

  @Test
  public void drivers() {
    ArrayList<Driver> list = new ArrayList<>();
    Driver driver = new Driver();
    driver.driverName = "Wang";
    driver.portraitUrl = "http://127.0.0.1:1/head.png";
    list.add(driver);
    UserDriversAdapter adapter = new UserDriversAdapter(activity, list, 70);
    adapter.setDeleteMode(true);
    adapter.setCheckable(true);
    // The two setters above must leave the only entry marked selected before any row is bound.
    assertTrue(driver.isSelected);
    assertRows(adapter, new SwipeLayout(activity), 1, "Wang");
  }

  @Test
  public void companyOptions() {
    ArrayList<OptionData> list = new ArrayList<>();
    OptionData option = new OptionData();
    option.name = "Meeting";
    option.code = "C1";
    list.add(option);
    OptionAdapter adapter = new OptionAdapter(activity);
    adapter.setData(list);
    adapter.type = 2;
    adapter.checked = true;
    adapter.title = "eet";
    assertRows(adapter, new ListView(activity), 1, "Meeting");
    // The same adapter is checked twice on fresh parents, so both the name and the code must
    // appear in the one row.
    assertRows(adapter, new ListView(activity), 1, "C1");
  }

  @Test
  public void coupons() {
    ArrayList<CouponsEntry> list = new ArrayList<>();
    CouponsEntry coupon = new CouponsEntry();
    // The description spans two lines. The first adapter is checked for the second line and the
    // second adapter for the first, so each row must show the text past or before the line break.
    coupon.couponDesc = "Ten off\nairport trips only";
    coupon.amount = "10";
    list.add(coupon);
    CouponsQueryAdapter adapter = new CouponsQueryAdapter(activity);
    adapter.setCoupons(list);
    assertRows(adapter, new ListView(activity), 1, "airport trips only");
    TripPayCouponsAdapter payAdapter = new TripPayCouponsAdapter(activity, "");
    payAdapter.setData(list);
    assertRows(payAdapter, new ListView(activity), 1, "Ten off");
  }

  @Test
  public void trips() {
    TripListItemEntry trip = new TripListItemEntry();
    trip.setStartPoint("Airport");
    trip.setEndPoint("Station");
    trip.setIsShowEndPoint(true);
    // Sixty-five seconds are expected on the row as "01:05", one minute and five seconds, which
    // the second check below looks for.
    trip.setRemainSec(65);
    TripListAdapter adapter = new TripListAdapter(activity);
    adapter.add(trip);
    // With the end point shown, the row joins start and end with " - ".
    assertRows(adapter, new ListView(activity), 1, "Airport - Station");
    assertRows(adapter, new ListView(activity), 1, "01:05");
  }

  @Test
  public void invoices() {
    InvoiceItemAdapter invoices = new InvoiceItemAdapter(activity);
    InvoiceItemInfo invoice = new InvoiceItemInfo();
    invoice.invoiceAmount = "88";
    // The entry goes straight into the adapter's public list, with no setter call, and getCount
    // must still see it.
    invoices.invoiceItems.add(invoice);
    assertRows(invoices, new SwipeLayout(activity), 1, "88");

    ArrayList<InvoiveOrderItemInfo> orders = new ArrayList<>();
    InvoiveOrderItemInfo order = new InvoiveOrderItemInfo();
    order.startAddress = "Gate 3";
    orders.add(order);
    InvoiceOrderItemAdapter orderAdapter = new InvoiceOrderItemAdapter(activity);
    orderAdapter.setItems(orders);
    assertRows(orderAdapter, new ListView(activity), 1, "Gate 3");

    ElectronicOrderItemAdapter electronic = new ElectronicOrderItemAdapter(activity);
    ElectronicOrderItemInfo electronicOrder = new ElectronicOrderItemInfo();
    electronicOrder.orderNo = "N100";
    electronic.add(electronicOrder);
    assertRows(electronic, new ListView(activity), 1, "N100");

    ArrayList<ElectronicAddressEntry> addresses = new ArrayList<>();
    ElectronicAddressEntry address = new ElectronicAddressEntry();
    address.address = "Terminal 2";
    addresses.add(address);
    ElectronicAddressAdapter addressAdapter = new ElectronicAddressAdapter(activity);
    addressAdapter.setAddressList(addresses);
    assertRows(addressAdapter, new ListView(activity), 1, "Terminal 2");
  }

  @Test
  public void accounts() {
    ArrayList<CompanyAccount> companies = new ArrayList<>();
    CompanyAccount company = new CompanyAccount();
    company.accountName = "ACME";
    companies.add(company);
    CompanyAccountAdapter companyAdapter = new CompanyAccountAdapter(activity);
    companyAdapter.setItems(companies);
    assertRows(companyAdapter, new ListView(activity), 1, "ACME");

    ArrayList<FamilyAccountItem> families = new ArrayList<>();
    FamilyAccountItem family = new FamilyAccountItem();
    family.setMessage("Mother");
    families.add(family);
    FamilyAccountListAdapter familyAdapter = new FamilyAccountListAdapter(activity);
    familyAdapter.setItems(families);
    assertRows(familyAdapter, new ListView(activity), 1, "Mother");
  }

  @Test
  public void preferencesPassengersFlights() {
    ArrayList<UserPreferenceInfo> preferences = new ArrayList<>();
    UserPreferenceInfo preference = new UserPreferenceInfo();
    preference.hobbyName = "Music";
    preferences.add(preference);
    PreferenceAdapter preferenceAdapter = new PreferenceAdapter(activity);
    preferenceAdapter.setItems(preferences);
    assertRows(preferenceAdapter, new ListView(activity), 1, "Music");

    ArrayList<PassengerEntry> passengers = new ArrayList<>();
    PassengerEntry passenger = new PassengerEntry();
    passenger.name = "Li";
    passengers.add(passenger);
    HistoryPassengerAdapter passengerAdapter = new HistoryPassengerAdapter(activity, true, null);
    passengerAdapter.setPassengers(passengers);
    // Position 0 is marked selected before binding, so the row is built in its selected state.
    passengerAdapter.setSelectedIndex(0);
    assertRows(passengerAdapter, new ListView(activity), 1, "Li");

    ArrayList<FlightInfoResponse> flights = new ArrayList<>();
    FlightInfoResponse flight = new FlightInfoResponse();
    flight.setDepTime("08:00");
    flights.add(flight);
    FlightInfoAdapter flightAdapter = new FlightInfoAdapter(activity);
    flightAdapter.setFlights(flights);
    assertRows(flightAdapter, new ListView(activity), 1, "08:00");
  }
}
