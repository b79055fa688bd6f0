/*
 * Two tests over the settings and about screens. The first loads settings from the server, turns
 * the voice switch off, waits for the save reply and confirms the change on a fresh screen. The
 * more screen's version check then finds nothing newer, and the about screen's update button shows
 * the up-to-date tip. The second hands the about screen a forced UpdateInfo and checks that
 * quitting closes the dialog and finishes the screen.
 */
package com.lorvalix.biz.mine.more.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.lastToast;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.common.upgrade.UpdateInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings load from the server and a changed switch is kept there; "More" checks for an update. */
public class SettingsTest extends LocalServerTest {
  @Test
  public void switchIsSavedAndUpdateChecked() throws Exception {
    signIn(server, "13500135000");
    MyUserSetup setup = Robolectric.buildActivity(MyUserSetup.class).setup().get();
    CheckBox voice = (CheckBox) setup.findViewById(R.id.play_voice);
    // isSoundSwitch turns true only once the server's settings arrive; the wait paces the check
    // and the checkbox assert below gives the failure.
    waitFor(() -> setup.getSettingResponse.isSoundSwitch());
    assertTrue("the server's setting is shown", voice.isChecked());
    // Attached before the click, so the reply to the save is counted.
    AtomicInteger answers = JobSteps.answers(setup.findViewById(R.id.base_loading));
    voice.performClick();
    // The box unchecks at once; only the reply count proves the server stored it.
    assertFalse(voice.isChecked());
    assertTrue("the change was saved", waitFor(() -> answers.get() > 0));

    // Saved on the server: a fresh screen shows it off.
    MyUserSetup again = Robolectric.buildActivity(MyUserSetup.class).setup().get();
    CheckBox voice2 = (CheckBox) again.findViewById(R.id.play_voice);
    CheckBox messages2 = (CheckBox) again.findViewById(R.id.receive_msg);
    // receive_msg is expected on from the server, so its being checked signals that the fresh
    // settings loaded before voice is read as off.
    waitFor(() -> messages2.isChecked());
    assertTrue(messages2.isChecked());
    assertFalse(voice2.isChecked());

    // "More" asks for the newest version; this one is current, so About says so.
    MyUserMoreActivity more = Robolectric.buildActivity(MyUserMoreActivity.class).setup().get();
    // updateInfo is set when the version check answers; upgrade false means the running version is
    // current.
    waitFor(() -> more.updateInfo != null);
    assertNotNull(more.updateInfo);
    assertFalse(more.updateInfo.upgrade);
    more.findViewById(R.id.morehelp_aboutus).performClick();
    // The about screen is built from the intent the tap started, so it gets whatever extras the
    // more screen attached.
    Intent about = shadowOf(more).getNextStartedActivity();
    MyUserMoreAboutActivity aboutScreen = Robolectric.buildActivity(MyUserMoreAboutActivity.class, about).setup().get();
    aboutScreen.findViewById(R.id.version_update).performClick();
    // With no upgrade, the update button only shows update_tip as a toast.
    waitFor(() -> aboutScreen.getString(R.string.update_tip).equals(lastToast()));
    assertEquals(aboutScreen.getString(R.string.update_tip), lastToast());
  }

  /** A forced update (focus) offers no "later": refusing quits, and the open screens close. */
  @Test
  public void forcedUpdateCannotBeSkipped() throws Exception {
    // upgrade and focus together make this a forced update; newver and msg fill the dialog, and
    // address points at the local test server's port.
    UpdateInfo info = new UpdateInfo();
    info.upgrade = true;
    info.focus = true;
    info.newver = "600400";
    info.msg = "发现新版本600400";
    info.address = "http://localhost:" + server.httpPort() + "/apk/app-600400.apk";
    // Passed in as the updateInfo extra, so no version check is needed and update_new shows at
    // once.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUserMoreAboutActivity.class).putExtra("updateInfo", info);
    MyUserMoreAboutActivity about = Robolectric.buildActivity(MyUserMoreAboutActivity.class, intent).setup().get();
    assertEquals(View.VISIBLE, about.findViewById(R.id.update_new).getVisibility());
    about.findViewById(R.id.version_update).performClick();

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // In a forced update the left button reads common_update_quit instead of offering later.
    TextView quit = (TextView) dialog.findViewById(R.id.update_dialog_leftbutton);
    assertEquals(about.getString(R.string.common_update_quit), quit.getText().toString());
    quit.performClick();
    // Idling the main looper runs the posted dismiss and finish before the asserts.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertTrue(about.isFinishing());
  }
}
