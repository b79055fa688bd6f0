/*
 * Toggles the selection of one driver row. On each click it logs an event, flips the driver's
 * isSelected flag and sets the clicked view's background to the matching check image. Unchecking a
 * driver in delete mode on MyUserDrivers also resets the select-all check. The click is recorded
 * in finally.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.more.activity.MyUserDrivers;
import com.lorvalix.biz.mine.more.mapi.userdriver.Driver;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserDriverSelectListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final UserDriversAdapter adapter;
    final Driver driver;

    static {
        Factory factory = new Factory(
                "UserDriversAdapter.java", UserDriverSelectListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.lorvalix.biz.mine.more.adapter.UserDriversAdapter$1",
                "android.view.View", "v", "", "void"), 180);
    }

    UserDriverSelectListener(UserDriversAdapter userDriversAdapter,
                             Driver driver) {
        this.adapter = userDriversAdapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            // Logged on every click, before the toggle, whether the driver ends up checked or
            // unchecked.
            ServiceLocator.getWalletService().trackEvent(this.adapter.mContext, "SCSJ_duox_sc");
            // The state lives on the Driver object; the background only mirrors it until the row
            // is bound again.
            if (this.driver.isSelected) {
                this.driver.isSelected = false;
                view.setBackgroundResource(R.drawable.checkbox_unchecked);
                // Unchecking a driver while in delete mode on MyUserDrivers also unchecks the
                // select-all image and clears the select-all state; delete mode stays on.
                if ((this.adapter.mContext instanceof MyUserDrivers) && this.adapter.isDeleteMode) {
                    ((MyUserDrivers) this.adapter.mContext).allImage.setImageResource(R.drawable.checkbox_unchecked);
                    this.adapter.isCheckable = false;
                }
            } else {
                // Checking a driver never turns select-all back on, even when every driver is now
                // selected.
                this.driver.isSelected = true;
                view.setBackgroundResource(R.drawable.checkbox_checked);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
