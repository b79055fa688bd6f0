package com.lorvalix.biz.mine.vip.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.vip.mode.MileageListItemInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The member centre shows the grades and the member's authorities, the mileage list, and the profile saves a new name. */
public class MemberCentreTest extends LocalServerTest {
  @Test
  public void gradeAuthoritiesAndNewName() throws Exception {
    signIn(server, "13400134000");
    MemberInfoActivity centre = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
    waitFor(() -> MemberInfoActivity.getMemberInfo(centre) != null);
    assertEquals(4, MemberInfoActivity.getPagerAdapter(centre).getCount());
    // A new member is grade 1 with one authority.
    assertEquals(0, centre.currentPage);
    assertEquals(1, centre.authorityContainer.getChildCount());
    assertEquals("积分兑换", ((TextView) centre.authorityContainer.getChildAt(0).findViewById(R.id.itemtext1)).getText().toString());

    // On the third card the pager's first child is the second card: pressing the card shown
    // keeps it selected, with its authorities.
    centre.viewPager.setCurrentItem(2, false);
    shadowOf(Looper.getMainLooper()).idle();
    int[] at = new int[2];
    centre.viewPager.getLocationOnScreen(at);
    float x = at[0] + centre.viewPager.getWidth() / 2f;
    float y = at[1] + centre.viewPager.getHeight() / 2f;
    centre.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    assertEquals(2, centre.viewPager.getCurrentItem());
    assertEquals(2, centre.currentPage);
    centre.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));

    // No ride yet: the mileage list opens on its empty state.
    centre.findViewById(R.id.text_btn).performClick();
    Intent mileageIntent = shadowOf(centre).getNextStartedActivity();
    MileageListActivity mileage = Robolectric.buildActivity(MileageListActivity.class, mileageIntent).setup().get();
    View empty = mileage.findViewById(R.id.no_message_layout);
    // The empty state is visible from the start; the answer hides the list.
    assertTrue(waitFor(() -> MileageListActivity.getListView(mileage).getVisibility() == View.GONE));
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(0, MileageListActivity.getAdapter(mileage).getCount());

    MyUserEditInfo edit = Robolectric.buildActivity(MyUserEditInfo.class).setup().get();
    ((EditText) edit.findViewById(R.id.edit_name)).setText("李雷");
    assertEquals(View.VISIBLE, edit.nameSaveView.getVisibility());
    edit.nameSaveView.performClick();
    waitFor(() -> "李雷".equals(edit.userDetail.getName()));
    assertEquals("李雷", edit.userDetail.getName());
    assertEquals(View.GONE, edit.nameSaveView.getVisibility());
    assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
  }

  /** A paid trip's mileage is listed in the mileage list, with the month's and the total sum. */
  @Test
  public void paidTripIsListedInMileage() throws Exception {
    signIn(server, "13400134001");
    server.setPaidForTests(JobSteps.finishedTrip(RuntimeEnvironment.getApplication(), server));
    MileageListActivity mileage = Robolectric.buildActivity(MileageListActivity.class).setup().get();
    assertTrue("listed", waitFor(() -> MileageListActivity.getAdapter(mileage).getCount() == 1));
    MileageListItemInfo row = MileageListActivity.getAdapter(mileage).getItem(0);
    assertTrue(Double.parseDouble(row.mileageNum) > 0);
    assertTrue(row.mileageName.startsWith("行程"));
    assertEquals(row.mileageNum + "公里", ((TextView) mileage.findViewById(R.id.tv_total_mileage)).getText().toString());
    assertEquals(row.mileageNum + "公里", ((TextView) mileage.findViewById(R.id.tv_month_mileage)).getText().toString());
    assertEquals(View.VISIBLE, MileageListActivity.getListView(mileage).getVisibility());
  }
}
