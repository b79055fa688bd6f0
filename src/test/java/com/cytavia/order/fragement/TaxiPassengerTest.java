package com.cytavia.order.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.homepage.activity.MainMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.PassengerChangeListener;
import unnamed.TCarOrderPresenter;

/**
 * The taxi form's passenger row: a passenger typed on the taxi passenger page goes back to
 * the taxi order (its own listener, unlike the car form's).
 */
public class TaxiPassengerTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000043");
  }

  @Test
  public void typedPassengerGoesToTheTaxiOrder() throws Exception {
    // As the taxi form's passenger row opens it, on the home screen that holds the form.
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    TCarOrderPresenter presenter = new TCarOrderPresenter(home);
    Bundle bundle = new Bundle();
    bundle.putSerializable("passenger_info", presenter.orderInfos.selectPassenger);
    ChangeTCarPassengerFragment page = (ChangeTCarPassengerFragment) BaseFragment.newInstance(home,
        ChangeTCarPassengerFragment.class, bundle, new PassengerChangeListener(presenter));
    home.pushFragment(page);
    assertTrue(JobSteps.waitFor(() -> page.getView() != null));

    page.nameView.setText("李雷");
    page.phoneView.setText("139 0000 0043");
    page.confirmView.performClick();
    assertEquals("李雷", presenter.orderInfos.selectPassenger.name);
    assertEquals("13900000043", presenter.orderInfos.selectPassenger.phone);
  }
}
