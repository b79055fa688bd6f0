/*
 * Builds the bank card list rows from a list of card entries it shares with its caller. Each row
 * shows the bank, card type, masked number and description, marks the card whose index equals the
 * activity's static selectedIndex, and gets a delete area sized to the swipe list's menu whose
 * click opens the unbind confirmation. Row views are reused through a view holder stored in each
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;

import java.util.ArrayList;

/*
 * 银行卡列表item的生成类
 */
public final class BankcardListAdapter extends BaseAdapter {
    static  {
        ELibrary.getLibrary().i1("MjQy");
    }

    private ArrayList<BankcardInfoEntry> bankcards;
    private Context mContext =null;
    public BankcardListAdapter(Context context, ArrayList<BankcardInfoEntry> arraylist)
    {
        mContext = context;
        // The list itself is kept, not copied, so changes made through another reference to it
        // show after notifyDataSetChanged.
        bankcards = arraylist;
    }

    public final int getCount()
    {
        // A null list counts as empty, so no rows are asked for.
        return bankcards == null ? 0 : bankcards.size();
    }

    public final Object getItem(int i)
    {
        return bankcards.get(i);
    }

    public final long getItemId(int i)
    {
        // Ids are positions, so they shift when a card is removed.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        BankcardViewHolder holder;
        // A new view is inflated and its children looked up once; a recycled view brings its
        // holder in the tag.
        if (view == null)
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.bankcard_list_item, viewgroup, false);
            holder = new BankcardViewHolder();
            holder.cardLayout = (RelativeLayout) view.findViewById(R.id.binded_layout_left);
            holder.logoView = (ImageView) view.findViewById(R.id.bank_logo);
            holder.bankNameView = (TextView) view.findViewById(R.id.bank_name);
            holder.cardTypeView = (TextView) view.findViewById(R.id.card_type);
            holder.bankNumberView = (TextView) view.findViewById(R.id.bank_number);
            holder.descView = (TextView) view.findViewById(R.id.bank_card_desc);
            holder.checkView = (ImageView) view.findViewById(R.id.bank_checkbox);
            holder.divider = view.findViewById(R.id.cutoff);
            holder.rootLayout = (RelativeLayout) view.findViewById(R.id.delete_button);
            view.setTag(holder);
        } else
        {
            holder = (BankcardViewHolder) view.getTag();
        }
        // The card fills the row; the delete part is as wide as the swipe list's menu.
        holder.cardLayout.setLayoutParams(new LinearLayout.LayoutParams(
                mContext.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        int menuWidth = viewgroup instanceof SwipeLayout ? ((SwipeLayout) viewgroup).rightWidth : 0;
        holder.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(menuWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        BankcardInfoEntry entry = bankcards.get(i);
        holder.logoView.setImageResource(R.drawable.bank_logo_default);
        holder.bankNameView.setText(entry.bankName);
        // Type 1 is a credit card (it pays as type 8), any other a deposit card.
        holder.cardTypeView.setText(entry.cardType == 1 ? R.string.myuser_creditcard : R.string.myuser_depositcard);
        // Only the last four digits of the card number are shown.
        String cardNo = entry.cardNo == null ? "" : entry.cardNo;
        // Masking example: "1234567812345678" shows "**** 5678", "123" shows "**** 123", and a
        // null number shows "**** ".
        holder.bankNumberView.setText("**** " + (cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo));
        holder.descView.setText(entry.bankAbbr);
        // A selected index of -1 matches no row, so every box shows unchecked.
        holder.checkView.setImageResource(i == BankCardListActivity.selectedIndex
                ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);
        // The last row has no divider: with three cards only row 2 hides it.
        holder.divider.setVisibility(i == getCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener per bind carries the row's current position and entry, so a recycled view
        // never acts on the row it showed before.
        holder.rootLayout.setOnClickListener(new BankcardItemClickListener(this, entry, i));
        return view;
    }

    /**
     * Holds a row's child views so rebinding skips findViewById.
     */
    static final class BankcardViewHolder {
        ImageView  logoView;
        TextView bankNameView;
        RelativeLayout rootLayout;
        TextView cardTypeView;
        TextView bankNumberView;

        View divider;
        TextView descView;
        ImageView checkView;

        RelativeLayout cardLayout;
    }
}
