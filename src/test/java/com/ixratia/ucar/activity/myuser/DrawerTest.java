package com.ixratia.ucar.activity.myuser;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.homepage.activity.MainMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.UserFunctionAdapter;

/** The drawer: its rows come from the member info, each opens its page, one after the other; "more" logs out. */
public class DrawerTest extends LocalServerTest {
  /** Taps the drawer row of the function; answers the intent of the page it started, or null. */
  private static Intent tap(ListView rows, int functionId, Class<?> page) throws InterruptedException {
    UserFunctionAdapter adapter = (UserFunctionAdapter) rows.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      if (adapter.getItem(i).functionId == functionId) {
        rows.performItemClick(adapter.getView(i, null, rows), i, i);
      }
    }
    return startedActivity(RuntimeEnvironment.getApplication(), page);
  }

  @Test
  public void twoRowsThenMoreLogsOut() throws Exception {
    signIn(server, "13700137002");
    ActivityController<MainMapActivity> home = Robolectric.buildActivity(MainMapActivity.class).setup();
    // The member info loads as the opened drawer loads it (the drawer does not slide open on this host).
    home.get().loadUserDetail();
    ListView rows = home.get().findViewById(R.id.user_func_list);
    assertTrue("rows of the member info", waitFor(() -> rows.getAdapter().getCount() == 9));

    assertNotNull("trips opened", tap(rows, 1, TripListActivity.class));
    // Back from the trips: the drawer takes the next tap.
    home.pause().resume();
    Intent moreIntent = tap(rows, 7, MyUserMoreActivity.class);
    assertNotNull("the second row opens its page", moreIntent);

    MyUserMoreActivity more = Robolectric.buildActivity(MyUserMoreActivity.class, moreIntent).setup().get();
    more.findViewById(R.id.exitloginlayout).performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue("logged out", waitFor(more::isFinishing));
    assertFalse(PilotApp.isLogin());
  }

  /** The drawer's banner (promotion slot 5) opens its page, the invitation with its share grid. */
  @Test
  public void bannerOpensTheInvitation() throws Exception {
    signIn(server, "13700137005");
    ActivityController<MainMapActivity> home = Robolectric.buildActivity(MainMapActivity.class).setup();
    View banner = home.get().findViewById(R.id.banner);
    assertTrue("the banner shows", waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.hasOnClickListeners()));
    banner.performClick();
    Intent page = startedActivity(RuntimeEnvironment.getApplication(), MyUserShareActivity.class);
    assertNotNull("the banner opens its page", page);
    MyUserShareActivity share = Robolectric.buildActivity(MyUserShareActivity.class, page).setup().get();
    assertEquals(View.VISIBLE, share.findViewById(R.id.shareitem1).getVisibility());
  }
}
