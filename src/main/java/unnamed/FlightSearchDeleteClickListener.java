package unnamed;

import android.view.View;

/**
 * The delete mark on a saved flight number: removes that number from the history and the list.
 */
final class FlightSearchDeleteClickListener implements View.OnClickListener {
    final FlightNumberHistoryAdapter adapter;
    final String flightNumber;

    FlightSearchDeleteClickListener(FlightNumberHistoryAdapter adapter, String flightNumber) {
        this.adapter = adapter;
        this.flightNumber = flightNumber;
    }

    @Override
    public final void onClick(View v) {
        HistoryStorage.removeItem(FlightNumberHistoryAdapter.contextOf(adapter), "flighthistory", flightNumber);
        adapter.refresh();
    }
}
