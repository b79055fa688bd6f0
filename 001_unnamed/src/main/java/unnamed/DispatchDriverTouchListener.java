package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvalix.rollorder.fragement.DispatchDriverFragement;

/**
 * 拦截所有触摸事件
 */
public final class DispatchDriverTouchListener implements View.OnTouchListener {
    final DispatchDriverFragement driverFragment;

    public DispatchDriverTouchListener(DispatchDriverFragement fragement) {
        driverFragment = fragement;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        return true;
    }
}
