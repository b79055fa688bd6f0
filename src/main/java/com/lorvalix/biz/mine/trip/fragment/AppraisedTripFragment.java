/*
 * Renders the detail screen of a finished, already-rated trip inside a TripDetailActivity: price,
 * payment state, driver card, rating with up to three driver labels, and the invoice, map, share,
 * rebook and desktop-shortcut entries. All data comes from the host activity's orderDetail, read
 * once in onViewCreated. The host's payer checks (isOrderPayer, isPartyPayer, canCollectDriver)
 * decide which sections are shown. Clicks are routed through onClick, which mostly delegates back
 * to the host activity or starts child activities. Each click is also reported to
 * ClickTrackAspect.
 */
package com.lorvalix.biz.mine.trip.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.view.AutoSizeTextView;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconRequest;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;
import com.lorvalix.biz.mine.trip.widget.SzRatingBigBar;

import unnamed.AppraisedTripCustomIconCallback;
import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import unnamed.FieldEncryptor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import unnamed.PromotionManager;
import unnamed.ServiceLocator;

/**
 * 行程完结，已评价详情
 */
public class AppraisedTripFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view from onCreateView; onViewCreated looks up every child through it, so it must be
     * set before onViewCreated runs.
     */
    private View view;
    /**
     * Null when the host is not a TripDetailActivity; every population step and the fee, invoice
     * and shortcut clicks depend on it.
     */
    private OrderDetailEntry orderDetailEntry;

    private RelativeLayout shareJourneyLayout; // 分享行程
    private TextView priceSymbol; // 行程价格符号
    private TextView priceDescSub; // 行程子描述
    private RelativeLayout priceLayout; // 费用明细
    private LinearLayout invoiceLayout; // 申请发票
    private View couponLayout; // 开具发票
    private View mapLayout;

    private TextView tag1;
    private TextView tag2;
    private TextView tag3;

    private LinearLayout shareLayout; //行程分享
    private LinearLayout oneBackLayout; //一键回程
    private LinearLayout addIconLayout;  // 另存桌面

    /**
     * Arguments are deliberately null: the fragment takes nothing from its Bundle and reads its
     * data from the host activity instead.
     */
    public static final AppraisedTripFragment newInstance() {
        AppraisedTripFragment fragment = new AppraisedTripFragment();
        Bundle bundle = null;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        view = inflater.inflate(R.layout.appraised_trip_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-null entry implies the host is a TripDetailActivity, which is why the later code
        // inside the non-null block casts getActivity() without an instanceof check.
        orderDetailEntry = getActivity() instanceof TripDetailActivity
                ? ((TripDetailActivity) getActivity()).orderDetail : null;
        shareJourneyLayout = (RelativeLayout) this.view.findViewById(R.id.trip_detail_share_journey);
        TextView payDescTv = (TextView) this.view.findViewById(R.id.trip_detail_price_des);
        TextView priceTv = (TextView) this.view.findViewById(R.id.trip_detail_price);
        priceSymbol = (TextView) this.view.findViewById(R.id.price_fuhao);
        priceDescSub = (TextView) this.view.findViewById(R.id.trip_price_desc_sub);
        invoiceLayout = (LinearLayout) this.view.findViewById(R.id.trip_detail_request_invoice_layout);
        couponLayout = this.view.findViewById(R.id.coupon_layout_a); // 优惠券
        mapLayout = this.view.findViewById(R.id.trip_map_layout); // 行程地图


        SzRatingBigBar ratingBigBar = (SzRatingBigBar) this.view.findViewById(R.id.driver_appraise_rating_bar);

        tag1 = (TextView) this.view.findViewById(R.id.tag_1);
        tag2  = (TextView) this.view.findViewById(R.id.tag_2);
        tag3 = (TextView) this.view.findViewById(R.id.tag_3);


        if (orderDetailEntry != null) {
            payDescTv.setText(orderDetailEntry.payStateDesc);
            priceTv.setText(orderDetailEntry.price + "");
            // Color.parseColor throws IllegalArgumentException if priceColor is null or not a
            // recognised colour string, so the server value must be a valid colour such as a hex
            // code.
            priceTv.setTextColor(Color.parseColor(orderDetailEntry.priceColor));
            priceSymbol.setTextColor(Color.parseColor(orderDetailEntry.priceColor));
            TextView driverNameTv = (TextView) this.view.findViewById(R.id.driver_name);
            TextView driverRatingText = (TextView) this.view.findViewById(R.id.driver_rating_bar_text);
            AutoSizeTextView carInfoTv = (AutoSizeTextView) this.view.findViewById(R.id.car_info);
            ImageView driverImage = (ImageView) this.view.findViewById(R.id.driver_image_id);
            // driverInfo is dereferenced unconditionally here, so any entry reaching this point
            // must carry a driverInfo object.
            if (orderDetailEntry.driverInfo.isCollect) {
                driverNameTv.setText(orderDetailEntry.driverInfo.dirverName + getString(R.string.has_collected));
            } else {
                driverNameTv.setText(orderDetailEntry.driverInfo.dirverName);
            }
            carInfoTv.setText(orderDetailEntry.driverInfo.vehicleNo + " " + orderDetailEntry.driverInfo.brand + "  "
                    + orderDetailEntry.driverInfo.carColor);
            driverRatingText.setText(orderDetailEntry.driverInfo.rating + "");
            // driverType 0 selects the self-operated head icon with star_rating2; any other value,
            // including unknown ones, falls to the cooperation icon with star_rating1.
            if (orderDetailEntry.driverInfo.driverType == 0) {
                driverImage.setImageResource(R.drawable.icon_driver_self_head);
                driverRatingText.setBackgroundResource(R.drawable.star_rating2);
            } else {
                driverImage.setImageResource(R.drawable.icon_driver_cooperation_head);
                driverRatingText.setBackgroundResource(R.drawable.star_rating1);
            }

            ratingBigBar.setProgress(orderDetailEntry.orderScore);
        }


        if (orderDetailEntry != null) {
            // priceDesc takes precedence over promotionDesc: if both are non-empty, only priceDesc
            // is shown, in grey. promotionDesc is decoded and rendered as HTML but keeps the
            // view's current text colour.
            if (orderDetailEntry != null && !TextUtils.isEmpty(orderDetailEntry.priceDesc)) {
                priceDescSub.setVisibility(View.VISIBLE);
                priceDescSub.setText(orderDetailEntry.priceDesc);
                priceDescSub.setTextColor(getResources().getColor(R.color.color_999999));
            } else if (orderDetailEntry != null && !TextUtils.isEmpty(orderDetailEntry.promotionDesc)) {
                priceDescSub.setVisibility(View.VISIBLE);
                priceDescSub.setText(Html.fromHtml(FieldEncryptor.decode(orderDetailEntry.promotionDesc)));
            } else {
                priceDescSub.setVisibility(View.GONE);
            }


            //  支付方式为3时隐藏行程子描述
            if (orderDetailEntry.payMode == 3) {
                // Applied after the description choice, so payMode 3 hides the sub-description
                // even when text was just set.
                priceDescSub.setVisibility(View.GONE);
            }
            // 费用明细
            priceLayout = (RelativeLayout) view.findViewById(R.id.trip_detail_price_layout);
            priceLayout.setOnClickListener(this);

            // 行程发票
            if (((TripDetailActivity) getActivity()).isOrderPayer() || orderDetailEntry.payMode == 1 || ((TripDetailActivity) getActivity()).isPartyPayer()) {

                // Invoice entry is visible only when the amount is positive and no receipt exists
                // yet; for example, a price of 0 or hasReceipt true hides it. If none of the three
                // payer conditions hold, its visibility is left as the layout defines it.
                if (orderDetailEntry.price > 0 && !orderDetailEntry.hasReceipt) {
                    couponLayout.setVisibility(View.VISIBLE);
                    couponLayout.setOnClickListener(this);
                } else {
                    couponLayout.setVisibility(View.GONE);
                }
            }

            // 行程地图
            mapLayout.setOnClickListener(this);

            // 行程收藏司机
            if (orderDetailEntry != null) {

                // Without driver info the whole driver card is hidden. With it, the divider and
                // collect icon appear only when the host allows collecting.
                if (orderDetailEntry.isHaveDriverInfo) {
                    if (((TripDetailActivity) getActivity()).canCollectDriver()) {
                        View flight_line = view.findViewById(R.id.driver_flight_line);
                        flight_line.setVisibility(View.VISIBLE);
                        ImageView connectImage = (ImageView) view.findViewById(R.id.driver_connect_id);
                        connectImage.setVisibility(View.VISIBLE);
                        connectImage.setOnClickListener(this);
                    }
                } else {
                    RelativeLayout driverInfoLayout = (RelativeLayout) view.findViewById(R.id.trip_detail_driver_info);
                    driverInfoLayout.setVisibility(View.GONE);
                }
            }


            // 行程详情评价体
            RelativeLayout appraiseLayout = (RelativeLayout) view.findViewById(R.id.trip_detail_appraised);
            RelativeLayout tagLayout = (RelativeLayout) view.findViewById(R.id.driver_appraise_tag);
            TextView overdueTv = (TextView) view.findViewById(R.id.driver_appraised_overdue);
            // A score above zero means the trip was rated, so the rating block and labels are
            // shown; otherwise payers see no rating block, and everyone else sees the overdue
            // notice without the tag row.
            if (orderDetailEntry != null && orderDetailEntry.orderScore > 0) {
                overdueTv.setVisibility(View.GONE);
                appraiseLayout.setVisibility(View.VISIBLE);

                if(orderDetailEntry != null){

                    // The size checks are independent ifs on one size value, so exactly one branch
                    // runs. With labels ["A","B"], tag1 shows "A/", tag2 shows "B", and tag3 is
                    // hidden. Labels beyond the third are ignored, and zero labels hide the tag
                    // row.
                    if(orderDetailEntry.orderDriverLabel.size() == 0){
                         RelativeLayout includeView = (RelativeLayout)this.view.findViewById(R.id.driver_appraise_tag);
                                 includeView.setVisibility(View.GONE);
                    }
                    if(orderDetailEntry.orderDriverLabel.size() == 1 ){
                        tag1.setText(orderDetailEntry.orderDriverLabel.get(0));
                        tag2.setVisibility(View.GONE);
                        tag3.setVisibility(View.GONE);
                    }
                    if(orderDetailEntry.orderDriverLabel.size() == 2 ){
                        tag1.setText(orderDetailEntry.orderDriverLabel.get(0)+"/");
                        tag2.setText(orderDetailEntry.orderDriverLabel.get(1));
                        tag3.setVisibility(View.GONE);
                    }
                    if(orderDetailEntry.orderDriverLabel.size() >= 3 ){
                        tag1.setText(orderDetailEntry.orderDriverLabel.get(0)+"/");
                        tag2.setText(orderDetailEntry.orderDriverLabel.get(1)+"/");
                        tag3.setText(orderDetailEntry.orderDriverLabel.get(2));
                    }
                }
            } else if (((TripDetailActivity) getActivity()).isPartyPayer() || ((TripDetailActivity) getActivity()).isOrderPayer()) {
                overdueTv.setVisibility(View.GONE);
                appraiseLayout.setVisibility(View.GONE);
            } else {
                overdueTv.setVisibility(View.VISIBLE);
                appraiseLayout.setVisibility(View.VISIBLE);
                tagLayout.setVisibility(View.GONE);
            }

            //分享
            if (!((TripDetailActivity) getActivity()).isPartyPayer() && !((TripDetailActivity) getActivity()).isOrderPayer()) {
                shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
                if (orderDetailEntry != null && orderDetailEntry.isShowShare) {
                    shareLayout.setVisibility(View.VISIBLE);
                    shareLayout.setOnClickListener(this);

                    // A pending red point switches the button to the highlighted background;
                    // otherwise the normal one is used.
                    if (orderDetailEntry.isShowRedPoint) {
                        setShareButtonBackground(false);
                    } else {
                        setShareButtonBackground(true);
                    }
                    TextView shareTv = (TextView) this.view.findViewById(R.id.trip_share_id);
                    // Promotion slot 20 can override the share label with its first item's
                    // content. An absent promotion, an empty list or empty content keeps the
                    // layout's default text.
                    PromotionDto dto = PromotionManager.getInstance().getPromotion(20);
                    if (dto != null && dto.getItemReList() != null && dto.getItemReList().size() > 0 && !TextUtils.isEmpty(dto.getItemReList().get(0).getContent())) {
                        shareTv.setText(dto.getItemReList().get(0).getContent());
                    }
                } else {
                    shareLayout.setVisibility(View.GONE);
                }


                //一键回程
                oneBackLayout = (LinearLayout) view.findViewById(R.id.one_back_layout);
                if (orderDetailEntry != null && orderDetailEntry.isShowBack) {
                    oneBackLayout.setVisibility(View.VISIBLE);
                    oneBackLayout.setOnClickListener(this);
                } else {
                    oneBackLayout.setVisibility(View.GONE);
                }


                //另存桌面
                addIconLayout = (LinearLayout) view.findViewById(R.id.add_icon_layout);
                if (orderDetailEntry != null && orderDetailEntry.isShowAddIcon) {
                    addIconLayout.setVisibility(View.VISIBLE);
                    addIconLayout.setOnClickListener(this);
                } else {
                    addIconLayout.setVisibility(View.GONE);
                }
            } else {
                shareJourneyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static join-point description of onClick, shared by every click so the tracker receives the
     * same signature each time.
     */
    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("AppraisedTripFragment.java", AppraisedTripFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.AppraisedTripFragment", "android.view.View",
                        "v", "", "void"), 303);
    }


    @Override
    public void onClick(View v) {
        // 点击埋点切面
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            if (v.getId() == R.id.trip_detail_price_layout) {
                // The fee-detail event is logged before the null check, so it fires even when no
                // detail screen opens.
                ServiceLocator.getWalletService().onEvent(getActivity(), "XCXQ_fymx");

                if (orderDetailEntry != null) {
                    Intent intent = new Intent(getActivity(), TripFeeDetailActivity.class);
                    intent.putExtra("orderDetailEntry", orderDetailEntry);
                    intent.putExtra("orderId", orderDetailEntry.orderId);
                    intent.putExtra("cashCoupoId", orderDetailEntry.cashCouponId);
                    if (getActivity() instanceof TripDetailActivity) {
                        // Started from the activity, not the fragment, so the result with request
                        // code 10112 is delivered to the activity's onActivityResult.
                        getActivity().startActivityForResult(intent, 10112);
                    }
                }
            } else if (v.getId() == R.id.driver_connect_id) {
                if (getActivity() instanceof TripDetailActivity) {
                    ((TripDetailActivity) getActivity()).collectDriver();
                }
            } else if (v.getId() == R.id.share_layout) {
                if (getActivity() instanceof TripDetailActivity) {
                    ((TripDetailActivity) getActivity()).showShareFragment();
                }
            } else if (v.getId() == R.id.one_back_layout) {
                if (getActivity() instanceof TripDetailActivity) {
                    ((TripDetailActivity) getActivity()).rebookTrip();
                }
            } else if (v.getId() == R.id.add_icon_layout) {
                // Skipped in debug mode. Otherwise it asks the server for a custom icon for the
                // trip's city, with isHomePage "0", and the callback holds this fragment to act on
                // the response. orderDetailEntry is used without a null check, so this entry must
                // only be clickable when data was loaded, which onViewCreated ensures by wiring
                // its listener only then.
                if (getActivity() instanceof TripDetailActivity && !AppUtils.isDebugMode()) {
                    CustomIconRequest request = new CustomIconRequest();
                    request.setCityId(orderDetailEntry.cityId);
                    request.setIsHomePage("0");
                    MapiRequestDispatcher.send(getActivity(), request,
                            new AppraisedTripCustomIconCallback(this));
                }
            } else if (v.getId() == R.id.coupon_layout_a) {
                if (orderDetailEntry != null) {
                    Intent intent = new Intent(getActivity(), InvoiceJourneyActivity.class);
                    intent.putExtra("fromTripDetail", true);
                    intent.putExtra("orderId", orderDetailEntry.orderId);
                    intent.putExtra("isPayer", orderDetailEntry.isPayer);
                    intent.putExtra("payMode", orderDetailEntry.payMode);
                    if (getActivity() instanceof TripDetailActivity) {
                        // As with the fee screen, request code 10113 comes back to the host
                        // activity rather than to this fragment.
                        getActivity().startActivityForResult(intent, 10113);
                    }
                }
            } else if (v.getId() == R.id.trip_map_layout) {
                if (getActivity() instanceof TripDetailActivity) {
                    ((TripDetailActivity) getActivity()).openTripMap();
                }
            }
        } finally {
            // Runs in finally so every click is tracked, whichever branch ran or whether it
            // failed.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    /**
     * Assumes shareLayout was already looked up in onViewCreated; it is only called from there,
     * after that lookup. Passing true selects the normal background and false the highlighted one.
     */
    private void setShareButtonBackground(boolean isNormal) {
        if (isNormal) {
            shareLayout.setBackgroundResource(R.drawable.trip_share_btn);
        } else {
            shareLayout.setBackgroundResource(R.drawable.trip_share_hot_btn);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the host to stop its fade animation when this fragment is destroyed; it is skipped
        // if the fragment is already detached, since getActivity() is then null.
        if ((getActivity()) instanceof TripDetailActivity) {
            ((TripDetailActivity) getActivity()).cancelFadeAnimation();
        }
    }
}
