/*
 * Puts the letter picked on the fast index bar into the given text view, then asks the contacts
 * screen to scroll to it.
 */
package unnamed;

import android.widget.TextView;

import com.ixratia.ucar.activity.flight.ContactsSelectActivity;
import com.lorvalix.base.view.RightFastIndexView;

public final class LetterSelectListener implements
        RightFastIndexView.OnLetterChangedListener {

    final ContactsSelectActivity activity;

    final TextView letterView;

    public LetterSelectListener(ContactsSelectActivity activity,
            TextView letterView) {
        this.activity = activity;
        this.letterView = letterView;
    }

    @Override
    public final void onLetterSelected(String word) {
        // The letter is shown before scrolling starts, and the same string is passed on unchanged.
        letterView.setText(word);
        ContactsSelectActivity.scrollToLetter(activity, word);
    }
}
