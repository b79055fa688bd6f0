/*
 * Checks the default payment screen for an account with no bound card. Balance shows the default
 * marker and cannot be tapped, the bind-card prompt is visible, and the card row is not clickable.
 * The card is then confirmed by calling the dialog listener directly; the server refuses with a
 * toast, and the screen keeps balance as default.
 */
package com.lorvalix.biz.mine.more.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.SetPaymentMethodDialogListener;

/** Default payment: balance is the default; without a bound card the card cannot be made the default. */
public class DefaultPayMethodTest extends LocalServerTest {
  @Test
  public void cardCannotBeDefaultWithoutABoundCard() throws Exception {
    signIn(server, "13800000027");
    DefaultPayMethodActivity page = Robolectric.buildActivity(DefaultPayMethodActivity.class).setup().get();
    TextView balance = (TextView) page.findViewById(R.id.balance_tv);
    View bind = page.findViewById(R.id.bind_creditcard);
    // Index 2 of the compound drawables (left, top, right, bottom) is the right-hand marker; it
    // appears only after the server's answer is shown.
    assertTrue(waitFor(() -> balance.getCompoundDrawables()[2] != null));
    assertFalse(balance.isClickable());
    assertEquals(View.VISIBLE, bind.getVisibility());
    assertFalse(page.findViewById(R.id.creditcard_layout).isClickable());

    // Confirming the card anyway (as the dialog's right button does) is refused by the server.
    new SetPaymentMethodDialogListener(page, 1).onRightButtonClick(1);
    assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
        .findViewById(R.id.TextViewInfo)).getText().toString().contains("信用卡")));
    // After the refusal, balance still has its marker and the bind prompt is still shown.
    assertNotNull(balance.getCompoundDrawables()[2]);
    assertEquals(View.VISIBLE, bind.getVisibility());
  }
}
