package com.lorvalix.biz.mine.more.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J34: settings load from the server and a changed switch is kept there; "More" checks for an update. */
public class SettingsTest extends LocalServerTest {
  @Before
  public void signInFirst() throws Exception {
    signIn(server, "13500135000");
  }

  @Test
  public void switchIsSavedAndUpdateChecked() throws Exception {
    MyUserSetup setup = Robolectric.buildActivity(MyUserSetup.class).setup().get();
    CheckBox voice = (CheckBox) setup.findViewById(R.id.play_voice);
    waitFor(() -> setup.getSettingResponse.isSoundSwitch());
    assertTrue("the server's setting is shown", voice.isChecked());
    voice.performClick();
    assertFalse(voice.isChecked());
    View loading = setup.findViewById(R.id.base_loading);
    shadowOf(Looper.getMainLooper()).idle();
    waitFor(() -> loading.getVisibility() != View.VISIBLE);

    // Saved on the server: a fresh screen shows it off.
    MyUserSetup again = Robolectric.buildActivity(MyUserSetup.class).setup().get();
    CheckBox voice2 = (CheckBox) again.findViewById(R.id.play_voice);
    CheckBox messages2 = (CheckBox) again.findViewById(R.id.receive_msg);
    waitFor(() -> messages2.isChecked());
    assertTrue(messages2.isChecked());
    assertFalse(voice2.isChecked());

    // "More" asks for the newest version; this one is current, so About says so.
    MyUserMoreActivity more = Robolectric.buildActivity(MyUserMoreActivity.class).setup().get();
    waitFor(() -> more.updateInfo != null);
    assertNotNull(more.updateInfo);
    assertFalse(more.updateInfo.upgrade);
    more.findViewById(R.id.morehelp_aboutus).performClick();
    Intent about = shadowOf(more).getNextStartedActivity();
    MyUserMoreAboutActivity aboutScreen = Robolectric.buildActivity(MyUserMoreAboutActivity.class, about).setup().get();
    aboutScreen.findViewById(R.id.version_update).performClick();
    assertEquals(aboutScreen.getString(R.string.update_tip), ShadowToast.getTextOfLatestToast());
  }
}
