package com.lorvalix.biz.mine.wallet.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import com.lorvalix.biz.mine.wallet.fragment.RechargeMethodSelectorFragment;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.MyWalletAdapter;
import unnamed.RechargeHandler;

/** J25: wallet row -> recharge page -> WeChat channel -> to-pay request -> pay answer -> result and balance. */
public class WalletTopUpTest extends LocalServerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signInFirst() throws Exception {
    signIn(server, "13800000025");
    // The click tracking reads the bundled asset eventCodeMap, which the first commit lacks: an empty map.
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
    page.findViewById(R.id.recharge_button).performClick();
    Fragment[] selector = new Fragment[1];
    assertTrue(waitFor(() -> {
      for (Fragment f : page.getSupportFragmentManager().getFragments()) {
        selector[0] = f instanceof RechargeMethodSelectorFragment ? f : selector[0];
      }
      return selector[0] != null && selector[0].getView() != null
          && ((ListView) selector[0].getView().findViewById(R.id.method_list)).getCount() > 0;
    }));
    ListView methods = (ListView) selector[0].getView().findViewById(R.id.method_list);
    int weixin = 0;
    while (!"微信".equals(RechargeMethodSelectorFragment.getMethodAdapter((RechargeMethodSelectorFragment) selector[0]).getPayType(weixin).name)) {
      weixin++;
    }
    methods.performItemClick(null, weixin, 0);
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
