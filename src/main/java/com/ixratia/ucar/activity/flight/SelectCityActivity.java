/*
 * Fills a sticky-header city list for one city group, with a header grid of hot cities and a side
 * letter index, and returns the tapped city to the caller. onCreate reads the extras, wires the
 * list, header and index listeners and adds LocationCityFragment, then updateList loads the cities
 * and sets both adapters. scrollToSection is static and takes the activity, so listener classes
 * can move the list; selectCity sets the result and finishes.
 */
package com.ixratia.ucar.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.fragment.LocationCityFragment;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.view.RightFastIndexView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.City;
import unnamed.CityItemClickListener;
import unnamed.CityListAdapter;
import unnamed.CityManager;
import unnamed.CityNameComparator;
import unnamed.CloseCityClickListener;
import unnamed.HotCityAdapter;
import unnamed.SelectCityHotCityClickListener;
import unnamed.IndexLetterListener;
import unnamed.IndexScrollListener;

/**
 * City picker: the located city on top (LocationCityFragment), the hot cities, then every city of
 * the group "cityListType" by letter with a side index. The picked city goes back as the
 * BaseCityInfo extra "select_city" with RESULT_OK (callers use request code 10171). A caller that
 * names only its service ("server_type") gets that service's cities; the service goes back with the
 * city, so the home page opens it there.
 */
public class SelectCityActivity extends BaseActivity {

    private StickyListHeadersListView listView;
    private CityListAdapter adapter;
    private RightFastIndexView sideIndexView;
    private TextView noDataTip;
    private boolean isEnd;
    private int cityListType;
    /**
     * Returned with the picked city, and used as the city group when no cityListType extra is
     * given.
     */
    private String serverType;

    public static StickyListHeadersListView getListView(SelectCityActivity activity) {
        return activity.listView;
    }

    /**
     * Scrolls to the first city of a letter; "#" stands for the hot cities on top.
     */
    public static void scrollToSection(SelectCityActivity activity, String sectionTitle) {
        if (activity.adapter == null) {
            return;
        }
        // Position 0 is the header view added in onCreate, which holds the hot city grid.
        if ("#".equals(sectionTitle)) {
            activity.listView.list.setSelection(0);
            return;
        }
        Object[] sections = activity.adapter.getSections();
        // Sections are matched by their string form; a title with no section leaves the list where
        // it is.
        for (int i = 0; i < sections.length; i++) {
            if (String.valueOf(sections[i]).equals(sectionTitle)) {
                int position = activity.adapter.getPositionForSection(i);
                // Adapter positions exclude the header, so the header count is added: a section
                // starting at adapter position 12 with one header selects list row 13.
                activity.listView.list.setSelection(position + activity.listView.list.getHeaderViewsCount());
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        initTitle(getString(R.string.select_city));
        isEnd = getIntent().getBooleanExtra("isEnd", false);
        serverType = getIntent().getStringExtra("server_type");
        // A cityListType extra wins; otherwise a server_type of, say, "17" gives group 17, and
        // with neither the group is 250. server_type must then parse as an integer.
        cityListType = getIntent().getIntExtra("cityListType", TextUtils.isEmpty(serverType) ? 250 : Integer.parseInt(serverType));

        ImageView backView = (ImageView) findViewById(R.id.back_title);
        backView.setImageResource(R.drawable.delete_btn);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new CloseCityClickListener(this));

        listView = (StickyListHeadersListView) findViewById(R.id.sticky_list);
        noDataTip = (TextView) findViewById(R.id.no_data_tip);
        listView.list.setSelector(android.R.color.transparent);
        listView.setOnHeaderClickListener(new IndexScrollListener(this));
        listView.setOnItemClickListener(new CityItemClickListener(this));
        TextView indexTip = (TextView) findViewById(R.id.list_index);
        sideIndexView = (RightFastIndexView) findViewById(R.id.sideIndex);
        sideIndexView.resetTextColor();
        sideIndexView.indexTipView = indexTip;
        sideIndexView.listener = new IndexLetterListener(this, indexTip);

        View header = getLayoutInflater().inflate(R.layout.select_city_header_layout, null);
        // The header goes in before updateList sets the adapter, and scrollToSection allows for it
        // through getHeaderViewsCount.
        listView.list.addHeaderView(header);
        // The located city sits above the list, in its own container.
        FrameLayout locationLayout = (FrameLayout) findViewById(R.id.location_city_layout);
        addFragment(locationLayout.getId(), new LocationCityFragment(this));
        updateList(header);
    }

    private void updateList(View header) {
        CityManager manager = CityManager.CityManagerHolder.getInstance();
        List<City> cities = manager.getCitiesByGroup(cityListType);
        if (cities == null || cities.isEmpty()) {
            // An empty or missing group falls back to all cities.
            cities = manager.getAllCities();
        }
        if (cities == null || cities.isEmpty()) {
            // With no cities at all, adapter stays null, so scrollToSection returns at once.
            noDataTip.setVisibility(View.VISIBLE);
            return;
        }
        noDataTip.setVisibility(View.GONE);
        // The adapter gets its own copy rather than the list the manager returned.
        cities = new ArrayList<City>(cities);
        List<City> hotCities = new ArrayList<City>();
        for (City city : cities) {
            // Hot cities are those with isHot equal to 1; they stay in the full list as well.
            if (city.isHot == 1) {
                hotCities.add(city);
            }
        }
        GridView hotGrid = (GridView) header.findViewById(R.id.hot_city_grid);
        HotCityAdapter hotAdapter = new HotCityAdapter(this, hotCities);
        hotAdapter.listener = new SelectCityHotCityClickListener(this);
        hotGrid.setAdapter(hotAdapter);
        header.findViewById(R.id.hot_city_layout).setVisibility(hotCities.isEmpty() ? View.GONE : View.VISIBLE);

        adapter = new CityListAdapter(this, cities, false);
        Object[] sections = adapter.getSections();
        List<String> letters = new ArrayList<String>();
        // The hot label goes first, then each section letter once; the array is then reordered by
        // CityNameComparator.
        if (!hotCities.isEmpty()) {
            letters.add(getString(R.string.flight_hot_city));
        }
        for (Object section : sections) {
            String letter = String.valueOf(section);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        String[] titles = letters.toArray(new String[letters.size()]);
        Arrays.sort(titles, new CityNameComparator(this, Collator.getInstance(Locale.ENGLISH)));
        sideIndexView.setVisibility(View.VISIBLE);
        sideIndexView.setLetters(titles);
        sideIndexView.requestLayout();
        listView.setAdapter(adapter);
    }

    /** Hands the city back to the order screen. */
    public void selectCity(BaseCityInfo city) {
        Intent intent = new Intent();
        intent.putExtra("select_city", city);
        // serverType goes back even when the extra was missing, then as null.
        intent.putExtra("server_type", serverType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The located city, picked in the header. */
    public void onCitySelected(BaseCityInfo city) {
        // The located city follows the same path as a list pick.
        selectCity(city);
    }
}
