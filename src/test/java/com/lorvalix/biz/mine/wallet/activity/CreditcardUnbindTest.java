/*
 * Binds a card through the card list, number screen and holder form against the local server, then
 * unbinds it from a fresh card screen. Each screen opened by a tap is fetched with startedActivity
 * and built by Robolectric, because Robolectric only records started activities and does not run
 * them. The SMS code is read back from the server under "card:" plus the phone. Once the masked
 * number shows, tapping unbind raises a dialog whose positive button is pressed, and the number
 * line must then become empty.
 */
package com.lorvalix.biz.mine.wallet.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Credit card: the card screen shows the bound card; unbinding it, once confirmed, empties the card lines. */
public class CreditcardUnbindTest extends LocalServerTest {
  @Test
  public void unboundCardLeavesTheScreen() throws Exception {
    String phone = "13800002027";
    signIn(server, phone);
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(CreditcardActivity.class).setup().get().findViewById(R.id.bind_card_layout).performClick();
    CreditcardInputCardNumber input = Robolectric.buildActivity(CreditcardInputCardNumber.class,
        startedActivity(app, CreditcardInputCardNumber.class)).setup().get();
    ((EditText) input.findViewById(R.id.credit_num)).setText("4111 1111 1111 1111");
    input.findViewById(R.id.next).performClick();
    MyUserCreateCreditcard form = Robolectric.buildActivity(MyUserCreateCreditcard.class,
        startedActivity(app, MyUserCreateCreditcard.class)).setup().get();
    ((EditText) form.findViewById(R.id.user_name)).setText("张三");
    ((EditText) form.findViewById(R.id.identification)).setText("110101199003077777");
    ((EditText) form.findViewById(R.id.choose_term)).setText("08/29");
    ((EditText) form.findViewById(R.id.phone_num)).setText(phone);
    form.findViewById(R.id.get_verifycode).performClick();
    // The code exists only once the server has handled the get_verifycode request, so it is polled
    // for before being typed; reading it earlier would give null.
    assertTrue(waitFor(() -> server.smsCode("card:" + phone) != null));
    ((EditText) form.findViewById(R.id.verifycode)).setText(server.smsCode("card:" + phone));
    form.findViewById(R.id.confirm_button).performClick();
    // The form finishing marks a completed bind; building the card screen before that point could
    // load no card at all.
    assertTrue(waitFor(form::isFinishing));

    CreditcardActivity cards = Robolectric.buildActivity(CreditcardActivity.class).setup().get();
    TextView number = (TextView) cards.findViewById(R.id.bank_number);
    // The typed number ends in 1111, so the masked text expected is "**** 1111".
    assertTrue("the bound card is shown", waitFor(() -> "**** 1111".equals(number.getText().toString())));
    cards.findViewById(R.id.unbind).performClick();
    assertTrue("no unpaid order: the unbinding is asked for", waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue("the card lines follow the server", waitFor(() -> number.getText().length() == 0));
  }
}
