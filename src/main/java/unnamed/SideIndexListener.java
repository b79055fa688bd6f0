package unnamed;

import com.lorvalix.base.view.RightFastIndexView;
import com.lorvalix.biz.mine.wallet.fragment.ChooseBankFragment;

/**
 * A letter touched on the side index scrolls the bank list to that letter's banks.
 */
public final class SideIndexListener implements RightFastIndexView.OnLetterChangedListener {
    final ChooseBankFragment fragment;

    public SideIndexListener(ChooseBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLetterSelected(String letter) {
        ChooseBankFragment.scrollToSection(fragment, letter);
    }
}
