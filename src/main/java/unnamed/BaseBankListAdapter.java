/*
 * Backs an indexed bank list. The constructor sorts the given list in place by first letter, then
 * records where each letter's run of rows starts and which letter titles it. getItemIdAt turns a
 * row into its letter's character code, and the section arrays, the header views from getItemView
 * and the SectionIndexer lookups are all built on that value. Rows are built in code, cached in a
 * view holder, and show the bank's name, a subtitle and a logo loaded through ImageLoader. The
 * section arrays are computed only in the constructor, so a change to bankList afterwards leaves
 * them as they were.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class BaseBankListAdapter extends BaseAdapter implements SectionIndexer, ItemViewAdapter {
    /**
     * The caller's own list object, reordered by the constructor; it may be null, which getCount
     * treats as empty.
     */
    protected ArrayList<BankInfo> bankList;

    /**
     * Start row of each letter run, in ascending order; empty when there are no banks.
     */
    private int[] sectionIndices;

    /**
     * One title per entry of sectionIndices, at the same index.
     */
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

    public BaseBankListAdapter(final Context mContext, final ArrayList<BankInfo> bankList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.bankList = bankList;
        // A null or empty list is not sorted. Collections.sort is stable, so banks with the same
        // letter keep their given order.
        if (this.bankList != null && this.bankList.size() > 0) {
            Collections.sort(this.bankList, new BankInfoComparator(this, Collator.getInstance(Locale.ENGLISH)));
        }
        // Indices must come before titles, because getSectionTitles reads sectionIndices; both
        // depend on the sort above having put equal letters next to each other.
        this.sectionIndices = this.getSectionIndices();
        this.sectionTitles = this.getSectionTitles();
    }

    // 每组（相同首字母）第一行的位置
    private int[] getSectionIndices() {
        ArrayList<Integer> starts = new ArrayList<Integer>();
        // A section starts wherever the key differs from the row above; for example letters A, A,
        // B, C give starts 0, 2, 3. Rows with a null or empty letter all share key 0.
        for (int i = 0; i < getCount(); i++) {
            if (i == 0 || getItemIdAt(i) != getItemIdAt(i - 1)) {
                starts.add(i);
            }
        }
        int[] indices = new int[starts.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = starts.get(i);
        }
        return indices;
    }

    private String[] getSectionTitles() {
        String[] titles = new String[sectionIndices.length];
        for (int i = 0; i < titles.length; i++) {
            // Each title is the key of its section's first row turned back into a character; for
            // example 66 becomes "B".
            titles[i] = String.valueOf((char) getItemIdAt(sectionIndices[i]));
        }
        return titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getBankInfo returns null for every index.
        return bankList == null ? 0 : bankList.size();
    }

    /**
     * null outside 0..getCount()-1.
     */
    public final BankInfo getBankInfo(final int n) {
        return n >= 0 && n < getCount() ? bankList.get(n) : null;
    }

    @Override
    public long getItemId(final int n) {
        // Row ids are plain positions; the letter key used for grouping comes from getItemIdAt
        // instead.
        return n;
    }

    /**
     * A row: the bank's logo (from imgPath), its name and, below, its ad or single-deal limit.
     */
    @Override
    public View getView(final int n, final View view, final ViewGroup viewGroup) {
        View row = view;
        BankViewHolder holder;
        if (row == null) {
            // 12 dp in pixels, truncated. The logo is a square three times that: 36 px per side at
            // density 1.0 and 108 px at 3.0.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setPadding(padding, padding, padding, padding);
            holder = new BankViewHolder();
            holder.iconView = new ImageView(mContext);
            layout.addView(holder.iconView, new LinearLayout.LayoutParams(padding * 3, padding * 3));
            LinearLayout texts = new LinearLayout(mContext);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            holder.nameView = new TextView(mContext);
            holder.nameView.setTextSize(16);
            holder.nameView.setTextColor(0xff333333);
            texts.addView(holder.nameView);
            holder.subtitleView = new TextView(mContext);
            holder.subtitleView.setTextSize(12);
            holder.subtitleView.setTextColor(0xff999999);
            texts.addView(holder.subtitleView);
            layout.addView(texts);
            row = layout;
            // The holder is stored in the tag, so a recycled row skips building its views again.
            row.setTag(holder);
        } else {
            holder = (BankViewHolder) row.getTag();
        }
        // n must lie within 0..getCount()-1, because a null from getBankInfo is dereferenced on
        // the next line.
        BankInfo info = getBankInfo(n);
        holder.nameView.setText(info.bankName);
        // A non-empty ad takes priority; otherwise the single-deal limit is used, and it may
        // itself be null or empty.
        String subtitle = info.bankAD != null && info.bankAD.length() > 0 ? info.bankAD : info.singleDealLimit;
        holder.subtitleView.setText(subtitle);
        // VISIBLE has to be set again here because a recycled row may have hidden this view for an
        // earlier bank.
        holder.subtitleView.setVisibility(subtitle != null && subtitle.length() > 0 ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().displayImage(info.imgPath, holder.iconView);
        return row;
    }

    /**
     * The views of one row, kept in the row's tag by getView.
     */
    public final class BankViewHolder {
        public TextView nameView;

        public TextView subtitleView;

        public ImageView iconView;
    }

    /**
     * Upper-cases the letter and returns its first character's code, or 0 for a missing row or a
     * null or empty letter; for example "b" gives 66.
     */
    @Override
    public final long getItemIdAt(final int n) {
        // Items are grouped by the upper-case first letter of the bank name
        return this.getBankInfo(n) != null && this.getBankInfo(n).bankFirstLetter != null && this.getBankInfo(n).bankFirstLetter.length() > 0
                ? this.getBankInfo(n).bankFirstLetter.toUpperCase().charAt(0) : 0L;
    }

    /**
     * The header of the row's group: its letter, or 常用银行 for the top banks ("@").
     */
    @Override
    public final View getItemView(final int n, final View view, final ViewGroup viewGroup) {
        TextView header = (TextView) view;
        if (header == null) {
            // 6 dp in pixels; the left side gets twice that, for example 24 px left and 12 px on
            // the other sides at density 2.0.
            int padding = (int) (6 * mContext.getResources().getDisplayMetrics().density);
            header = new TextView(mContext);
            header.setPadding(padding * 2, padding, padding, padding);
            header.setBackgroundColor(0xfff2f2f2);
            header.setTextColor(0xff999999);
        }
        char letter = (char) getItemIdAt(n);
        header.setText(letter == '@' ? "常用银行" : String.valueOf(letter));
        return header;
    }

    /**
     * The first row of a section; an index outside the sections is clamped to the first or last.
     */
    @Override
    public int getPositionForSection(final int n) {
        // With no sections, which happens when the list is empty, every section maps to row 0.
        if (sectionIndices.length == 0) {
            return 0;
        }
        // For example, with starts {0, 2, 3}, section 5 gives row 3 and section -1 gives row 0.
        return sectionIndices[Math.max(0, Math.min(n, sectionIndices.length - 1))];
    }

    @Override
    public int getSectionForPosition(final int n) {
        // Walks forward while the next section starts at or before n, so the result is the last
        // section starting at or before n. With starts {0, 2, 3}, position 2 gives 1 and position
        // 10 gives 2; with no sections the result is 0.
        int section = 0;
        while (section + 1 < sectionIndices.length && sectionIndices[section + 1] <= n) {
            section++;
        }
        return section;
    }
}
