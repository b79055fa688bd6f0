/*
 * Shows the companies of one CompanyEntry as rows with a name and a check icon. The check icon is
 * on only for the row whose id matches the entry's selected company. Rows are reused through a
 * ViewHolder stored in each view's tag, and the last checked icon that was bound is exposed so
 * that a caller can reach it directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.CompanyEntry;

public final class CompanyAdapter extends BaseAdapter {
    private CompanyEntry companyEntry;
    /**
     * Set to the check icon of the most recently bound row that matched the selection; it is
     * reassigned whenever such a row is bound again.
     */
    public ImageView checkedImage;
    private Context context;
    private LayoutInflater inflater;

    public static final class ViewHolder {
        public TextView nameView;
        public ImageView checkImage;
    }

    public CompanyAdapter(CompanyEntry companyEntry, Context context) {
        this.companyEntry = companyEntry;
        this.context = context;
        // Inflater is taken from the context's system service once and reused for every new row.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return companyEntry.companys.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, boxed, not the company object.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_company_list, null);
            ViewHolder holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.check_img);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.nameView.setText(companyEntry.companys.get(position).name);

        // The selected company and its id must be non-null here. Both branches set an image
        // because a recycled row would otherwise keep the previous row's check state.
        if (companyEntry.selectedCompany.id.equals(companyEntry.companys.get(position).id)) {
            holder.checkImage.setImageResource(R.drawable.check_car_btn);
            checkedImage = holder.checkImage;
        } else {
            holder.checkImage.setImageResource(R.drawable.uncheck_car_btn);
        }
        return convertView;
    }
}
