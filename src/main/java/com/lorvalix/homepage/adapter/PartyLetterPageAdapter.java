/*
 * Builds one pager page per PartyCarUseEntry: it inflates a layout, fills its text views from the
 * entry and gives its button a PartyCarUseClickListener. That listener receives the adapter, the
 * entry and a BaseCityInfo assembled from the entry's city id, address and coordinates. Each
 * inflated view is added to the container and returned as the page's key object, and destroyItem
 * later removes it. getCount follows the list size, and a static helper copies a BaseCityInfo into
 * a NormalLocation.
 */
package com.lorvalix.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.PartyCarUseEntry;

import java.util.List;

import unnamed.City;
import unnamed.CityManager;
import unnamed.PartyCarUseClickListener;

public class PartyLetterPageAdapter extends PagerAdapter {
    private Context mContext;
    private List<PartyCarUseEntry> partyList;

    public PartyLetterPageAdapter(Context mContext, List<PartyCarUseEntry> partyList) {
        this.mContext = mContext;
        this.partyList = partyList;
    }

    public static Context getContext(PartyLetterPageAdapter adapter) {
        return adapter.mContext;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.party_yongche_layout, null);
        TextView partyName = (TextView) view.findViewById(R.id.party_name);
        TextView invatName = (TextView) view.findViewById(R.id.invat_name);
        TextView invatContent = (TextView) view.findViewById(R.id.invat_content);
        TextView invatTime = (TextView) view.findViewById(R.id.invat_time);
        TextView invatAddress = (TextView) view.findViewById(R.id.invat_address);
        TextView invatType = (TextView) view.findViewById(R.id.invat_type);
        TextView endDesc = (TextView) view.findViewById(R.id.invat_end_des);
        Button partyCar = (Button) view.findViewById(R.id.party_car);

        // If the list is null or has no item at this position, the page is still inflated and
        // added, but its views keep the layout's defaults and the button gets no listener.
        if (partyList != null && partyList.size() > position) {
            PartyCarUseEntry entry = partyList.get(position);
            partyName.setText(entry.name);
            invatName.setText(entry.descLine1);
            // Two U+3000 ideographic spaces in front of the second line give it a full-width
            // first-line indent.
            invatContent.setText("\u3000\u3000" + entry.descLine2);
            invatTime.setText(entry.time);
            // Joins the place name and the detail address with two spaces, for example "Station"
            // and "Gate 3" become "Station  Gate 3".
            invatAddress.setText(entry.position +"  " + entry.detail);
            invatType.setText(entry.payTypeDesc);
            endDesc.setText(entry.endDesc);
            BaseCityInfo info = new BaseCityInfo();
            // cityId must be a decimal integer string, or Integer.parseInt throws out of
            // instantiateItem. When the lookup returns null, the three city name fields stay unset
            // but the id, POI and coordinate fields below are still filled.
            City city = CityManager.CityManagerHolder.getInstance().getCity(Integer.parseInt(entry.cityId));
            if (city != null) {
                info.city_name = city.cityName;
                info.showCityName = city.showCityName;
                info.city_en = city.code;
            }
            info.cityId = entry.cityId;
            info.poi_address = entry.detail;
            info.poi_name = entry.position;
            // lat and lon must be numeric strings, or Double.parseDouble throws before the
            // listener is attached.
            info.city_lat = Double.parseDouble(entry.lat);
            info.city_lng = Double.parseDouble(entry.lon);
            partyCar.setOnClickListener(new PartyCarUseClickListener(this, entry, info));
        }
        // The returned view is the page key; destroyItem casts it back to a View and
        // isViewFromObject compares against it.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return partyList != null ? partyList.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The key object is the page view itself, so plain equality matches a view to its page.
        return arg0.equals(arg1);
    }

    /**
     * Copies the POI name and address, city, snippet, district and POI ids, and turns the
     * coordinates into strings, so 39.9 becomes "39.9". A null input yields an empty
     * NormalLocation rather than null.
     */
    public static NormalLocation toNormalLocation(BaseCityInfo city) {
        NormalLocation location = new NormalLocation();
        if (city != null) {
            location.address = city.poi_address;
            location.name = city.poi_name;
            location.lat = String.valueOf(city.city_lat);
            location.lng = String.valueOf(city.city_lng);
            location.city = city.city_name;
            location.snippet = city.snippet;
            location.district = city.district;
            location.poiCityCode = city.poiCityCode;
            location.poiId = city.poiId;
        }
        return location;
    }
}
