/*
 * Fills the city row in LocationCityFragment's header. With no city info the row is hidden.
 * Otherwise it shows the city name followed by a tip string and becomes clickable through
 * SelectCityClickListener, which reads this binder's fields. Because this is a Runnable, the
 * header update can be posted to run later.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ixratia.ucar.R;
import com.ixratia.ucar.fragment.LocationCityFragment;
import com.lorvalix.base.mode.BaseCityInfo;

public final class LocationCityBinder implements Runnable {
    final LocationCityFragment fragment;
    final BaseCityInfo info;

    public LocationCityBinder(LocationCityFragment locationCityFragment, BaseCityInfo baseCityInfo) {
        this.fragment = locationCityFragment;
        this.info = baseCityInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = (TextView) LocationCityFragment.getHeaderView(this.fragment).findViewById(R.id.tv_location_city);
        // A null info means there is no city: the row is hidden and no new click listener is set.
        if (this.info == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        StringBuilder builder = new StringBuilder();
        // For example, a city_name of Hangzhou gives the text "Hangzhou " followed by the tip
        // string.
        builder.append(this.info.city_name);
        builder.append(" ");
        builder.append(LocationCityFragment.contextOf(this.fragment).getString(R.string.city_shanghu_tips));
        String text = builder.toString();
        this.info.city_name.length();
        text.length();
        LocationCityFragment.contextOf(this.fragment).getResources().getDimensionPixelSize(R.dimen.text_lable_11sp);
        LocationCityFragment.contextOf(this.fragment).getResources().getColor(R.color.white_80);
        textView.setText(text);
        // 0 is View.VISIBLE, restoring a row hidden by an earlier run without a city.
        textView.setVisibility(View.VISIBLE);
        // The listener keeps this binder, so its clicks see the info from this run.
        textView.setOnClickListener(new SelectCityClickListener(this));
    }
}
