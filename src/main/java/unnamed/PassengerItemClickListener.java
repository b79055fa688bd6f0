/*
 * Ends the contacts screen when a passenger row is tapped, returning that row's entry as the
 * screen's result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixratia.ucar.activity.flight.ContactsSelectActivity;
import com.lorvalix.base.mode.PassengerEntry;

public final class PassengerItemClickListener implements AdapterView.OnItemClickListener {
  final ContactsSelectActivity activity;

  public PassengerItemClickListener(ContactsSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The adapter must hold PassengerEntry items. The entry is returned under "passenger_info",
    // and -1 equals Activity.RESULT_OK.
    PassengerEntry entry = (PassengerEntry) parent.getAdapter().getItem(position);
    // A new empty Intent is used, so the passenger entry is the only extra the result carries.
    Intent intent = new Intent();
    intent.putExtra("passenger_info", entry);
    activity.setResult(Activity.RESULT_OK, intent);
    // setResult comes before finish, because Android fixes the result to deliver when the activity
    // finishes.
    activity.finish();
  }
}
