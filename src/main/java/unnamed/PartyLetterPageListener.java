/*
 * Of the three page callbacks, only page selection does anything: the selected position goes to
 * the pilot lamp indicator, and scroll progress and state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lorvalix.homepage.activity.PartyLetterActivity;

/**
 * Moves the page indicator along with the party letters.
 */
public final class PartyLetterPageListener implements ViewPager.OnPageChangeListener {
    final PartyLetterActivity activity;

    public PartyLetterPageListener(PartyLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The pager position is used as the lamp index unchanged, so position 0 lights the first
        // lamp.
        PartyLetterActivity.getPilotLamp(activity).selectLamp(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
