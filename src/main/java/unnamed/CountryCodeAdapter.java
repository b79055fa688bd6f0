/*
 * Feeds a sectioned country-code list. The constructor sorts the given list in place with
 * CountryCodeComparator, then derives section data from each entry's extra_flag: headers holds one
 * title per distinct flag in order of first appearance, and sectionPositions maps each flag to its
 * first row. getView draws country rows, getItemView and getItemIdAt draw and group the headers,
 * and the SectionIndexer methods convert between rows and sections through these two structures.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.biz.basedata.UCarCountryCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CountryCodeAdapter extends BaseAdapter implements SectionIndexer, ItemViewAdapter {
    private Context context;
    private ArrayList<UCarCountryCode> list;
    /**
     * Keyed by the raw extra_flag, "#" included, while headers stores display titles.
     */
    public Map<String, Integer> sectionPositions;
    private List<String> headers;

    public CountryCodeAdapter(Context context, ArrayList<UCarCountryCode> list) {
        this.context = context;
        this.list = list;
        // Sorting must come before buildHeaders, because each section start is the first index
        // where its flag appears in the sorted order.
        Collections.sort(this.list, new CountryCodeComparator(this));
        buildHeaders();
    }

    private void buildHeaders() {
        this.headers = new ArrayList();
        this.sectionPositions = new HashMap();

        // Example: flags [A, A, B, C] give headers [A, B, C] and positions A→0, B→2, C→3, and
        // later repeats of a flag add nothing.
        for (int i = 0; i < this.list.size(); i++) {
            String capital = this.list.get(i).extra_flag;
            if (!this.sectionPositions.containsKey(capital)) {
                this.sectionPositions.put(capital, i);

                List<String> list = this.headers;
                String header = capital;
                if (capital.equals("#")) {
                    header = this.context.getString(R.string.flight_hot_city);
                }
                list.add(header);
            }
        }
    }

    @Override
    public final int getCount() {
        return this.list != null ? this.list.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return getCountryAt(position);
    }

    public final UCarCountryCode getCountryAt(int position) {
        return this.list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CountryItemViewHolder viewHolder;

        // Rows are recycled through a holder kept in the view's tag, so findViewById runs only
        // when a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_phone_info_layout, null);

            viewHolder = new CountryItemViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.phone_name);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.phone_number);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.city_cb);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CountryItemViewHolder) convertView.getTag();
        }

        UCarCountryCode country = this.list.get(position);
        if (country != null) {
            viewHolder.titleView.setText(country.countryName);

            // The code is shown with a leading plus sign, so code 7 becomes +7.
            StringBuilder countryCode = new StringBuilder("+");
            countryCode.append(country.countryCode);
            viewHolder.subtitleView.setText(countryCode);
            viewHolder.subtitleView.setGravity(21);
        }

        return convertView;
    }

    @Override
    public final String[] getSections() {
        return getSectionTitles();
    }

    public final String[] getSectionTitles() {
        return this.headers.toArray(new String[this.headers.size()]);
    }

    @Override
    public final int getPositionForSection(int sectionIndex) {
        // Out-of-range indexes are clamped to the first or last section before the lookup; with
        // headers [A, B, C], index 5 becomes 2 and returns C's start, 3.
        if (sectionIndex >= this.headers.size()) {
            sectionIndex = this.headers.size() - 1;
        } else if (sectionIndex < 0) {
            sectionIndex = 0;
        }

        return this.sectionPositions.get(this.headers.get(sectionIndex)).intValue();
    }

    @Override
    public final int getSectionForPosition(int position) {
        // Returns the section just before the first one that starts after position. With starts 0,
        // 2 and 3, position 2 stops at C and yields 1 (B), and any position from 3 on falls
        // through to the last section. With no headers the result is -1.
        for (int i = 0; i < this.headers.size(); i++) {
            if (position < this.sectionPositions.get(this.headers.get(i)).intValue()) {
                return i - 1;
            }
        }

        return this.headers.size() - 1;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_phone_header_layout, null);

            headerViewHolder = new HeaderViewHolder();
            headerViewHolder.headerTitleView = (TextView) convertView.findViewById(R.id.header_name);

            convertView.setTag(headerViewHolder);
        }

        // The holder is read from the tag after both branches, so a newly inflated view has its
        // tag set first.
        headerViewHolder = (HeaderViewHolder) convertView.getTag();

        String name = this.list.get(position).extra_flag;
        String capitalString = name.subSequence(0, 1).toString();
        // Only the first character of extra_flag is shown, and "#" is replaced by a fixed Chinese
        // hot-regions title.
        if (capitalString.equals("#")) {
            headerViewHolder.headerTitleView.setText("热门国家或地区");
        } else {
            headerViewHolder.headerTitleView.setText(capitalString);
        }

        return convertView;
    }

    @Override
    public final long getItemIdAt(int position) {
        // Rows share a header id when their extra_flag starts with the same letter in either case,
        // so b and B both give 66 ('B').
        return (long) this.list.get(position).extra_flag.toUpperCase().charAt(0);
    }
}
