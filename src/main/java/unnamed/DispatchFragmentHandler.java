/*
 * Handler that shows the dispatch fragment's cancel button on any message, guarded by isAdded() so
 * a message arriving after the fragment is detached changes nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvalix.rollorder.fragement.DispatchFragement;

/**
 * 显示取消订单
 */
public final class DispatchFragmentHandler extends Handler {
    final DispatchFragement fragment;

    public DispatchFragmentHandler(DispatchFragement fragement) {
        fragment = fragement;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (fragment.isAdded()) {
            fragment.cancelButton.setVisibility(View.VISIBLE);
        }
    }
}
