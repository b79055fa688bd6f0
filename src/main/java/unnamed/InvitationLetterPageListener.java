package unnamed;

import android.support.v4.view.ViewPager;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.InvitationLetterActivity;

/**
 * Page listener bound to one InvitationLetterActivity.
 */
public final class InvitationLetterPageListener implements ViewPager.OnPageChangeListener {

    final InvitationLetterActivity activity;

    public InvitationLetterPageListener(InvitationLetterActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a page change matters: its dot is selected. In onPageSelected, arg0 is the new page index.
     */
    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int arg0) {
        InvitationLetterActivity.getPilotLamp(activity).selectLamp(arg0);
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("Njcx");
    }

}
