package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Bank list with a section index. The list passed in is sorted in place, so the caller's own list
 * changes order too.
 */
public class BankListAdapter2 extends BaseAdapter implements SectionIndexer, ItemViewAdapter {
    protected ArrayList<BankInfo> bankList;

    private int[] sectionIndices;

    public String[] sectionTitles;

    public LayoutInflater mInflater;

    public Context mContext;

    static {
        ELibrary.getLibrary().i1("NTIw");
    }

    @Override
    public Object getItem(final int n) {
        return this.getBankInfo(n);
    }

    @Override
    public Object[] getSections() {
        return this.sectionTitles;
    }

    public BankListAdapter2(final Context mContext, final ArrayList<BankInfo> bankList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.bankList = bankList;
        // A null or empty list is kept as given and not sorted.
        if (this.bankList != null && this.bankList.size() > 0) {
            // The collator is built with English locale rules.
            Collections.sort(this.bankList, new BankInfoComparator(this, Collator.getInstance(Locale.ENGLISH)));
        }
        // Sections are built only after the sort, so they see the final order.
        this.sectionIndices = this.getSectionIndices();
        this.sectionTitles = this.getSectionTitles();
    }

    private int[] getSectionIndices() {
        return null;
    }

    private String[] getSectionTitles() {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    public final BankInfo getBankInfo(final int n) {
        return null;
    }

    @Override
    public long getItemId(final int n) {
        // The position doubles as the id, so ids change when rows move.
        return n;
    }

    @Override
    public View getView(final int n, final View view, final ViewGroup viewGroup) {
        return null;
    }

    public final class BankViewHolder {
        public TextView nameView;

        public TextView subtitleView;

        public ImageView iconView;
    }

    /**
     * The character code becomes the id, e.g. "bank" gives 'B', which is 66. A null item, or a
     * null or empty bankFirstLetter, gives 0.
     */
    @Override
    public final long getItemIdAt(final int n) {
        // Items are grouped by the upper-case first letter of the bank name
        return this.getBankInfo(n) != null && this.getBankInfo(n).bankFirstLetter != null && this.getBankInfo(n).bankFirstLetter.length() > 0
                ? this.getBankInfo(n).bankFirstLetter.toUpperCase().charAt(0) : 0L;
    }

    @Override
    public final View getItemView(final int n, final View view, final ViewGroup viewGroup) {
        return null;
    }

    @Override
    public int getPositionForSection(final int n) {
        return 0;
    }

    @Override
    public int getSectionForPosition(final int n) {
        return 0;
    }
}
