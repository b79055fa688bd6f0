/*
 * Adapter that shows car-type entries as equal-width cells, sized so that at most four fit across
 * the screen. setCarTypes computes the cell width that getView applies to each newly inflated
 * cell, so it has to run before the cells are created. setPosition and each entry's isSelect flag
 * decide which cell shows the highlight colour and the check icon.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.CarTypeEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class CarTypeAdapter extends ArrayAdapter<CarTypeEntry> {
    private Context context;
    private int itemHeight = 0;
    private int itemPaddingBottom = 0;
    private int itemWidth = 0;
    /**
     * Stays -1 until setPosition is first called.
     */
    private int selectedPosition = -1;

    static final class ViewHolder {
        public ImageView checkIcon;
        public TextView carTypeName;

        ViewHolder() {
        }
    }

    public CarTypeAdapter(Context context) {
        super(context, 0);
        this.context = context;
        this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_90px);
        this.itemPaddingBottom = 0;
    }

    /**
     * Clears isSelect on the previously selected entry only when it is in range and differs from
     * position; marking the new entry is left to the caller, and no notify call is made here.
     */
    public final void setPosition(int position) {
        if (this.selectedPosition >= 0 && this.selectedPosition < getCount() && position != this.selectedPosition) {
            getItem(this.selectedPosition).isSelect = false;
        }
        this.selectedPosition = position;
    }

    public final synchronized void setCarTypes(ArrayList<CarTypeEntry> carTypes) {
        Context context = this.context;
        int size = carTypes.size();
        // at most four items share the screen width
        if (size > 4) {
            size = 4;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // The width is the screen width minus two margins of the dd_dimen_30px size, split over up
        // to four cells: with 1080 px and a 30 px margin, three entries give (1080-60)/3 = 340 px
        // each and six give (1080-60)/4 = 255 px. An empty list makes size zero, and the division
        // throws ArithmeticException.
        this.itemWidth = (displayMetrics.widthPixels - (context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_30px) * 2)) / size;
        synchronized (carTypes) {
            Iterator<CarTypeEntry> it = carTypes.iterator();
            while (it.hasNext()) {
                // Entries are appended to what the adapter already holds and none are removed; all
                // of them are added, even past four.
                add(it.next());
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View itemView;
        CarTypeEntry carTypeEntry = getItem(position);
        if (convertView == null) {
            itemView = View.inflate(this.context, R.layout.cartype_horizontal_item1, null);
            // Size and padding are set only when a cell is inflated, so a recycled cell keeps the
            // width it was created with.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(this.itemWidth, this.itemHeight));
            itemView.setPadding(0, 0, 0, this.itemPaddingBottom);
            viewHolder = new ViewHolder();
            viewHolder.carTypeName = (TextView) itemView.findViewById(R.id.car_type);
            viewHolder.checkIcon = (ImageView) itemView.findViewById(R.id.car_check);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A selected cell uses the highlight colour with a visible check icon; any other cell is
        // dimmed and its icon is gone.
        if (carTypeEntry.isSelect) {
            viewHolder.carTypeName.setTextColor(this.context.getResources().getColor(R.color.base_yellow2));
            viewHolder.checkIcon.setImageResource(R.drawable.car_type_select);
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.carTypeName.setTextColor(this.context.getResources().getColor(R.color.color_54per));
            viewHolder.checkIcon.setImageResource(R.drawable.icon_unselected);
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        viewHolder.carTypeName.setText(carTypeEntry.groupName);
        return itemView;
    }
}
