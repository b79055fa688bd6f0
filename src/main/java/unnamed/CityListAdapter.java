/*
 * Adapter for a city list that is split into sections and indexed by letter. The constructor sorts
 * the given list in place and then builds the start row and title of each section from a
 * one-character key per city. getView draws the city rows and getItemView draws the header for a
 * row's section. getItemIdAt returns that key so that rows share a header, and the SectionIndexer
 * methods map between section numbers and rows through the same arrays.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CityListAdapter extends BaseAdapter implements SectionIndexer, ItemViewAdapter {

    private Context context;

    private List<City> list;

    /**
     * Holds one title per entry of sectionPositions, at the same index.
     */
    public Character[] sectionTitles;

    /**
     * True takes the key from the first character of extra_flag as written. False takes it from
     * the upper-cased first character of code.
     */
    boolean useExtraFlag = false;

    /**
     * Holds the rows where sections begin, in ascending order. The first entry is always 0.
     */
    private int[] sectionPositions;

    @Override
    public final Object getItem(int i) {
        return getCity(i);
    }

    public CityListAdapter(Context ct, List<City> list, boolean isUseExtraFlag) {
        context = ct;
        this.list = list;
        useExtraFlag = isUseExtraFlag;
        // The caller's list is reordered, and both section arrays depend on this order, so they
        // must be built after sorting.
        Collections.sort(this.list, new ItemComparator(this,
                Collator.getInstance(Locale.ENGLISH)));
        sectionPositions = computeSectionPositions();
        sectionTitles = computeSectionTitles();
    }

    private int[] computeSectionPositions() {
        // The constructor needs at least one city, because an empty list throws on get(0).
        char lastKey = getSectionKey(list.get(0));

        ArrayList<Integer> positions = new ArrayList<>();

        positions.add(0);

        int size = list.size();
        for (int i = 1; i < size; i++) {
            char curKey = getSectionKey(this.list.get(i));

            // Each key is compared only with the previous row's key. For example, keys A, A, B, A
            // give starts 0, 2, 3 and two A sections, so the sort must keep equal keys together.
            if (curKey != lastKey) {
                positions.add(i);
                lastKey = curKey;
            }
        }

        int[] result = new int[positions.size()];

        for (int j = 0; j < positions.size(); ++j) {
            result[j] = positions.get(j);
        }
        return result;
    }

    private Character[] computeSectionTitles() {
        Character[] key = new Character[sectionPositions.length];
        for (int i = 0; i < sectionPositions.length; ++i) {
            key[i] = getSectionKey(this.list.get(sectionPositions[i]));
        }
        return key;
    }

    private char getSectionKey(City item) {
        // A city whose chosen field is empty gets the key '#', which getItemView labels as the hot
        // city header.
        char term = '#';
        if (useExtraFlag) {
            if (!TextUtils.isEmpty(item.extra_flag))
                term = item.extra_flag.charAt(0);
        } else {
            if (!TextUtils.isEmpty(item.code))
                term = item.code.toUpperCase().charAt(0);
        }
        return term;
    }

    @Override
    public final int getCount() {
        return list.size();
    }

    private City getCity(int i) {
        return list.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_city_info_layout, null);

            HeaderHolder holder = new HeaderHolder();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.city_name);
            convertView.setTag(holder);
        }

        HeaderHolder holder = (HeaderHolder) convertView.getTag();
        holder.nameView.setText(list.get(i).showCityName);

        return convertView;
    }

    @Override
    public final Object[] getSections() {
        return sectionTitles;
    }

    @Override
    public final int getPositionForSection(int section) {
        // A section number out of range is clamped to the first or last section instead of
        // throwing.
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionPositions[section];
    }

    @Override
    public final int getSectionForPosition(int position) {
        // Finds the last section whose start is not after position. With starts 0, 3, 7, position
        // 5 stops at i=2 and returns 1, and position 9 returns 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    @Override
    public final View getItemView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_city_header_layout, null);

            ItemHolder holder = new ItemHolder();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.header_name);
            convertView.setTag(holder);
        }
        ItemHolder holder = (ItemHolder) convertView.getTag();

        City item = list.get(i);
        CharSequence key = "#";
        if (useExtraFlag) {
            if (!TextUtils.isEmpty(item.extra_flag))
                key = item.extra_flag.subSequence(0, 1);
        } else {
            if (!TextUtils.isEmpty(item.code))
                key = item.code.toUpperCase().subSequence(0, 1);
        }

        // subSequence on a String returns a String, so equals compares the contents. '#' shows the
        // hot city text, '~' shows a fixed label, and any other key shows itself.
        if (key.equals("#")) {
            holder.nameView.setText(context.getString(R.string.hot_city));
        } else if (key.equals("~"))
            holder.nameView.setText("未知");
        else
            holder.nameView.setText(key);
        return convertView;
    }

    @Override
    public final long getItemIdAt(int position) {
        // Returns the same key as getSectionKey, widened to a long, so every row of one section
        // has the same id.
        if (useExtraFlag) {
            if (TextUtils.isEmpty(getCity(position).extra_flag))
                return '#';
            else
                return getCity(position).extra_flag.charAt(0);
        } else {
            if (TextUtils.isEmpty(getCity(position).code))
                return '#';
            else
                return getCity(position).code.toUpperCase().charAt(0);
        }
    }
}
