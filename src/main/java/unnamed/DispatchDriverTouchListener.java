/*
 * Touch listener that returns true for every event, so it consumes all touches on the view it is
 * set on and none reach the default handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvalix.base.fragment.BaseFragment;

/**
 * 拦截所有触摸事件
 */
public final class DispatchDriverTouchListener implements View.OnTouchListener {
    final BaseFragment driverFragment;

    public DispatchDriverTouchListener(BaseFragment fragement) {
        driverFragment = fragement;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        return true;
    }
}
