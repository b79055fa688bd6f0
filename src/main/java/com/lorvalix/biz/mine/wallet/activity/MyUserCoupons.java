/*
 * Shows the member's coupons in a paged list and keeps pageNo, hasMore, loading and the adapter's
 * rows in step. loadCoupons and loadMore send CouponAllListRequest through MapiRequestDispatcher;
 * the reply goes to showCoupons or onLoadFailed, and both reset loading, which lets the next
 * loadMore run. The first page also drives the banner: showPromotion starts an image load whose
 * bitmap arrives in showBanner. Deleting sends CouponDeleteRequest, and onCouponDeleted drops the
 * row, switching to the empty layout once no rows remain.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;
import com.lorvalix.biz.mine.wallet.fragment.CouponDescFragment;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.biz.mine.wallet.request.CouponAllListRequest;
import com.lorvalix.biz.mine.wallet.request.CouponDeleteRequest;
import com.lorvalix.biz.mine.wallet.response.CouponAllListResponse;

import unnamed.CouponEntryCallback;
import unnamed.CouponListCallback;
import unnamed.CouponListRefreshCallback;
import unnamed.CouponShareClickListener;
import unnamed.CouponsHideClickListener;
import unnamed.CouponsImageCallback;
import unnamed.CouponsItemClickListener;
import unnamed.CouponsQueryAdapter;
import unnamed.CouponsScrollListener;
import unnamed.ImageLoader;
import unnamed.MapiRequestDispatcher;

/**
 * The user's coupons, page by page (CouponAllListRequest), with a promotion banner that can be
 * shared, deleting a coupon (CouponDeleteRequest) and a way to redeem a code. Opened from the
 * wallet and by the "coupon" jump.
 */
public class MyUserCoupons extends BaseActivity implements View.OnClickListener {

    /**
     * Page size sent with each request and the threshold for hasMore: a page of exactly 15 rows
     * means more may follow, 14 means the end.
     */
    public static final int PAGE_SIZE = 15;

    public AlertDialog deleteDialog;
    public AlertDialog cannotDeleteDialog;
    public CouponsQueryAdapter adapter;
    /**
     * Number of the last page asked for; loadMore raises it before sending and onLoadFailed lowers
     * it again.
     */
    public int pageNo = 1;
    /**
     * Set by showCoupons from the size of the last page; while it is false, loadMore does nothing.
     */
    public boolean hasMore;
    /**
     * True from sending a page request until showCoupons or onLoadFailed runs; it stops loadMore
     * from sending a second request while one is pending.
     */
    public boolean loading;

    private View tipView;
    private View emptyView;
    private ListView listView;
    private ImageView bannerView;

    /**
     * Static accessor for the private tip layout, for code that holds only the activity.
     */
    public static View getTipView(MyUserCoupons coupons) {
        return coupons.tipView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_coupons);
        initTitle(R.string.my_coupons_title);
        ImageView back = (ImageView) findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        findViewById(R.id.text_btn).setOnClickListener(this);
        findViewById(R.id.coupon_desc_entry).setOnClickListener(this);
        tipView = findViewById(R.id.coupon_tip_layout);
        findViewById(R.id.coupon_tip_close).setOnClickListener(new CouponsHideClickListener(this));
        bannerView = (ImageView) findViewById(R.id.coupon_banner);
        emptyView = findViewById(R.id.coupon_empty_layout);
        listView = (ListView) findViewById(R.id.coupons_list);
        adapter = new CouponsQueryAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CouponsItemClickListener(this));
        listView.setOnScrollListener(new CouponsScrollListener(this));
        // First load without refresh, so the reply goes through CouponListCallback.
        loadCoupons(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base handling, the list reloads from page 1 whatever requestCode or resultCode
        // arrive, so a cancelled redeem screen also reloads it.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from redeeming a code: the new coupon shows up in the list.
        loadCoupons(true);
    }

    /**
     * Loads the first page; refresh replaces what is shown.
     */
    public void loadCoupons(boolean refresh) {
        // Restarts at page 1 so that showCoupons treats the reply as a first page: it clears the
        // adapter and shows the banner again.
        pageNo = 1;
        loading = true;
        CouponAllListRequest request = new CouponAllListRequest();
        // Page values go out as strings because CouponAllListRequest holds them as String.
        request.setPageNo("" + pageNo);
        request.setPageSize("" + PAGE_SIZE);
        // The only difference between a refresh and a first load is which callback gets the reply.
        if (refresh) {
            MapiRequestDispatcher.send(this, request, new CouponListRefreshCallback(this));
        } else {
            MapiRequestDispatcher.send(this, request, new CouponListCallback(this));
        }
    }

    /** The next page, while the last one was full. */
    public void loadMore() {
        // Skips while a request is pending or after a short page. For example, with two full pages
        // loaded (pageNo 2, 30 rows), the next call asks for page 3.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // Raised before sending, so showCoupons sees a pageNo above 1 and appends; onLoadFailed
        // takes it back if the request fails.
        pageNo++;
        CouponAllListRequest request = new CouponAllListRequest();
        request.setPageNo("" + pageNo);
        request.setPageSize("" + PAGE_SIZE);
        MapiRequestDispatcher.send(this, request, new CouponListCallback(this));
    }

    /**
     * Shows a loaded page: the first page replaces the list, later ones are appended.
     */
    public void showCoupons(CouponAllListResponse response) {
        loading = false;
        // pageNo 1 marks a first page, so the old rows and the banner are replaced.
        if (pageNo == 1) {
            adapter.clear();
            showPromotion(response.getPromotion());
        }
        if (response.getList() != null) {
            adapter.addAll(response.getList());
            // A full page (15 or more rows) leaves hasMore true. For example, pages of 15 and then
            // 7 rows load 22 coupons and stop paging.
            hasMore = response.getList().size() >= PAGE_SIZE;
        } else {
            // A null list ends paging the same way an empty page does.
            hasMore = false;
        }
        // The empty and list views are switched from the adapter's total count, not from this page
        // alone.
        boolean empty = adapter.getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** A page failed; a later scroll may ask for it again. */
    public void onLoadFailed() {
        loading = false;
        // Only later pages are stepped back, so the next loadMore asks for the same page number
        // again; a failed page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    private void showPromotion(PromotionContentDto promotion) {
        // No promotion, or one without an image URL, hides the banner and sets no click listener.
        if (promotion == null || TextUtils.isEmpty(promotion.getImgUrl())) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        // The click listener is set before the image loads; the banner keeps its current
        // visibility until showBanner gets a bitmap.
        bannerView.setOnClickListener(new CouponShareClickListener(this, promotion));
        ImageLoader.getInstance().loadImage(promotion.getImgUrl(), new CouponsImageCallback(this));
    }

    /** The banner image arrived. */
    public void showBanner(Bitmap bitmap) {
        // A null bitmap leaves the banner as it was.
        if (bitmap != null) {
            bannerView.setImageBitmap(bitmap);
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    /** A coupon was tapped: its description. */
    public void onCouponClick(CouponsEntry entry) {
        // A tap on a row with a null entry or an empty description does nothing.
        if (entry != null && !TextUtils.isEmpty(entry.getCouponDesc())) {
            showTipDialog(entry.getCouponDesc().toString());
        }
    }

    /** Confirmed in the delete dialog. */
    public void deleteCoupon(CouponsEntry entry) {
        CouponDeleteRequest request = new CouponDeleteRequest();
        // entry must not be null. Only the coupon id is sent; the list changes in onCouponDeleted,
        // not here.
        request.setId(entry.getCashCouponId());
        MapiRequestDispatcher.send(this, request, new CouponEntryCallback(this, entry));
    }

    public void onCouponDeleted(CouponsEntry entry) {
        // Only the empty case is switched here; while rows remain, the list is already visible.
        adapter.remove(entry);
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_title) {
            finish();
        } else if (id == R.id.text_btn) {
            // Request code 10190 is not checked in onActivityResult, which reloads the list on any
            // result.
            startActivityForResult(new Intent(this, RedeemCouponActivity.class), 10190);
        } else if (id == R.id.coupon_desc_entry) {
            showFragment(0, new CouponDescFragment());
        }
    }
}
