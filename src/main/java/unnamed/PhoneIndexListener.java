/*
 * Drives the country list in SelectPhoneActivity from the side letter index, showing the chosen
 * letter in the given TextView and scrolling to its section, with no tracking event.
 */
package unnamed;

import android.widget.TextView;

import com.ixratia.ucar.activity.login.SelectPhoneActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.view.RightFastIndexView;

public final class PhoneIndexListener implements RightFastIndexView.OnLetterChangedListener {
    final SelectPhoneActivity phoneActivity;
    final TextView textView;

    public PhoneIndexListener(SelectPhoneActivity activity, TextView textView) {
        this.phoneActivity = activity;
        this.textView = textView;
    }

    @Override
    public final void onLetterSelected(String letter) {
        this.textView.setText(letter);

        String sectionLetter = letter;
        // The hot-city label maps back to "#", the key CountryCodeAdapter uses for that section.
        if (sectionLetter.equals(this.phoneActivity.getString(R.string.flight_hot_city))) {
            sectionLetter = "#";
        }
        SelectPhoneActivity.scrollToSection(this.phoneActivity, sectionLetter);
    }
}
