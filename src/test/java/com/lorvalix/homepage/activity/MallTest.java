/*
 * Builds the mall screen against the local server and waits for its list adapter to hold at least
 * one promotion. It then checks that the empty view is hidden and the more button shown, clicks
 * more, and builds the page it started from that intent.
 */
package com.lorvalix.homepage.activity;

import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The gift door's mall lists the server's promotions (slot 0); "more" opens the promotion web page. */
public class MallTest extends LocalServerTest {
  @Test
  public void mallListsPromotionsAndOpensMore() throws Exception {
    MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
    ListView list = (ListView) mall.findViewById(R.id.main_list);
    // A null adapter and an empty one both count as not loaded yet.
    assertTrue("promotions listed", waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
    assertEquals(View.GONE, mall.findViewById(R.id.empty_content).getVisibility());
    View more = mall.findViewById(R.id.more);
    assertEquals(View.VISIBLE, more.getVisibility());
    more.performClick();
    Intent open = shadowOf(mall).getNextStartedActivity();
    assertEquals(MallMoreActivity.class.getName(), open.getComponent().getClassName());
    // Building the started page runs its setup with the intent's extras; this step passes as long
    // as nothing throws.
    Robolectric.buildActivity(MallMoreActivity.class, open).setup();
  }
}
