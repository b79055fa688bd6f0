/*
 * Lists the flights found for one flight number on a chosen date so the user can pick one.
 * onCreate reads "flight_list" and "flyDate" from the arguments. onCreateView inflates the layout,
 * shows the flight number as the title with a date-and-count hint, and fills a FlightInfoAdapter.
 * Clicks and item selection go to separate listener classes, and static accessors give other
 * classes the adapter, the owning activity, the callback and the future-time check.
 */
package com.ixratia.ucar.activity.flight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.order.response.FlightInfoResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.FlightInfoAdapter;
import unnamed.FlightInfoClickListener;
import unnamed.FlightNumberInfoClickListener;
import unnamed.FlightNumberItemClickListener;
import unnamed.ResultCallback;

/**
 * 航班号对应航线
 */
public class FlightNumberInfoFragment extends BaseFragment {

    private View view;

    private TextView titleView;

    private ListView cityListView;

    /**
     * Starts empty, so a fragment created without arguments shows no flights and an empty title.
     */
    private ArrayList<FlightInfoResponse> flightList = new ArrayList<FlightInfoResponse>();
    private Date flyDate;
    private FlightInfoAdapter adapter;

    // Accessors used by the listeners of this fragment
    public static FlightInfoAdapter getAdapter(FlightNumberInfoFragment fragment) {
        return fragment.adapter;
    }

    public static boolean checkFutureTime(FlightNumberInfoFragment fragment, String da) {
        return fragment.isFutureTime(da);
    }

    public static BaseActivity baseActivityOf(FlightNumberInfoFragment fragment) {
        return fragment.getBaseActivity();
    }

    /**
     * Returns the same getBaseActivity() result as baseActivityOf.
     */
    public static BaseActivity ownerActivityOf(FlightNumberInfoFragment fragment) {
        return fragment.getBaseActivity();
    }

    public static ResultCallback getCallback(FlightNumberInfoFragment fragment) {
        return fragment.callback;
    }

    /**
     * Returns the same callback field as getCallback.
     */
    public static ResultCallback getFragmentCallback(FlightNumberInfoFragment fragment) {
        return fragment.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            flightList = (ArrayList<FlightInfoResponse>) args.getSerializable("flight_list");
            flyDate = (Date) args.getSerializable("flyDate");
        }
        
    }
    
    /**
     * Parses da as "yyyy-MM-dd HH:mm" and returns true only if it is strictly later than the
     * server-offset clock with its seconds set to zero. Milliseconds are not cleared, so at
     * 10:30:45.200 the clock reads 10:30:00.200: "10:30" gives false and "10:31" gives true. An
     * unparsable string prints the stack trace and gives false.
     */
    private boolean isFutureTime(String da) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long time = sdf.parse(da).getTime();

            getActivity();
            Calendar calendar = PilotApp.getServerCalendarWithOffset();
            calendar.set(Calendar.SECOND, 0);
            long now = calendar.getTimeInMillis();

            // This condition is equivalent to time > now.
            if (time >= now && time != now) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.flight_info_activity, null);
        view.setOnClickListener(new FlightNumberInfoClickListener(this));
        View btnBack = view.findViewById(R.id.back);
        btnBack.setOnClickListener(new FlightInfoClickListener(this));
        titleView = (TextView) view.findViewById(R.id.list_title);
        cityListView = (ListView) view.findViewById(R.id.arrive_city_list);
        cityListView.setOnItemClickListener(new FlightNumberItemClickListener(this));
        
        String flightNum = "";
        // Every flight in the list is expected to share one flight number, so the first one
        // supplies the title. An empty list leaves the title "".
        if (flightList.size() > 0) {
            flightNum = flightList.get(0).getFlightNum();
        }
        
        ((TextView) view.findViewById(R.id.base_title)).setText(flightNum);

        // The hint is flyDate as "MM月dd日" followed by the gong string, the flight count and the
        // hangban_qingxuanze string. It is built only for a non-empty list, and flyDate must be
        // set for format to work.
        if (flightList.size() > 0) {
            SimpleDateFormat timeFormat=new SimpleDateFormat("MM月dd日");
            String  flightInfoHint=timeFormat.format(flyDate)+getActivity().getString(R.string.gong)+flightList.size()
                    +getActivity().getString(R.string.hangban_qingxuanze);
            titleView.setText(flightInfoHint);
            ArrayList<FlightInfoResponse> showFlights = flightList;
            // On the first view creation the adapter is created. If the view is rebuilt while the
            // fragment is kept, the same adapter is cleared, refilled and attached to the new
            // ListView.
            if(adapter==null){
                adapter=new FlightInfoAdapter(getActivity());
                adapter.setFlights(showFlights);
                cityListView.setAdapter(adapter);
            }else{
                adapter.clear();
                adapter.setFlights(showFlights);
                adapter.notifyDataSetChanged();
                cityListView.setAdapter(adapter);
            }
        }
        return view;
    }
}
