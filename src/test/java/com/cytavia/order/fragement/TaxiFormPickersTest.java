package com.cytavia.order.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytavia.order.activity.TaxiMessageActivity;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.homepage.activity.MainMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * On the taxi form the pickers' answers land in the form: the city picker (the taxi city and
 * its centre as the pick-up), the drop-off search, the message for the driver (a preset of the
 * message page) and the tip.
 */
public class TaxiFormPickersTest extends LocalServerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000115");
  }

  @Test
  public void pickedCityDestinationAndMessageLandInTheForm() throws Exception {
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    home.getMapFragment().getView().findViewById(R.id.taxitab).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof CreateTorderFragement);
    View form = home.getTopFragment().getView();

    // No taxi city is known yet, so the form asks for one (10171).
    Intent pickCity = JobSteps.startedActivity(app, SelectCityActivity.class);
    assertNotNull("no city picker", pickCity);
    BaseCityInfo beijing = new BaseCityInfo();
    beijing.cityId = "1";
    beijing.city_name = "北京";
    beijing.poi_name = "北京站";
    beijing.city_lat = 39.9029;
    beijing.city_lng = 116.4272;
    beijing.isTaxi = 1;
    shadowOf(home).receiveResult(pickCity, Activity.RESULT_OK, new Intent().putExtra("select_city", beijing));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("北京站", ((TextView) form.findViewById(R.id.tcar_up_address_tv)).getText().toString());
    assertTrue(form.findViewById(R.id.order_car_button).isEnabled());

    JobSteps.pickTaxiDropOff(home, form, beijing);
    assertEquals("北京南站", ((TextView) form.findViewById(R.id.tcar_down_address_tv)).getText().toString());
    assertEquals(View.VISIBLE, form.findViewById(R.id.order_car_button).getVisibility());

    // The message page offers the server's six presets; a tapped one becomes the message.
    JobSteps.tap(form.findViewById(R.id.tcar_createorder_leavemessage_layout));
    Intent message = JobSteps.startedActivity(app, TaxiMessageActivity.class);
    assertNotNull("no message page", message);
    TaxiMessageActivity<?> messagePage = Robolectric.buildActivity(TaxiMessageActivity.class, message).setup().get();
    TextView preset = messagePage.findViewById(R.id.btn_msg_6);
    assertTrue("presets loaded", JobSteps.waitFor(() -> !"Btn msg 6".equals(preset.getText().toString())));
    preset.performClick();
    assertEquals(preset.getText().toString(), ((TextView) messagePage.findViewById(R.id.et_msg)).getText().toString());
    messagePage.findViewById(R.id.btn_submit).performClick();
    shadowOf(home).receiveResult(message, Activity.RESULT_OK, shadowOf(messagePage).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(preset.getText().toString(), ((TextView) form.findViewById(R.id.tcar_leavemessage)).getText().toString());

    // The tips the server offers (0 to 30 by 5), asked for once both cities are set: the tip
    // picker opens on them once they have come (before that the row does nothing).
    assertTrue(JobSteps.waitFor(() -> {
      JobSteps.tap(form.findViewById(R.id.tcar_createorder_tip_layout));
      shadowOf(Looper.getMainLooper()).idle();
      return home.getTopFragment() instanceof TipPiecesFragment;
    }));
    assertEquals(7, TipPiecesFragment.getPieces((TipPiecesFragment) home.getTopFragment()).size());
    // The chosen tip shows on the form.
    View tips = home.getTopFragment().getView();
    ((AbstractWheel) tips.findViewById(R.id.time)).setCurrentItem(2);
    tips.findViewById(R.id.complete).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("到达付小费10元", ((TextView) form.findViewById(R.id.tcar_meter_tip)).getText().toString());
  }
}
