package com.lorvalix.biz.mine.wallet.activity;

import static com.ixratia.ucar.JobSteps.dialogSays;
import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.wxapi.WXPayEntryActivity;
import com.lorvalix.basecommon.pay.activity.RechargeResultActivity;
import com.lorvalix.basecommon.pay.activity.UnionPayActivity;
import com.lorvalix.biz.mine.wallet.mode.MyUserRechargeForOtherEntry;
import com.lorvalix.biz.mine.wallet.fragment.RechargeMethodSelectorFragment;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MyWalletAdapter;
import unnamed.RechargeHandler;

/**
 * Wallet row -> recharge page -> channel (WeChat, UnionPay, a value card, or for another phone) -> to-pay
 * request -> pay answer -> result and balance.
 */
public class WalletTopUpTest extends LocalServerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signInFirst() throws Exception {
    signIn(server, "13800000025");
    // The click tracking reads the bundled asset eventCodeMap, here an empty map.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
  }

  @After
  public void unpaidAgain() {
    WXAPIFactory.setPayResultForTests(-2);
  }

  @Test
  public void topUpIsUnpaidUntilTheTestPaysIt() throws Exception {
    MyUserWallet wallet = Robolectric.buildActivity(MyUserWallet.class).setup().get();
    MyWalletAdapter rows = MyUserWallet.getAdapter(wallet);
    assertTrue(waitFor(() -> rows.getCount() > 0));
    int recharge = 0;
    while (!"0".equals(rows.getItem(recharge).getFunctionId())) {
      recharge++;
    }
    ListView list = (ListView) wallet.findViewById(R.id.wallet_listview);
    list.performItemClick(null, recharge, 0);
    Intent open = startedActivity(app, RechargeActivity.class);
    assertNotNull(open);

    RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, open).setup().get();
    assertTrue(waitFor(() -> "0".equals(page.balanceText.getText().toString())));

    // Unpaid: the WeChat stand-in answers cancelled, the result page says failed, the balance stays.
    pay(page, "100");
    assertFalse(result(false).getBooleanExtra("result", true));
    assertEquals("0", page.balanceText.getText().toString());

    // Paid: the test's own calls make WeChat and the server answer paid.
    WXAPIFactory.setPayResultForTests(0);
    pay(page, "100");
    Intent done = result(true);
    assertTrue(done.getBooleanExtra("result", false));
    assertEquals("100.0", done.getStringExtra("money"));
    assertTrue(waitFor(() -> "100".equals(page.balanceText.getText().toString())));
  }

  /** Types the amount, taps recharge and picks WeChat in the channel list, as the user does. */
  private void pay(RechargeActivity page, String amount) throws Exception {
    ((EditText) page.findViewById(R.id.recharge_money)).setText(amount);
    pickChannel(page, "微信");
  }

  /** Taps recharge and picks the channel of that name in the channel list. */
  private void pickChannel(android.support.v4.app.FragmentActivity page, String channel) throws Exception {
    page.findViewById(R.id.recharge_button).performClick();
    Fragment[] selector = new Fragment[1];
    assertTrue(waitFor(() -> {
      // The list is null until the page's first fragment is added (after the server's check).
      List<Fragment> shown = page.getSupportFragmentManager().getFragments();
      for (Fragment f : shown == null ? Collections.<Fragment>emptyList() : shown) {
        selector[0] = f instanceof RechargeMethodSelectorFragment ? f : selector[0];
      }
      return selector[0] != null && selector[0].getView() != null
          && ((ListView) selector[0].getView().findViewById(R.id.method_list)).getCount() > 0;
    }));
    ListView methods = (ListView) selector[0].getView().findViewById(R.id.method_list);
    int picked = 0;
    while (!channel.equals(RechargeMethodSelectorFragment.getMethodAdapter((RechargeMethodSelectorFragment) selector[0]).getPayType(picked).name)) {
      picked++;
    }
    methods.performItemClick(null, picked, 0);
  }

  /** By UnionPay: the to-pay answer goes to the plugin, which finds no card; the result page says failed. */
  @Test
  public void unionPayIsCancelledByThePlugin() throws Exception {
    RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    assertTrue(waitFor(() -> page.balanceText.getText().toString().matches("[0-9.]+")));
    String balance = page.balanceText.getText().toString();
    ((EditText) page.findViewById(R.id.recharge_money)).setText("100");
    pickChannel(page, "银联云闪付");
    Intent open = startedActivity(app, UnionPayActivity.class);
    assertNotNull(open);
    UnionPayActivity loading = Robolectric.buildActivity(UnionPayActivity.class, open).setup().get();
    ShadowActivity.IntentForResult[] plugin = new ShadowActivity.IntentForResult[1];
    // The pages started for a result are listed in order: the loading page's own start comes first.
    assertTrue("to the plugin", waitFor(() -> (plugin[0] = shadowOf(loading).getNextStartedActivityForResult()) != null
        && PayActivity.class.getName().equals(plugin[0].intent.getComponent().getClassName())));

    PayActivity pay = Robolectric.buildActivity(PayActivity.class, plugin[0].intent).setup().get();
    assertTrue(pay.isFinishing());
    shadowOf(loading).receiveResult(plugin[0].intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    Intent result = startedActivity(app, RechargeResultActivity.class);
    assertNotNull(result);
    assertFalse(result.getBooleanExtra("result", true));
    assertEquals(9, result.getIntExtra("pay_type", -1));
    assertTrue(loading.isFinishing());
    assertEquals(balance, page.balanceText.getText().toString());
  }

  /** By value card: a card the server does not hold is refused with its message; a held one recharges at once. */
  @Test
  public void valueCardRechargesTheBalance() throws Exception {
    RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    assertTrue(waitFor(() -> page.balanceText.getText().toString().matches("[0-9.]+")));
    double before = Double.parseDouble(page.balanceText.getText().toString());
    page.findViewById(R.id.text_btn).performClick();
    EditText card = (EditText) page.findViewById(R.id.valuecard_num);

    card.setText("1234567812345678");
    page.findViewById(R.id.recharge_by_valuecard_button).performClick();
    assertTrue("refused", waitFor(() -> dialogSays("充值卡无效或已使用")));

    card.setText(server.valueCards().iterator().next());
    page.findViewById(R.id.recharge_by_valuecard_button).performClick();
    Intent result = startedActivity(app, RechargeResultActivity.class);
    assertNotNull(result);
    assertTrue(result.getBooleanExtra("result", false));
    assertEquals(6, result.getIntExtra("pay_type", -1));
    assertTrue(waitFor(() -> Double.parseDouble(page.balanceText.getText().toString()) >= before + 50));
  }

  /**
   * For another phone: typed after the amount, a registered number enables recharge; the server
   * checks it, WeChat answers cancelled, and once the test pays, the record names that phone.
   */
  @Test
  public void rechargeForAnotherPhone() throws Exception {
    signIn(server, "13800000125");
    signIn(server, "13800000025");
    RechargeActivity wallet = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    wallet.findViewById(R.id.recharge_4_other_bt).performClick();
    RechargeForOtherActivity page = Robolectric.buildActivity(RechargeForOtherActivity.class,
        startedActivity(app, RechargeForOtherActivity.class)).setup().get();
    assertEquals("+86", page.getCountryCodeText());
    ((EditText) page.findViewById(R.id.recharge_money)).setText("100");
    ((EditText) page.findViewById(R.id.phone_num)).setText("1380000012");
    assertFalse(page.findViewById(R.id.recharge_button).isEnabled());
    ((EditText) page.findViewById(R.id.phone_num)).append("5");
    assertTrue("a full number enables recharge", page.findViewById(R.id.recharge_button).isEnabled());
    assertEquals("86-13800000125", page.getFullPhoneNumber());

    pickChannel(page, "微信");
    assertFalse(result(false).getBooleanExtra("result", true));
    WXAPIFactory.setPayResultForTests(0);
    pickChannel(page, "微信");
    assertTrue(result(true).getBooleanExtra("result", false));

    MyUserRechargeForOthersDetail records = Robolectric.buildActivity(MyUserRechargeForOthersDetail.class).setup().get();
    assertTrue(waitFor(() -> MyUserRechargeForOthersDetail.getAdapter(records).getCount() > 0));
    assertEquals("13800000125", ((MyUserRechargeForOtherEntry) MyUserRechargeForOthersDetail.getAdapter(records).getItem(0)).telephone);
  }


  /** Runs the WeChat answer screen the stand-in started and answers the result page it opened. */
  private Intent result(boolean paid) throws Exception {
    Intent answer = startedActivity(app, WXPayEntryActivity.class);
    assertNotNull(answer);
    if (paid) {
      server.setPaidForTests(RechargeHandler.extraParams.get("orderId"));
    }
    Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    Intent result = startedActivity(app, RechargeResultActivity.class);
    assertNotNull(result);
    TextView text = (TextView) Robolectric.buildActivity(RechargeResultActivity.class, result).setup().get()
        .findViewById(R.id.resutl_tv);
    assertFalse(text.getText().toString().isEmpty());
    return result;
  }
}
