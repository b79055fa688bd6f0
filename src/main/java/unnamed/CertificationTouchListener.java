package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.activity.CertificationInfoActivity;

/**
 * Touch listener bound to one CertificationInfoActivity.
 */
public final class CertificationTouchListener implements View.OnTouchListener {
    final CertificationInfoActivity activity;

    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzM3");
    }

    public CertificationTouchListener(CertificationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Typing the name uses the system keyboard: the number keyboard of the ID field goes away.
        if (KeyboardHelper.getInstance().isShowing()) {
            KeyboardHelper.getInstance().hide();
        }
        return false;
    }
}
