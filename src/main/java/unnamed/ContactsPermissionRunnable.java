package unnamed;

import com.ixratia.ucar.activity.flight.ContactsSelectActivity;

public final class ContactsPermissionRunnable implements Runnable {
  final ContactsSelectActivity activity;

  public ContactsPermissionRunnable(ContactsSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Contacts load only when checkPermission returns true. Any exception hides the loading
    // indicator so it is not left showing.
    try {
      if (ServiceLocator.getPromotionService().checkPermission("android.permission.READ_CONTACTS",
              new ToggleTask(this))) {
        ContactsSelectActivity.loadContacts(activity);
      }
    } catch (Exception e) {
      e.printStackTrace();
      activity.showLoading(false);
    }
  }
}
