/*
 * Shows a row of promotion images in a ViewPager that advances by itself on a timer and pauses
 * while the user touches it. setAdEntries stores the ads; start() clears the page lists, runs
 * LoadAdTask and starts the timer. On the UI thread, LoadAdTask then inflates the layout and
 * builds one ImageView and one dot per ad. Each timer tick runs on a worker thread: it computes
 * the next index into currentIndex and hands a message to handler. PageChangeListener stops the
 * timer during drags and flings, wraps the pager at its ends and restarts the timer once scrolling
 * goes idle.
 */
package com.lorvalix.biz.mine.wallet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.ixratia.ucar.pilot.R;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.SlideShowHandler;
import unnamed.SlideShowItemClickListener;

/**
 * 轮播广告组件
 * 
 */
@SuppressLint("ResourceAsColor")
public class SlideShowView extends FrameLayout {

	/**
	 * Used as both the first delay and the period, and read only when startAutoScroll schedules
	 * the timer, so a change takes effect at the next restart.
	 */
	public int intervalSeconds = 3;// 轮播时间，默认3秒
	/**
	 * Written by the timer thread in AutoScrollTask and by onPageSelected on the UI thread.
	 */
	private int currentIndex = 0;// 轮播从0开始
	/**
	 * One per ad, used directly as the pager's pages; each carries its image URL in its tag.
	 */
	private List<ImageView> imageViews;// 滑动的图片集合
	private List<View> dotViews;// 圆点
	private Context context;
	private ScheduledExecutorService scheduledExecutorService;// 线程池
	private ViewPager viewPager;
	private int sourceType;
	private ArrayList<PromotionContentDto> adList;
	/**
	 * Built with this view; the timer thread hands each tick to it.
	 */
	private Handler handler = new SlideShowHandler(this);

	/**
	 * These static accessors let code that holds only a reference to the view read its private
	 * fields.
	 */
	public static int getCurrentIndex(SlideShowView view) {
		return view.currentIndex;
	}

	public static ViewPager getViewPager(SlideShowView view) {
		return view.viewPager;
	}

	public static int getSourceType(SlideShowView view) {
		return view.sourceType;
	}

	public static Context getHostContext(SlideShowView view) {
		return view.context;
	}

	public static ArrayList<PromotionContentDto> getAdList(SlideShowView view) {
		return view.adList;
	}

	/**
	 * Call before start(), because LoadAdTask reads adList; a null list fails at the size call in
	 * the log line.
	 */
	public final void setAdEntries(ArrayList<PromotionContentDto> list, int type) {
		LogUtils.logDebug("setAdEntryList size:" + list.size());
		sourceType = type;
		adList = list;
	}

	/**
	 * Starts the timer at once, without waiting for the load; ticks that come before the pager is
	 * built return early because viewPager is still null.
	 */
	public final void start() {
		imageViews = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();
		new LoadAdTask().execute("");
		startAutoScroll();
	}

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only if an executor exists and was shut down, as onDetachedFromWindow does, so
		// a view that was never started stays still.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown())
			startAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer thread so it does not keep ticking for a view that is off screen.
		if (scheduledExecutorService != null)
			scheduledExecutorService.shutdownNow();
		super.onDetachedFromWindow();
	}

	/**
	 * 开始轮播
	 */
	private void startAutoScroll() {
		// Ends any earlier timer first, so that at most one timer thread ticks.
		if (scheduledExecutorService != null)
			scheduledExecutorService.shutdownNow();
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// With the default of 3, ticks come at 3s, 6s, 9s and so on.
		scheduledExecutorService.scheduleAtFixedRate(new AutoScrollTask(), intervalSeconds, intervalSeconds,
				TimeUnit.SECONDS);
	}

	public final class AdPagerAdapter extends PagerAdapter {
		/**
		 * Gives code that holds the adapter, such as the click listener it is passed to, a
		 * reference to the outer view.
		 */
		public final SlideShowView slideShowView = SlideShowView.this;

		@Override
		public final void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViews.get(position));
		}

		@Override
		public final void finishUpdate(View container) {}

		@Override
		public final int getCount() {
			return imageViews.size();
		}

		@Override
		public final Object instantiateItem(View container, int position) {
			final ImageView imageView = imageViews.get(position);
            // The tag holds the URL that LoadAdTask set; a load is requested each time the page is
            // instantiated.
            ImageLoader.getInstance().loadImage("" + imageView.getTag(), imageView);

            ((ViewPager) container).addView(imageViews.get(position));
            imageView.setOnClickListener(new SlideShowItemClickListener(this, position));
            return imageViews.get(position);
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so an identity check is enough.
			return view == object;
		}

		@Override
		public final void restoreState(Parcelable p, ClassLoader loader) {}

		@Override
		public final Parcelable saveState() {
			// Nothing is saved, and restoreState ignores its input.
			return null;
		}

		@Override
		public final void startUpdate(View view) {}
	}

	final class AutoScrollTask implements Runnable {
		@Override
		public final void run() {
			ViewPager pager = viewPager;
			if (pager == null)
				return;
			synchronized (pager) {
				// Wraps at the end: with 3 images, index 2 becomes (2+1)%3 = 0.
				currentIndex = (getCurrentIndex(SlideShowView.this) + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	final class PageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Set when a fling animates the pager and cleared when a new drag begins, so the end wrap
		 * applies only to a drag that goes idle without settling.
		 */
		boolean settling = false;

		@Override
		public final void onPageScrollStateChanged(final int state) {
			switch (state) {
			case ViewPager.SCROLL_STATE_IDLE:
				// With 4 pages, a drag on page 3 that ends idle without a settle jumps to page 0,
				// and one on page 0 jumps to page 3.
				if (getViewPager(SlideShowView.this).getCurrentItem() == getViewPager(SlideShowView.this).getAdapter()
						.getCount() - 1 && !settling)
					getViewPager(SlideShowView.this).setCurrentItem(0);
				else if (getViewPager(SlideShowView.this).getCurrentItem() == 0 && !settling)
					getViewPager(SlideShowView.this).setCurrentItem(
							getViewPager(SlideShowView.this).getAdapter().getCount() - 1);
				// The executor is non-null here, because this listener is installed only after
				// start() has created it.
				if (scheduledExecutorService.isShutdown())
					startAutoScroll();
				break;
			case ViewPager.SCROLL_STATE_DRAGGING:
				settling = false;
				// Pauses the timer so it cannot move the page while the user drags.
				if (!scheduledExecutorService.isShutdown())
					scheduledExecutorService.shutdownNow();
				break;
			case ViewPager.SCROLL_STATE_SETTLING:
				settling = true;
				if (!scheduledExecutorService.isShutdown())
					scheduledExecutorService.shutdownNow();
				break;
			}
		}

		@Override
		public final void onPageScrolled(int arg0, float arg1, int arg2) {}

		@Override
		public final void onPageSelected(int pos) {
			// Keeps currentIndex in step, so the next tick counts on from the page the user chose.
			currentIndex = pos;
			updateDots(pos);
		}
	}

	final class LoadAdTask extends AsyncTask {
		@Override protected final Object doInBackground(Object... params) {
			return prepareAdData();
		}

		@Override protected final void onPostExecute(Object result) {
			LogUtils.logDebug("SlideShowView onPostExecute  result: " + result);
			super.onPostExecute(result);
			// Only a true result builds the views.
			if ((Boolean) result) {
                Context context = getHostContext(SlideShowView.this);
                // With no ads nothing is built; viewPager stays null and timer ticks return early.
                if (adList == null || adList.size() == 0) {
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(context);
                // attachToRoot true adds the layout inside this FrameLayout, so the findViewById
                // calls below find its views.
                inflater.inflate(R.layout.slideshow_layout,
                        SlideShowView.this, true);
                LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
                // The dot row is cleared and hidden, although dots are still built and updated.
                dotLayout.setVisibility(View.GONE);
                dotLayout.removeAllViews();

                for (int i = 0; i < adList.size(); i++) {
                    ImageView view = new ImageView(context);

                    view.setTag(adList.get(i).getImgUrl());
                    LogUtils.logDebug("SlideShowView URL:" + adList.get(i).getImgUrl());

                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageViews.add(view);

                    ImageView dotView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Each dot gets the same margin on both sides, from the same dimension
                    // resource.
                    params.leftMargin = (int) getResources().getDimension(R.dimen.dd_dimen_8px);
                    params.rightMargin = (int) getResources().getDimension(R.dimen.dd_dimen_8px);
                    dotLayout.addView(dotView, params);
                    dotViews.add(dotView);
                }

                viewPager = (ViewPager) findViewById(R.id.viewPager);
                viewPager.setFocusable(true);
                // Set only after the loop, because getCount reads the size of imageViews.
                viewPager.setAdapter(new AdPagerAdapter());
                viewPager.setOnPageChangeListener(new PageChangeListener());
                // With a single ad, no dot is highlighted.
                if (adList.size() > 1) {
                    updateDots(0);
                }
            }
		}

		private Boolean prepareAdData() {
			Boolean result = false;
			try {
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * 更新小圆点的点亮状态
	 * 
	 * @param newPosition
	 *            新的currentitem
	 */
	private void updateDots(int newPosition) {
		// Marks the dot at newPosition as focused and all others as blurred; a position outside
		// the range leaves every dot blurred.
		for (int i = 0; i < dotViews.size(); i++) {
			if (i == newPosition)
				dotViews.get(newPosition).setBackgroundResource(R.drawable.dot_focus);
			else
				dotViews.get(i).setBackgroundResource(R.drawable.dot_blur);
		}
	}

}
