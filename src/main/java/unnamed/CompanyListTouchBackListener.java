package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;

/**
 * A tap on the dimmed background closes the company list.
 */
public final class CompanyListTouchBackListener implements View.OnClickListener {
    final CompanyListFragment owner;

    public CompanyListTouchBackListener(CompanyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}
