/*
 * Binds a credit card through the whole flow. From the card list's bind row it enters a card
 * number, which opens the card form. The form is filled in and a verification code is asked for.
 * The code is read from the server under "card:" plus the phone, and confirming closes the form.
 * The default pay-method screen is then expected to show the bound card: the balance row gets its
 * right-hand drawable, the bind entry is hidden and the card row is clickable.
 */
package com.lorvalix.biz.mine.wallet.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.more.activity.DefaultPayMethodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Credit card: card number -> card form -> SMS code -> bind; the pay-method screen then offers the card. */
public class CreditcardBindTest extends LocalServerTest {
  @Test
  public void boundCardIsListed() throws Exception {
    // The same phone signs in and goes on the card form. Its card SMS is kept apart from the login
    // SMS by the "card:" key prefix.
    String phone = "13800001027";
    signIn(server, phone);
    Application app = RuntimeEnvironment.getApplication();
    CreditcardActivity cards = Robolectric.buildActivity(CreditcardActivity.class).setup().get();
    View bindRow = cards.findViewById(R.id.bind_card_layout);
    assertEquals(View.VISIBLE, bindRow.getVisibility());
    bindRow.performClick();
    CreditcardInputCardNumber input = Robolectric.buildActivity(CreditcardInputCardNumber.class,
        startedActivity(app, CreditcardInputCardNumber.class)).setup().get();
    ((EditText) input.findViewById(R.id.credit_num)).setText("4111 1111 1111 1111");
    input.findViewById(R.id.next).performClick();
    Intent form = startedActivity(app, MyUserCreateCreditcard.class);
    // A null intent would mean the number never opened the form.
    assertNotNull("the card number opens the card form", form);

    MyUserCreateCreditcard page = Robolectric.buildActivity(MyUserCreateCreditcard.class, form).setup().get();
    ((EditText) page.findViewById(R.id.user_name)).setText("张三");
    ((EditText) page.findViewById(R.id.identification)).setText("110101199003077777");
    ((EditText) page.findViewById(R.id.choose_term)).setText("08/29");
    ((EditText) page.findViewById(R.id.phone_num)).setText(phone);
    page.findViewById(R.id.get_verifycode).performClick();
    // The form's code request is answered asynchronously. The server stores the code under its own
    // key, read back on the next line.
    assertTrue(waitFor(() -> server.smsCode("card:" + phone) != null));
    ((EditText) page.findViewById(R.id.verifycode)).setText(server.smsCode("card:" + phone));
    page.findViewById(R.id.confirm_button).performClick();
    // The form closes only after the bind succeeds, so finishing is the sign that the card is
    // bound.
    assertTrue("binding closes the form", waitFor(page::isFinishing));

    DefaultPayMethodActivity methods = Robolectric.buildActivity(DefaultPayMethodActivity.class).setup().get();
    TextView balance = (TextView) methods.findViewById(R.id.balance_tv);
    // Index 2 of getCompoundDrawables is the right-hand drawable. The wait holds until the pay
    // methods have loaded and set it.
    assertTrue(waitFor(() -> balance.getCompoundDrawables()[2] != null));
    assertEquals(View.GONE, methods.findViewById(R.id.bind_creditcard).getVisibility());
    // With a card bound, the bind entry is gone and the card row itself takes clicks.
    assertTrue(methods.findViewById(R.id.creditcard_layout).isClickable());
  }
}
