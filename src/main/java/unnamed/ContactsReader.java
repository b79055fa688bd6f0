/*
 * Reads contacts from the phone's contacts provider and from the SIM card provider into
 * PassengerEntry lists. Both readers query name and number and skip rows without a number. They
 * set the country code to "86" when the raw number begins with "+86" and to "" otherwise, then
 * store the number normalized.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.PassengerEntry;

import java.util.ArrayList;

/**
 * Contacts Util
 */
public final class ContactsReader {
    /**
     * Column order matters: the readers take index 0 as the display name and index 1 as the
     * number.
     */
    public static final String[] PHONE_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    /**
     * Taken from the application instance when the class is first loaded.
     */
    public static final ContentResolver resolver = PilotApp.getInstance().getContentResolver();

    /**
     * 手机联系人
     */
    public static ArrayList<PassengerEntry> getPhoneContacts() {
        ArrayList<PassengerEntry> contacts = new ArrayList<>();
        Cursor phoneCursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_PROJECTION, null, null,
                null);
        // A null cursor yields an empty list; the cursor is closed after the last row.
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                String phoneNumber = null;
                PassengerEntry entry = new PassengerEntry();

                //联系人电话
                phoneNumber = phoneCursor.getString(1);
                if (TextUtils.isEmpty(phoneNumber))
                    continue;

                // The country code is decided from the raw number because normalizePhone strips
                // the "+86" prefix afterwards.
                if (hasChinaCountryCode(phoneNumber))
                    entry.countryCode = "86";
                else
                    entry.countryCode = "";

                // Example: "+86 123-4567" gives countryCode "86" and phone "1234567"; "0123 4567"
                // gives "" and "01234567".
                phoneNumber = normalizePhone(phoneNumber);
                entry.phone = phoneNumber;
                entry.name = phoneCursor.getString(0);

                contacts.add(entry);
            }

            phoneCursor.close();
        }

        return contacts;
    }

    /**
     * 获取SIM卡联系人
     */
    public static ArrayList<PassengerEntry> getSimContacts() {
        ArrayList<PassengerEntry> contacts = new ArrayList<>();
        // Content URI of the SIM card's contact list; rows are read with the same projection and
        // rules as the phone contacts.
        Uri uri = Uri.parse("content://icc/adn");
        Cursor simCursor = resolver.query(uri, PHONE_PROJECTION, null, null, null);

        if (simCursor != null) {
            while (simCursor.moveToNext()) {
                String phoneNumber = null;
                PassengerEntry entry = new PassengerEntry();

                //联系人电话
                phoneNumber = simCursor.getString(1);
                if (TextUtils.isEmpty(phoneNumber))
                    continue;

                if (hasChinaCountryCode(phoneNumber))
                    entry.countryCode = "86";
                else
                    entry.countryCode = "";

                phoneNumber = normalizePhone(phoneNumber);
                entry.phone = phoneNumber;
                entry.name = simCursor.getString(0);

                contacts.add(entry);
            }

            simCursor.close();
        }

        return contacts;
    }

    private static boolean hasChinaCountryCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return false;

        // Only the exact "+86" prefix counts; a number beginning "0086" or "86" gets an empty
        // country code.
        return phoneNumber.startsWith("+86");
    }

    private static String normalizePhone(String phoneNumber) {
        // Trims, removes all spaces and hyphens, then drops a leading "+86"; other characters such
        // as parentheses stay.
        phoneNumber = phoneNumber.trim();
        if (phoneNumber.contains(" "))
            phoneNumber = phoneNumber.replaceAll(" ", "");
        if (phoneNumber.contains("-"))
            phoneNumber = phoneNumber.replaceAll("-", "");

        if (phoneNumber.startsWith("+86"))
            phoneNumber = phoneNumber.substring("+86".length());

        return phoneNumber;
    }
}
