/*
 * Backs a ViewPager with the public views list, each view serving as its own page object.
 * notifyDataSetChanged sets a counter equal to the page count, and that many following
 * getItemPosition calls answer POSITION_NONE. The pager then removes those pages and instantiates
 * them again instead of keeping them. With one view, the first call returns POSITION_NONE and
 * later calls return the default.
 */
package com.cytavia.rollorder.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TCarDispatchCardAdapter extends PagerAdapter {
	
	private int remainingRefreshCount = 0;

	@Override
	public void notifyDataSetChanged() {
		remainingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		if (remainingRefreshCount > 0) {
			remainingRefreshCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	public List<View> views = new ArrayList<View>();

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int postion) {
		container.addView(views.get(postion));
		return views.get(postion);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view passed in as the page object.
		container.removeView((View) object);
	}

}
