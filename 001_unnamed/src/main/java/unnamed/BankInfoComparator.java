package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Raw comparator for BankInfo lists. Passing any other type throws ClassCastException.
 */
final class BankInfoComparator implements Comparator {
    final BankListAdapter2 outer;

    final Collator collator;

    static {
        ELibrary.getLibrary().i1("Nzk3");
    }

    BankInfoComparator(final BankListAdapter2 outer, final Collator collator) {
        super();
        this.outer = outer;
        this.collator = collator;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return this.compareBankInfo((BankInfo)o, (BankInfo)o2);
    }

    /**
     * Returns 0 for every pair, so all banks compare equal and the stable sort keeps the input
     * order.
     */
    private int compareBankInfo(final BankInfo bankInfo, final BankInfo bankInfo2) {
        return 0;
    }
}
