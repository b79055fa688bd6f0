package com.ixratia.ucar.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixratia.ucar.JobSteps.lastToast;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.activity.login.mapi.ValidCodeHttpReponse;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.biz.mine.vip.mapi.memberinfo.MemberInfoRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MapiCallback;
import unnamed.PrefsUtils;
import unnamed.ValidCodeCallback;

/** Log in with the phone number and the texted code, then log out from "More". */
public class LoginTest extends LocalServerTest {
  @Test
  public void logInWithSmsCodeThenLogOut() throws Exception {
    String phone = "13800138000";
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
    login.findViewById(R.id.login_get_code).performClick();
    // The result of waitFor is not checked here; after about 30 s it gives up, and the
    // assertNotNull below reports the missing code.
    waitFor(() -> server.smsCode(phone) != null);
    String code = server.smsCode(phone);
    assertNotNull("no code was texted", code);

    ((EditText) login.findViewById(R.id.login_verify_code)).setText(code);
    assertTrue(login.findViewById(R.id.login_button).isEnabled());
    login.findViewById(R.id.login_button).performClick();
    // Finishing with RESULT_OK is how the login screen signals success; waitFor only bounds the
    // wait, and the asserts below do the checking.
    waitFor(login::isFinishing);
    assertTrue(login.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    assertTrue(PilotApp.isLogin());
    assertEquals(phone, PilotApp.getAccount().tel);

    // Log out: "More" -> exit -> confirm.
    MyUserMoreActivity more = Robolectric.buildActivity(MyUserMoreActivity.class).setup().get();
    more.findViewById(R.id.exitloginlayout).performClick();
    // The exit row's click shows a confirmation dialog; its positive button performs the sign-out.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(more::isFinishing);
    assertTrue(more.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
    assertFalse(PilotApp.isLogin());
    assertNull(PilotApp.getAccount());
  }

  @Test
  public void wrongCodeKeepsTheUserOut() throws Exception {
    String phone = "13900139000";
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
    login.findViewById(R.id.login_get_code).performClick();
    waitFor(() -> server.smsCode(phone) != null);
    // Adds one and wraps at 10000, so the code always differs: "1234" becomes "1235" and "9999"
    // becomes "0".
    String wrong = String.valueOf((Integer.parseInt(server.smsCode(phone)) + 1) % 10000);
    ((EditText) login.findViewById(R.id.login_verify_code)).setText(wrong);
    login.findViewById(R.id.login_button).performClick();
    // The server's answer is shown, and the screen stays.
    waitFor(() -> "验证码错误".equals(lastToast()));
    assertEquals("验证码错误", lastToast());
    assertFalse(login.isFinishing());
    assertFalse(PilotApp.isLogin());
  }

  /** An answer that comes late, to a request sent before another member signed in, leaves that member signed in. */
  @Test
  public void aLateAnswerKeepsTheMemberSignedInSince() throws Exception {
    JobSteps.signIn(server, "13800138001");
    // key_uuid is the stored id of the signed-in member; comparing it before and after shows which
    // member the app holds.
    String before = PrefsUtils.getString("key_uuid", "");
    // The request is attached while the first member is still signed in, so this callback stands
    // for an answer that arrives after the second sign-in.
    MapiCallback<HttpMapiResponse<Object>> late = new MapiCallback<HttpMapiResponse<Object>>() {
      {
        setRequest(new MemberInfoRequest());
      }

      public boolean success(HttpMapiResponse<Object> result) {
        return true;
      }

      public boolean failure(boolean connectFailed, Object result) {
        return true;
      }
    };
    JobSteps.signIn(server, "13800138002");
    String after = PrefsUtils.getString("key_uuid", "");
    assertNotEquals(before, after);
    HttpMapiResponse<Object> answer = new HttpMapiResponse<>();
    answer.setCode(1);
    // The answer carries the first member's uid; the stored key_uuid must still be the second
    // member's afterwards.
    answer.setUid(before);
    late.onSuccess(answer);
    assertEquals(after, PrefsUtils.getString("key_uuid", ""));
  }

  /** A "no code received" answer with code 1 but no content leaves the login screen as it was. */
  @Test
  public void anEmptyNoCodeAnswerLeavesTheLoginScreen() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    HttpMapiResponse<ValidCodeHttpReponse> answer = new HttpMapiResponse<>();
    answer.setCode(1);
    // A success code with no content must neither start another screen for a result nor close the
    // login screen.
    new ValidCodeCallback(login.getPresenter()).onSuccess(answer);
    assertNull(shadowOf(login).getNextStartedActivityForResult());
    assertFalse(login.isFinishing());
  }
}
