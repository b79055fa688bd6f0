/*
 * Handles a click on one row's delete control in the driver list. If the adapter has a remove
 * listener, it is given this row's position and the id of the driver at that position in the
 * adapter's list. The click is recorded in finally.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserDriverDeleteListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final UserDriversAdapter adapter;
    final int position;

    static {
        Factory factory = new Factory(
                "UserDriversAdapter.java", UserDriverDeleteListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.lorvalix.biz.mine.more.adapter.UserDriversAdapter$2",
                "android.view.View", "v", "", "void"), 298);
    }

    UserDriverDeleteListener(UserDriversAdapter userDriversAdapter, int i) {
        this.adapter = userDriversAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            // Nothing is removed here; the listener receives both the position and the id and
            // carries out the removal.
            if (this.adapter.onDriverRemoveListener != null) {
                this.adapter.onDriverRemoveListener.onDriverRemove(this.position, this.adapter.drivers.get(this.position).driverId);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
