package com.lorvalix.rollorder.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.common.share.ShareHandlerActivity;
import com.lorvalix.common.share.bean.ShareEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/** J14: from the dispatch card the rider shares the ride; the popup shows the driver and sends the text by SMS. */
public class ShareRideTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000015");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void shareFromTheCardReachesTheSmsChannel() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    assertEquals(1, server.step(OrderSession.orderId));
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));
    String driver = RollOrderManager.getInstance().rollOrder.driverInfo.driverName;

    page.getCardFragment().shareTripLayout.performClick();
    FrameLayout popLayer = page.getView().findViewById(R.id.poplayout);
    assertTrue("share popup shown", JobSteps.waitFor(() -> popLayer.getChildCount() > 0));
    assertEquals(driver, ((TextView) popLayer.findViewById(R.id.dispatch_dialog_title)).getText().toString());
    assertEquals("天安门", ((TextView) popLayer.findViewById(R.id.dispatch_dialog_content)).getText().toString());

    popLayer.findViewById(R.id.waitresult_sms_icon_layout).performClick();
    Intent share = JobSteps.startedActivity(app, ShareHandlerActivity.class);
    assertNotNull("share handler opened", share);
    assertEquals(32, share.getIntExtra("extra_show_channel", -1));
    ShareEntity entity = share.getParcelableExtra("extra_share_data");
    assertTrue(entity.content, entity.content.contains(driver) && entity.content.contains("orderId=" + OrderSession.orderId));
  }
}
