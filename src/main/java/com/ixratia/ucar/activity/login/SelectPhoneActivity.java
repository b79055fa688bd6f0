/*
 * Shows a country-code picker as a list with sticky section headers and a right-side fast index.
 * onCreate finds the views, attaches listeners and then calls updateList, which takes a country
 * list from dataHolder, builds a new adapter, gives its section titles to the side index and sets
 * it on the list. When the chosen list is empty a tip is shown instead, and tapping that tip calls
 * updateList again. The static helpers take the activity as an argument and expose its list view
 * and adapter, or scroll the list to a section by its title. onClick runs inside a click-tracking
 * join point whose afterClick call is in a finally block.
 */
package com.ixratia.ucar.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.basedata.UCarCountryCode;
import com.lorvalix.base.view.RightFastIndexView;

import java.util.ArrayList;

import unnamed.ClickTrackAspect;
import unnamed.ClosePhoneClickListener;
import unnamed.CountryCodeAdapter;
import unnamed.CountryCodeList;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.PhoneIndexListener;
import unnamed.PhoneIndexScrollListener;
import unnamed.PhoneItemClickListener;

public class SelectPhoneActivity extends BaseActivity implements View.OnClickListener {

    // Static join point for the click-tracking aspect woven around onClick.
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    private RightFastIndexView sideIndexView;
    private StickyListHeadersListView listView;
    private CountryCodeAdapter adapter;
    private TextView noDataTip;
    /**
     * Created in onCreate before updateList runs; updateList reads its enabled flag to choose
     * between its two lists.
     */
    CountryCodeList dataHolder;

    static {
        // Built once at class load, so each click only has to create the per-call join point from
        // this static part.
        Factory factory = new Factory("SelectPhoneActivity.java", SelectPhoneActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.activity.login.SelectPhoneActivity",
                        "android.view.View", "v", "", "void"), 47);
    }
    
    public static StickyListHeadersListView getListView(SelectPhoneActivity activity) {
        return activity.listView;
}

    /**
     * Scrolls so that the first row of the named section sits just under any sticky header; it
     * does nothing when no adapter exists yet or the title is not in sectionPositions.
     */
    public static void scrollToSection(SelectPhoneActivity activity, String sectionTitle) {
        int position;

        if (activity.adapter == null)
            return;

        CountryCodeAdapter adapter = activity.adapter;
        if (adapter.sectionPositions.containsKey(sectionTitle))
            position = adapter.sectionPositions.get(sectionTitle);
        else
            position = -1;

        if (position == -1)
            return;

        StickyListHeadersListView listView = activity.listView;
        // childHeight is fixed at 0, so the offset is the header overlap, minus paddingTop when
        // the list does not clip to padding. For example, an overlap of 40 with paddingTop 10 and
        // no clipping gives a top of 30.
        int childHeight = 0;
        int top;
        if (listView.headerView == null) {
            top = 0;
        } else {
            top = listView.getHeaderOverlap(position);
        }
        top += childHeight;
        top -= listView.clippingToPadding ? childHeight : listView.paddingTop;
        // setSelectionFromTop puts the section's row at the computed pixel offset from the top of
        // the inner list.
        listView.list.setSelectionFromTop(position, top);
    }

    public static CountryCodeAdapter getAdapter(SelectPhoneActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder must exist before updateList is called at the end of onCreate.
        dataHolder = new CountryCodeList();
        setContentView(R.layout.activity_select_city_layout);
        initTitle(getString(R.string.select_country));
        ImageView backView =(ImageView)findViewById(R.id.back_title);
        backView.setImageResource(R.drawable.delete_btn);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ClosePhoneClickListener(this));

        listView = (StickyListHeadersListView)findViewById(R.id.sticky_list);
        noDataTip = (TextView)findViewById(R.id.no_data_tip);
        // The empty-data tip is clickable and routes to onClick, which retries updateList.
        noDataTip.setOnClickListener(this);
        listView.list.setSelector(android.R.color.transparent);
        listView.setOnHeaderClickListener(new PhoneIndexScrollListener(this));
        listView.setOnItemClickListener(new PhoneItemClickListener(this));
        TextView mIndex = (TextView) findViewById(R.id.list_index);
        sideIndexView = (RightFastIndexView) findViewById(R.id.sideIndex);
        sideIndexView.resetTextColor();
        // The side index gets the overlay TextView directly and also through its listener, which
        // presumably shows the touched letter in it.
        sideIndexView.indexTipView = mIndex;
        sideIndexView.listener = new PhoneIndexListener(this, mIndex);
        // Called last because it needs noDataTip, sideIndexView and listView to be assigned
        // already.
        updateList();
    }

    @Override
    public void onClick(View v) {
        // A join point is made per click with this activity as both the target and the executing
        // object, and the clicked view as the argument.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        try {
            switch (v.getId()) {
                case R.id.no_data_tip:
                    updateList();
                    break;
            }
        } finally {
            // In finally, so tracking runs even when the click handling throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }

    /**
     * Uses allCountries when the holder's enabled flag is set, otherwise countries.
     */
    private void updateList() {
        ArrayList<UCarCountryCode> countries;
        if (dataHolder.enabled) {
            countries = dataHolder.allCountries;
        } else {
            countries = dataHolder.countries;
        }
        // The two checks are equivalent. On empty it shows the tip and returns early, leaving any
        // earlier adapter and side-index letters in place.
        if (countries.isEmpty() || countries.size() == 0) {
            noDataTip.setVisibility(View.VISIBLE);
            return;
        } else {
            noDataTip.setVisibility(View.GONE);
        }

        sideIndexView.setVisibility(View.VISIBLE);
        // A fresh adapter is made on each successful call, and scrollToSection reads its
        // sectionPositions.
        adapter = new CountryCodeAdapter(context, countries);
        String[] sections = adapter.getSectionTitles();
        // When the adapter gives no section titles, the side index keeps its previous letters.
        if (sections != null) {
            sideIndexView.setLetters(sections);
            sideIndexView.requestLayout();
        }
        listView.setAdapter(adapter);

    }
}
