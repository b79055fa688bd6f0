/*
 * Drives the city list from the side letter index: each selection logs a tracking event, shows the
 * letter in the given TextView and scrolls SelectCityActivity to that section.
 */
package unnamed;

import android.widget.TextView;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.view.RightFastIndexView;

public final class IndexLetterListener implements RightFastIndexView.OnLetterChangedListener {
    final SelectCityActivity cityActivity;
    final TextView textView;

    public IndexLetterListener(SelectCityActivity activity, TextView textView) {
        this.cityActivity = activity;
        this.textView = textView;
    }

    @Override
    public final void onLetterSelected(String letter) {
        ServiceLocator.getWalletService().trackEvent(this.cityActivity.context, "XZCS_yx");
        this.textView.setText(letter);

        String sectionLetter = letter;
        // The hot-city label is turned back into "#", so scrollToSection receives the section key
        // rather than the display text.
        if (sectionLetter.equals(this.cityActivity.getString(R.string.flight_hot_city))) {
            sectionLetter = "#";
        }
        SelectCityActivity.scrollToSection(this.cityActivity, sectionLetter);
    }
}
