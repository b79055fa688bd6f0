/*
 * A PagerAdapter that files pages taken off the pager into a ViewHolder cache, while subclasses
 * build each page in getView. destroyItem removes a view from the container and stores it in the
 * cache. notifyDataSetChanged moves any pooled views into the cache and trims each cache array to
 * the pool's length before the usual refresh. instantiateItem looks the position up in the cache,
 * but the view it adds and returns is always the one getView builds.
 */
package com.lorvalix.biz.mine.vip.common.clipviewpager.adapter;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ViewHolder;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final ViewHolder recycler;

	public RecyclingPagerAdapter() {
		this(new ViewHolder());
	}

	@SuppressWarnings("unchecked")
	private RecyclingPagerAdapter(ViewHolder holder) {
		recycler = holder;
		// a single view type: one scrap array shared by both cache fields
		SparseArray<View>[] scrapViews = new SparseArray[1];
		for (int i = 0; i < 1; i++) {
			scrapViews[0] = new SparseArray<View>();
		}
		// Setting cursor to 1 selects the single-array branch everywhere. instantiateItem and
		// destroyItem use activeViews, and notifyDataSetChanged leaves scrap pointing at
		// activeViews.
		holder.cursor = 1;
		holder.activeViews = scrapViews[0];
		holder.viewCache = scrapViews;
	}

	// Drops cached views beyond the size of the pooled view array

	@Override
	public void notifyDataSetChanged() {
		ViewHolder recycleBin = recycler;
		View[] activeViews = recycleBin.pooledViews;
		int[] activePositions = recycleBin.pooledIds;
		int lastPosition;

		// Only a cursor above 1 makes lastPosition non-zero. Only then does each pooled view go
		// into the per-position array viewCache[position] instead of activeViews.
		if (recycleBin.cursor > 1) {
			lastPosition = 1;
		} else {
			lastPosition = 0;
		}
		SparseArray<View> scrap = recycleBin.activeViews;
		for (int i = activeViews.length - 1; i >= 0; i--) {
			View child = activeViews[i];
			if (child != null) {
				int position = activePositions[i];
				// The slot is emptied and its id set to -1, so each pooled view is moved once and
				// a later call finds nothing left to move.
				activeViews[i] = null;
				activePositions[i] = -1;

				boolean scrapHasPosition;
				if (position >= 0) {
					scrapHasPosition = true;
				} else {
					scrapHasPosition = false;
				}

				if (scrapHasPosition) {
					if (lastPosition != 0) {
						scrap = recycleBin.viewCache[position];
					}
					// The key here is the pool index i, not the adapter position.
					scrap.put(i, child);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						child.setAccessibilityDelegate(null);
					}

				}
			}

		}

		int total = recycler.pooledViews.length;
		int cursor = recycler.cursor;
		SparseArray<View>[] forDelete = recycler.viewCache;
		for (int i = 0; i < (cursor + 0); ++i) {
			SparseArray<View> currentScrap = forDelete[i];
			int size = currentScrap.size();
			int count = size - total;
			int end = size - 1;
			// Example: a pool of 3 and a cache of size 5 give count 2, which removes the keys at
			// indices 4 and then 3. These are the two largest keys, since SparseArray keeps its
			// keys sorted. When size is at most total, count is zero or negative and nothing is
			// removed.
			for (int j = 0; j < count; ++j) {
				currentScrap.remove(currentScrap.keyAt(end));
				--end;
			}
		}
		super.notifyDataSetChanged();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		ViewHolder viewholder = recycler;
		int pType = 0;
		if (viewholder.cursor == 1) {
			ViewHolder.getViewAt(viewholder.activeViews, position);
		} else {
			if (viewholder.viewCache.length > 0) {
				ViewHolder.getViewAt(viewholder.viewCache[pType], position);
			}
		}
		View view = getView(position);
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		ViewHolder recycleBin = recycler;
		int viewType = 0;
		if (recycleBin.cursor == 1) {
			// The key is the adapter position, so destroying another view at the same position
			// replaces the earlier entry.
			recycleBin.activeViews.put(position, view);
		} else {
			recycleBin.viewCache[viewType].put(position, view);
		}
		// setAccessibilityDelegate exists only from API 14, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			view.setAccessibilityDelegate(null);
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity, because instantiateItem returns the page view itself as
		// the key object.
		return view == object;
	}

	/**
	 * Called once for each instantiateItem call, with no cached view offered. The returned view is
	 * added to the container and also serves as the key object.
	 */
	public abstract View getView(int position);
}
