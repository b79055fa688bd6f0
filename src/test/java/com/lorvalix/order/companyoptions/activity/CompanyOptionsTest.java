package com.lorvalix.order.companyoptions.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.request.CompanyEmailBindRequest;
import com.lorvalix.order.companyoptions.mode.CompanyOptionInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MapiCallback;
import unnamed.MapiRequestDispatcher;

/** J8: a company order's option (the car-use purpose) is picked from the company's list. */
public class CompanyOptionsTest extends LocalServerTest {
  private String companyId;

  @Before
  public void signInAndJoinCompany() throws Exception {
    JobSteps.signIn(server, "13800000008");
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000008".equals(PilotApp.getAccount().tel));
    CompanyEmailBindRequest bind = new CompanyEmailBindRequest();
    bind.setCompanyMail("li@acme.com");
    MapiRequestDispatcher.send(RuntimeEnvironment.getApplication(), bind, new MapiCallback<HttpMapiResponse<JSONObject>>() {
      public boolean success(HttpMapiResponse<JSONObject> response) {
        companyId = response.getContent().getString("companyId");
        return true;
      }

      public boolean failure(boolean networkError, Object error) {
        return false;
      }
    });
    JobSteps.waitFor(() -> companyId != null);
    assertNotNull(companyId);
  }

  @Test
  public void purposeIsListedAndPicked() throws Exception {
    CompanyOptionInfo purpose = new CompanyOptionInfo();
    purpose.setOptionType(1);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyOptionsMngActivity.class)
        .putExtra("companyId", companyId).putExtra("companyOption", purpose);
    CompanyOptionsMngActivity page = Robolectric.buildActivity(CompanyOptionsMngActivity.class, intent).setup().get();
    ListView list = (ListView) page.findViewById(R.id.mng_list);
    JobSteps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    assertEquals(3, list.getAdapter().getCount());

    // Tapping an option hands it back to the order page and closes this one.
    shadowOf(list).performItemClick(1);
    assertTrue(page.isFinishing());
    ShadowActivity shadow = shadowOf(page);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    CompanyOptionInfo chosen = (CompanyOptionInfo) shadow.getResultIntent().getSerializableExtra("companyOption");
    assertEquals("用车事由2", chosen.getOptionDesc());
    assertEquals("P2", chosen.getOptionCode());
  }
}
