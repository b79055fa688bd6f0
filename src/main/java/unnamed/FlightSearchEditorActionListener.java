/*
 * Starts a flight search with the trimmed input text when the keyboard's Done action fires. It
 * reports the event as handled only in that case, so other editor actions keep their default
 * handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixratia.ucar.activity.flight.FlightSearchActivity;

public final class FlightSearchEditorActionListener implements TextView.OnEditorActionListener {

  final FlightSearchActivity activity;

  public FlightSearchEditorActionListener(FlightSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      FlightSearchActivity.startSearch(activity,
              FlightSearchActivity.getFlightNumberInput(activity).getText().toString().trim());
      handled = true;
    }
    return handled;
  }
}
