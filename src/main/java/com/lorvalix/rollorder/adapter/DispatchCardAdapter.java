/*
 * Pages a ViewPager over the public views list, using each View as its own page key:
 * instantiateItem adds the view at that position to the container and destroyItem removes it.
 * notifyDataSetChanged arms a counter so that existing pages report POSITION_NONE and are rebuilt
 * from the list.
 */
package com.lorvalix.rollorder.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DispatchCardAdapter extends PagerAdapter {

    /**
     * Set to the page count on each refresh and lowered by one per getItemPosition call; once it
     * reaches zero, default positions apply again.
     */
    private int pendingRefreshCount = 0;
    public List<View> views = new ArrayList<>();

    @Override
    public void notifyDataSetChanged() {
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        //刷新后让已有页面重新创建
        if (pendingRefreshCount > 0) {
            --pendingRefreshCount;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
