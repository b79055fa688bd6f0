package com.lorvalix.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.application.PilotApp;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.order.fragment.SearchDownAddressFragment;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The destination search lists the user's favourites of the city; a row is picked, a star taken off.
 * A typed name, searched with the keyboard's search key, lists the places so named to pick, on the pick-up page
 * and on the destination search.
 */
public class PickAddressTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000004");
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000004".equals(PilotApp.getAccount().tel));
  }

  private static BaseCityInfo beijing() {
    BaseCityInfo city = new BaseCityInfo();
    city.cityId = "1";
    city.city_name = "北京";
    city.showCityName = "北京";
    city.city_lat = 39.9;
    city.city_lng = 116.4;
    return city;
  }

  private static SearchDownAddressFragment open() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDownAddressActivity.class)
        .putExtra("cityInfo", beijing()).putExtra("isEnd", true);
    SearchDownAddressActivity activity = Robolectric.buildActivity(SearchDownAddressActivity.class, intent).setup().get();
    JobSteps.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_layer_layout) != null);
    SearchDownAddressFragment fragment =
        (SearchDownAddressFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_layer_layout);
    JobSteps.waitFor(() -> fragment.getPresenter().isFavoriteLoaded());
    return fragment;
  }

  @Test
  public void favouriteIsListedPickedAndUnstarred() throws Exception {
    // A place is starred from the screen (the favourites dialog's confirm): the server keeps it.
    SearchDownAddressFragment first = open();
    assertEquals(0, first.addressAdapter.getCount());
    FavoritesAddressItem place = new FavoritesAddressItem();
    place.address = "国贸大厦";
    place.addressDetail = "建国门外大街1号";
    place.lat = "39.909";
    place.lon = "116.459";
    first.getPresenter().addFavorite(place);
    JobSteps.waitFor(() -> first.addressAdapter.getCount() == 1);
    assertEquals(1, first.addressAdapter.getCount());

    // Opened again, the list comes from the server; tapping the row hands the place back.
    SearchDownAddressFragment again = open();
    JobSteps.waitFor(() -> again.addressAdapter.getCount() == 1);
    // (The row's click goes through the click tracker, which needs the eventCodeMap asset; the
    // listener it calls is called here.)
    again.addressAdapter.listener.onAddressSelected((FavoritesAddressItem) again.addressAdapter.getItem(0));
    Activity host = again.getActivity();
    assertTrue(host.isFinishing());
    ShadowActivity shadow = Shadows.shadowOf(host);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    NormalLocation picked = (NormalLocation) shadow.getResultIntent().getSerializableExtra("location_select");
    assertEquals("国贸大厦", picked.name);
    assertEquals("1", picked.cityId);

    // Its star is taken off: the server forgets it, a new screen lists nothing.
    SearchDownAddressFragment third = open();
    JobSteps.waitFor(() -> third.addressAdapter.getCount() == 1);
    third.getPresenter().removeFavorite((FavoritesAddressItem) third.addressAdapter.getItem(0));
    JobSteps.waitFor(() -> third.addressAdapter.getCount() == 0);
    assertEquals(0, third.addressAdapter.getCount());
    assertEquals(0, open().addressAdapter.getCount());
  }

  private static String firstName(SearchDownAddressFragment page) {
    return page.addressAdapter.getCount() == 0 ? "" : ((FavoritesAddressItem) page.addressAdapter.getItem(0)).address;
  }

  /** Taps the page's place at position, as a finger on its row does. */
  private static void tapRow(Fragment page, int position) {
    ListView rows = page.getView().findViewById(R.id.search_location_addresslist);
    rows.getAdapter().getView(rows.getHeaderViewsCount() + position, null, rows)
        .findViewById(R.id.select_address_button).performClick();
  }

  @Test
  public void typedNameListsPlacesToPick() throws Exception {
    // The pick-up page opens on the places around its point (the box takes typing once they are in).
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchUpAddressActivity.class)
        .putExtra("cityInfo", JobSteps.beijingAtGuomao()).putExtra("up_address", true);
    SearchUpAddressActivity up = Robolectric.buildActivity(SearchUpAddressActivity.class, intent).setup().get();
    SearchUpAddressActivityFragment pickUp =
        (SearchUpAddressActivityFragment) up.getSupportFragmentManager().findFragmentById(R.id.main_layer_layout);
    AutoCompleteTextView upInput = SearchUpAddressActivityFragment.getSearchInput(pickUp);
    assertTrue("no nearby places", JobSteps.waitFor(() -> upInput.isEnabled() && pickUp.addressAdapter.getCount() > 0));
    upInput.setText("国贸");
    upInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue("no places named so", JobSteps.waitFor(() -> pickUp.addressAdapter.getCount() > 0
        && ((FavoritesAddressItem) pickUp.addressAdapter.getItem(0)).address.startsWith("国贸")));
    tapRow(pickUp, 0);
    NormalLocation start = (NormalLocation) shadowOf(up).getResultIntent().getSerializableExtra("location_select");
    assertEquals("国贸 1", start.name);
    assertEquals("1", start.cityId);

    // On the destination search each name typed lists its own places; one is picked.
    SearchDownAddressFragment down = open();
    AutoCompleteTextView downInput = SearchDownAddressFragment.getSearchInput(down);
    downInput.setText("三里屯");
    assertTrue(JobSteps.waitFor(() -> firstName(down).startsWith("三里屯")));
    downInput.setText("首都机场");
    downInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(JobSteps.waitFor(() -> firstName(down).startsWith("首都机场")));
    tapRow(down, 2);
    NormalLocation end = (NormalLocation) shadowOf(down.getActivity()).getResultIntent().getSerializableExtra("location_select");
    assertEquals("首都机场 3", end.name);
    assertEquals("1", end.cityId);
  }
}
