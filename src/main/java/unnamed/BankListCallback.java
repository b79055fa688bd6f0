/*
 * Turns the bank-list response into two BankInfo lists and passes them to ChooseBankFragment
 * through its static accessors. With no banks at all, it shows the no-data tip and hides the side
 * index. Otherwise it hides the tip, stores the hot banks as top banks, replaces the full list and
 * rebuilds the adapter. Both callbacks return false, and isShowToast returns true.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.fragment.ChooseBankFragment;
import com.lorvalix.biz.mine.wallet.mapi.banklist.GetBanklistResponse;
import com.lorvalix.biz.mine.wallet.mapi.banklist.mode.BankInfoResponseEntry;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.util.ArrayList;

/**
 * Fills the bank picker: the popular banks on top, then all banks by initial. With no banks the
 * empty notice shows instead of the list.
 */
public final class BankListCallback extends MapiCallback<HttpMapiResponse<GetBanklistResponse>> {
    final ChooseBankFragment fragment;

    public BankListCallback(ChooseBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<GetBanklistResponse> response) {
        // With no activity the fragment is detached, so the response is dropped without touching
        // its views.
        if (fragment.getActivity() == null) {
            return false;
        }
        // A null response or null content is handled as two empty lists, which leads to the
        // no-data branch.
        GetBanklistResponse banks = response != null ? response.getContent() : null;
        ArrayList<BankInfo> hots = toBankInfos(banks != null ? banks.getHots() : null);
        ArrayList<BankInfo> all = toBankInfos(banks != null ? banks.getPys() : null);
        if (hots.isEmpty() && all.isEmpty()) {
            ChooseBankFragment.getNoDataTip(fragment).setVisibility(View.VISIBLE);
            ChooseBankFragment.getSideIndexView(fragment).setVisibility(View.GONE);
            return false;
        }
        ChooseBankFragment.getNoDataTip(fragment).setVisibility(View.GONE);
        ChooseBankFragment.setTopBanks(fragment, hots);
        // The fragment's list is cleared and refilled in place rather than replaced, so anything
        // holding that list sees the new entries.
        ChooseBankFragment.getAllBanks(fragment).clear();
        ChooseBankFragment.getAllBanks(fragment).addAll(all);
        ChooseBankFragment.setupAdapter(fragment);
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        // Failure only shows the tip. The side index and any list shown earlier stay as they were.
        if (fragment.getActivity() != null) {
            ChooseBankFragment.getNoDataTip(fragment).setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Copies seven fields from each entry into a new BankInfo. Null entries are skipped, and a
     * null input gives an empty list, so callers never receive null.
     */
    private static ArrayList<BankInfo> toBankInfos(ArrayList<BankInfoResponseEntry> entries) {
        ArrayList<BankInfo> infos = new ArrayList<BankInfo>();
        if (entries == null) {
            return infos;
        }
        for (BankInfoResponseEntry entry : entries) {
            if (entry == null) {
                continue;
            }
            BankInfo info = new BankInfo();
            info.bankName = entry.bankName;
            info.bankAbbr = entry.bankAbbr;
            info.bankFirstLetter = entry.bankFirstLetter;
            info.imgPath = entry.imgPath;
            info.singleDealLimit = entry.singleDealLimit;
            info.cardType = entry.cardType;
            info.channel = entry.channel;
            infos.add(info);
        }
        return infos;
    }
}
