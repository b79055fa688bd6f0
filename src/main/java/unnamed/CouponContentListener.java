package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.CouponDescFragment;

/**
 * Takes the clicks on the description itself, so that they do not reach the page behind it;
 * only the back button closes the description.
 */
public final class CouponContentListener implements View.OnClickListener {
    final CouponDescFragment fragment;

    public CouponContentListener(CouponDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
    }
}
