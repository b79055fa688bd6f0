/*
 * Builds one pager page per InvitationEntry. Type 1 entries use the inbound layout, with a single
 * meeting date, weekday and time. All other types use the outbound layout, with a date range and a
 * year. Each page view is added to the container in instantiateItem, returned as its own key,
 * matched back by isViewFromObject and removed in destroyItem, and a position with no entry gets a
 * blank inbound page.
 */
package com.lorvalix.biz.mine.trip.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.base.mode.NormalLocation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.ixratia.ucar.pilot.R;
import unnamed.InvitationLocationClickListener;
import unnamed.InvitationMeetingClickListener;

public class InvitationLetterPageAdapter extends PagerAdapter {

	private List<InvitationEntry> invitationEntries;
	private Context mContext;

	public InvitationLetterPageAdapter(Context mContext,
			List<InvitationEntry> invitationEntries) {
		super();
		this.mContext = mContext;
		this.invitationEntries = invitationEntries;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return invitationEntries != null ? invitationEntries.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key, so a view matches only its own
		// object.
		return arg0.equals(arg1);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		if (invitationEntries != null && invitationEntries.size() > position) {
			InvitationEntry invitation = invitationEntries.get(position);
			if (invitation.type == 1) {
				view = View.inflate(mContext,
						R.layout.meeting_invitation_inbound_layout, null);
				TextView tv_name = (TextView) view.findViewById(R.id.meet_name);
				TextView tv_title = (TextView) view
						.findViewById(R.id.letter_name);
				TextView tv_body = (TextView) view
						.findViewById(R.id.letter_content);
				TextView tv_time_date = (TextView) view
						.findViewById(R.id.meeting_date);
				TextView tv_date_weekday = (TextView) view
						.findViewById(R.id.meeting_week_day);
				TextView tv_meeting_time = (TextView) view
						.findViewById(R.id.meeting_time);
				TextView tv_meeting_site = (TextView) view
						.findViewById(R.id.meeting_site);
				TextView tv_meeting_site_sub = (TextView) view
						.findViewById(R.id.meeting_site_sub);
				TextView tv_meeting_amount = (TextView) view
						.findViewById(R.id.coupon_amount);
				Button btn_custom_meeting = (Button) view
						.findViewById(R.id.custom_meeting_car);

				tv_name.setText(invitation.name);
				tv_title.setText(invitation.descLine1);
				tv_body.setText(indentText(invitation.descLine2));
				tv_time_date.setText(formatMonthDay(invitation.beginTime));
				// Both formats use the device's default locale and time zone, so the weekday name
				// and clock time follow the phone's settings.
				tv_date_weekday.setText(new SimpleDateFormat("E")
						.format(new Date(invitation.beginTime)));
				tv_meeting_time.setText(new SimpleDateFormat("HH:mm")
						.format(new Date(invitation.beginTime)));
				// In this layout the address goes on the main site line and postion on the sub
				// line; the outbound branch swaps them.
				tv_meeting_site.setText(invitation.addr);
				tv_meeting_site_sub.setText(invitation.postion);
				// Concatenating with an empty string turns amount into text before it reaches
				// setText.
				tv_meeting_amount.setText(invitation.amount + "");

				btn_custom_meeting
						.setOnClickListener(new InvitationMeetingClickListener(
								this, invitation));
			} else {

				view = View.inflate(mContext,
						R.layout.meeting_invitation_outbound_layout, null);
				TextView tv_title = (TextView) view
						.findViewById(R.id.letter_name);
				TextView tv_body = (TextView) view
						.findViewById(R.id.letter_content);
				TextView tv_time_date = (TextView) view
						.findViewById(R.id.back_time);
				TextView tv_date_weekday = (TextView) view
						.findViewById(R.id.back_time_year);
				TextView tv_meeting_site = (TextView) view
						.findViewById(R.id.meeting_site);
				TextView tv_meeting_site_sub = (TextView) view
						.findViewById(R.id.meeting_site_sub);
				TextView tv_meeting_amount = (TextView) view
						.findViewById(R.id.coupon_amount);
				Button btn_custom_meeting = (Button) view
						.findViewById(R.id.custom_meeting_car);

				tv_title.setText(invitation.descLine1);
				tv_body.setText(indentText(invitation.descLine2));
				// The shown end date is one day after endTime, because 24*60*60*1000 adds
				// 86,400,000 ms. A beginTime on day 1 and an endTime on day 5 of a month display
				// as day 1 to day 6. The year line below uses endTime without that added day.
				tv_time_date.setText(formatMonthDay(invitation.beginTime) + "-"
						+ formatMonthDay(invitation.endTime + 24 * 60 * 60
								* 1000));
				tv_date_weekday.setText(new SimpleDateFormat("yyyy年")
						.format(new Date(invitation.endTime)));
				tv_meeting_site.setText(invitation.postion);
				tv_meeting_site_sub.setText(invitation.addr);
				tv_meeting_amount.setText(invitation.amount + "");

				btn_custom_meeting
						.setOnClickListener(new InvitationLocationClickListener(
								this, invitation));
			}
		} else {
			view = View.inflate(mContext,
					R.layout.meeting_invitation_inbound_layout, null);
		}
		// The page is attached here and detached in destroyItem; the adapter keeps no cache of its
		// views.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	private static String formatMonthDay(long time) {
		// A new formatter is made on each call, giving month and day as two digits each with the
		// pattern's own separators.
		return new SimpleDateFormat("MM月dd日").format(new Date(time));
	}

	private static String indentText(String text) {
		// Prefixes two full-width spaces as a paragraph indent for the letter body.
		return "　　" + text;
	}

	public static Context getContext(InvitationLetterPageAdapter adapter) {
		return adapter.mContext;
	}

	public static NormalLocation convertToNormalLocation(BaseCityInfo info) {
		NormalLocation location = new NormalLocation();
		// A null info yields an empty NormalLocation rather than null; lat and lng are turned into
		// strings with String.valueOf.
		if (info != null) {
			location.address = info.poi_address;
			location.name = info.poi_name;
			location.lat = String.valueOf(info.city_lat);
			location.lng = String.valueOf(info.city_lng);
			location.city = info.city_name;
			location.snippet = info.snippet;
			location.district = info.district;
			location.poiCityCode = info.poiCityCode;
			location.poiId = info.poiId;
		}

		return location;
	}
}
