/*
 * Orders BankInfo objects for BaseBankListAdapter by their upper-cased first letter, compared with
 * the Collator the adapter passes in, which it builds for the English locale.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.text.Collator;
import java.util.Comparator;

final class BankInfoComparator implements Comparator {
    final BaseBankListAdapter outer;

    final Collator collator;

    static {
        ELibrary.getLibrary().i1("Nzk3");
    }

    BankInfoComparator(final BaseBankListAdapter outer, final Collator collator) {
        super();
        this.outer = outer;
        this.collator = collator;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // The casts are unchecked, so a list holding anything other than BankInfo throws
        // ClassCastException here.
        return this.compareBankInfo((BankInfo)o, (BankInfo)o2);
    }

    /**
     * By first letter (a bank without one comes first), so each letter's section is one run.
     */
    private int compareBankInfo(final BankInfo bankInfo, final BankInfo bankInfo2) {
        // Upper-casing makes "b" and "B" the same key, so case never splits a section; for example
        // "b" against "A" compares "B" to "A" and returns a positive number.
        return collator.compare(bankInfo.bankFirstLetter == null ? "" : bankInfo.bankFirstLetter.toUpperCase(),
                bankInfo2.bankFirstLetter == null ? "" : bankInfo2.bankFirstLetter.toUpperCase());
    }
}
