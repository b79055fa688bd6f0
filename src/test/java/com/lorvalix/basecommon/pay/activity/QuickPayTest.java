/*
 * Drives quick pay end to end against the local test server. Setup signs in, gives click tracking
 * an empty event map and binds one card through the card SMS request and the bind request. The
 * test then enters an amount on the recharge page, picks the pay type 5 entry and follows the
 * started intent to the card list page. There it picks the bound card and opens the code-and-pay
 * fragment. A wrong code must bring up the page dialog with the server's reason, and the right
 * code must be consumed without any result page starting.
 */
package com.lorvalix.basecommon.pay.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.fragment.VerifyCodeAndPayFragment;
import com.lorvalix.basecommon.pay.mapi.bankcardverrifycode.BankcardVerrifycodeRequest;
import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;
import com.lorvalix.biz.mine.wallet.fragment.RechargeMethodSelectorFragment;
import com.lorvalix.biz.mine.wallet.mapi.bindcreditcard.BindCreditcardRequest;
import com.lorvalix.biz.mine.wallet.mode.CreditCardInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.MapiCallback;
import unnamed.MapiRequestDispatcher;

/** Quick pay: bank card channel -> bound cards -> card list page -> SMS code and confirm -> to-pay request. */
public class QuickPayTest extends LocalServerTest {
  /**
   * The same number signs in, receives the card SMS and is the card's mobile, so the server keeps
   * the code under "card:" plus this number.
   */
  private static final String PHONE = "13800000051";
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signInWithACard() throws Exception {
    signIn(server, PHONE);
    // Click tracking reads the provider's eventCodeMap, so an empty HashMap is set on the
    // singleton by reflection before any page is clicked.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
    // A bound card, through the card SMS step and the bind request (the add-card pages have their own tests).
    CreditCardInfo card = new CreditCardInfo();
    card.cardNo = "6222021234567894";
    card.cardName = "张三";
    card.cardMobile = PHONE;
    BankcardVerrifycodeRequest code = new BankcardVerrifycodeRequest();
    code.setParams("", card.cardName, card.cardNo, "", "110101199001011234", PHONE, "", "", "1", "", "0", -1, "");
    // send blocks until this answer arrives, so the server has issued a code before it is read
    // back on the next step.
    send(code);
    // The issued code is read from the test server and copied onto the card, so the bind request
    // carries a code the server accepts.
    card.verifycode = server.smsCode("card:" + PHONE);
    BindCreditcardRequest bind = new BindCreditcardRequest();
    bind.setParams(card, "");
    send(bind);
  }

  @Test
  public void bankCardChannelOpensTheCardListAndPaysOnlyWithTheRightCode() throws Exception {
    // setup() takes the activity through create, start and resume, so its views can be found and
    // clicked at once.
    RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    ((EditText) recharge.findViewById(R.id.recharge_money)).setText("100");
    recharge.findViewById(R.id.recharge_button).performClick();
    // A one-element array lets the polling lambda keep the fragment it finds, since a lambda
    // cannot assign a local.
    Fragment[] selector = new Fragment[1];
    // Each poll keeps the last selector fragment in the manager and succeeds only when it has a
    // view and a method list with rows, so a row can be clicked.
    assertTrue(waitFor(() -> {
      for (Fragment f : recharge.getSupportFragmentManager().getFragments()) {
        selector[0] = f instanceof RechargeMethodSelectorFragment ? f : selector[0];
      }
      return selector[0] != null && selector[0].getView() != null
          && ((ListView) selector[0].getView().findViewById(R.id.method_list)).getCount() > 0;
    }));
    RechargeMethodSelectorFragment methods = (RechargeMethodSelectorFragment) selector[0];
    int bank = 0;
    // Scans adapter positions from 0 up to the first whose pay type is 5; that position is the one
    // clicked below.
    while (RechargeMethodSelectorFragment.getMethodAdapter(methods).getPayType(bank).type != 5) {
      bank++;
    }
    ((ListView) methods.getView().findViewById(R.id.method_list)).performItemClick(null, bank, 0);

    // The bound cards come back and the card list page opens with them and the amount.
    Intent open = startedActivity(app, BankCardListActivity.class);
    assertNotNull(open);
    BankCardListActivity page = Robolectric.buildActivity(BankCardListActivity.class, open).setup().get();
    assertEquals(1, page.bankCardAdapter.getCount());
    // The amount typed as "100" is shown on this page as "¥100.0".
    assertEquals("¥100.0", ((TextView) page.findViewById(R.id.balance)).getText().toString());

    // Position 0 is the single card bound in setup.
    page.swipeLayout.performItemClick(null, 0, 0);
    ((CheckBox) page.findViewById(R.id.checkbox_fastpay)).setChecked(true);
    page.findViewById(R.id.confirm_button).performClick();
    VerifyCodeAndPayFragment[] pay = new VerifyCodeAndPayFragment[1];
    assertTrue(waitFor(() -> {
      for (Fragment f : page.getSupportFragmentManager().getFragments()) {
        pay[0] = f instanceof VerifyCodeAndPayFragment ? (VerifyCodeAndPayFragment) f : pay[0];
      }
      return pay[0] != null && pay[0].getView() != null;
    }));
    View form = pay[0].getView();

    // The code button asks the server for the card's SMS code and counts down.
    String before = server.smsCode("card:" + PHONE);
    form.findViewById(R.id.get_verifycode).performClick();
    assertTrue(waitFor(() -> !server.smsCode("card:" + PHONE).equals(before)));
    // The button is disabled while its countdown runs.
    assertTrue(waitFor(() -> !form.findViewById(R.id.get_verifycode).isEnabled()));
    ((CheckBox) form.findViewById(R.id.checkbox_fastpay)).setChecked(true);

    // A wrong code: the server refuses, and the page's dialog says why.
    String right = server.smsCode("card:" + PHONE);
    ((EditText) form.findViewById(R.id.verify_code)).setText(right.equals("000000") ? "111111" : "000000");
    form.findViewById(R.id.confirm_button).performClick();
    assertTrue(waitFor(() -> page.myDialog != null && page.myDialog.isShowing()));
    assertTrue(shows(page.myDialog.getWindow().getDecorView(), "验证码错误"));
    // Dismissed here, so the isShowing check after the right code fails only if the page shows its
    // dialog again.
    page.myDialog.dismiss();

    // The right code: the server takes it (the code is used up) and the payment waits, unpaid; nothing says paid.
    ((EditText) form.findViewById(R.id.verify_code)).setText(right);
    form.findViewById(R.id.confirm_button).performClick();
    // The server forgets a code once it is used, so this wait ends only after it accepted the
    // right code.
    assertTrue(waitFor(() -> server.smsCode("card:" + PHONE) == null));
    assertFalse(page.myDialog.isShowing());
    // Drains every intent started so far and compares component class names; a null component
    // compares as null and is never dereferenced.
    for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
      assertNotEquals(RechargeResultActivity.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
    }
  }

  /**
   * Depth-first search of the view tree for a TextView whose whole text equals the given one;
   * returns at the first match.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Sends a request through the app's dispatcher and waits for its answer. */
  private void send(com.lorvalix.base.mapi.HttpMapiRequest request) throws InterruptedException {
    // The flag lives in an array so the anonymous callback can set it.
    boolean[] done = new boolean[1];
    MapiRequestDispatcher.send(app, request, new MapiCallback<HttpMapiResponse<com.alibaba.fastjson.JSONObject>>() {
      public boolean success(HttpMapiResponse<com.alibaba.fastjson.JSONObject> response) {
        done[0] = true;
        return true;
      }

      // A failed answer throws an AssertionError carrying the error's text.
      public boolean failure(boolean networkError, Object error) {
        throw new AssertionError(String.valueOf(error));
      }
    });
    // Polls until success has set the flag.
    assertTrue(waitFor(() -> done[0]));
  }
}
