package unnamed;

import com.ixratia.ucar.activity.flight.ContactsSelectActivity;

public final class ContactsRefreshRunnable implements Runnable {
    final ContactsSelectActivity activity;

    public ContactsRefreshRunnable(ContactsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Shows the list when contacts exist and the empty view otherwise. passengers must not be
        // null.
        if (activity.contactsData.passengers.size() > 0) {
            ContactsSelectActivity.refreshAdapter(activity);
        } else
            ContactsSelectActivity.showEmptyView(activity);
    }
}
