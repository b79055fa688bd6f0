/*
 * Dialog callback for the left button: it marks the fragment's order info as no longer rolling,
 * then calls finishFlow to end the dispatch flow.
 */
package unnamed;

import com.lorvalix.rollorder.fragement.DispatchFragement;

final class DispatchFragmentLeftButtonListener extends DialogCallback {
    final DispatchFragement fragment;

    DispatchFragmentLeftButtonListener(DispatchFragement fragement) {
        fragment = fragement;
    }

    @Override
    public final void onLeftButtonClick(int which) {
        DispatchFragement.getOrderInfoOf(fragment).isRolling = false;
        fragment.finishFlow();
    }
}
