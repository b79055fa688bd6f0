/*
 * Stand-in for the Alipay SDK's pay client (the SDK's com.alipay.sdk.app.PayTask, named
 * AlipayClient in this tree): pay(orderInfo) pays an order and answers with the SDK's result
 * string "resultStatus={..};memo={..};result={..}". This machine reaches no Alipay, so an order is
 * answered cancelled by the user (6001); only a test may make it answer paid (9000), through
 * setPaidForTests.
 */
package unnamed;

import android.app.Activity;
import com.alipay.sdk.app.ac;

public class AlipayClient {
  private static boolean paidForTests;

  private final Activity activity;

  public AlipayClient(Activity activity) {
    this.activity = activity;
  }

  /** For tests only: whether an order is answered paid. */
  public static void setPaidForTests(boolean paid) {
    paidForTests = paid;
  }

  public String pay(String orderInfo) {
    if (orderInfo == null || orderInfo.length() == 0) {
      return AlipayResult.paramsErrorResult();
    }
    if (paidForTests) {
      return AlipayResult.formatResult(ac.SUCCEEDED.a(), ac.SUCCEEDED.b(), orderInfo + "&success=\"true\"");
    }
    return AlipayResult.canceledResult();
  }
}
