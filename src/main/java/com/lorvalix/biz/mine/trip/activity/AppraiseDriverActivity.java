/*
 * Lets a rider rate the driver of an order with stars, labels and a text remark, then submits them
 * through MapiRequestDispatcher. onCreate reads the OrderDetailEntry extra, fills the driver card,
 * builds three SelectionManager label sets from CityManager routes, and hides every rating section
 * until a score is chosen. The public static helpers take the activity as a parameter and read or
 * change its private fields, so code outside the class can drive the screen. The score, the
 * current labelView and the three label sets are the state those helpers share.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.view.AutoSizeTextView;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitationRequest;
import com.lorvalix.biz.mine.trip.mapi.appraisedriver.AppraiseDriverRequest;
import com.lorvalix.biz.mine.trip.mode.DriverInfoEntry;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;
import com.lorvalix.biz.mine.trip.widget.AppraiseLabelView;
import com.lorvalix.biz.mine.trip.widget.SzRatingBigBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.TripAppraiseLabelListener;
import unnamed.AppraiseRatingListener;
import unnamed.AppraiseSubmitCallback;
import unnamed.TripAppraiseTextWatcher;
import unnamed.CityManager;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import unnamed.MeetingInvitationCallback;
import unnamed.Route;
import unnamed.SelectionItem;
import unnamed.SelectionManager;

public class AppraiseDriverActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Zero until a rating arrives. updateScore returns early when a new value equals it, and
     * onClick and updateScore both branch on 5, 4 and everything else.
     */
    private int score = 0;
    private String orderId;
    private DriverInfoEntry driverInfo;
    private OrderDetailEntry orderDetail;

    private AppraiseLabelView labelView;
    private TextView updateTagText;
    private TextView contentText;
    private TextView confirmText;
    private TextView starText;
    private RelativeLayout updateTagLayout;

    private View divider2, divider3;
    private LinearLayout labelViewLayout;

    /**
     * Label set for a 4-star score: every five-star label plus a sample of the general labels. It
     * is built with a true flag where the other two sets use false.
     */
    private SelectionManager mixedLabels;
    /**
     * Label set for 5 stars, with all items preselected; stays null when getRoutes(1) returns
     * null.
     */
    private SelectionManager fiveStarLabels;
    /**
     * Label set for scores other than 4 and 5, with all items unselected; stays null when
     * getRoutes(0) returns null.
     */
    private SelectionManager generalLabels;

    /**
     * One listener instance is shared by the initial label view and every replacement made by the
     * update-tag button, so selections on any of them reach the same handler.
     */
    private AppraiseLabelView.SelectionListener labelListener = new TripAppraiseLabelListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_detail_appraise_driver);

        Intent intent = getIntent();
        orderDetail = (OrderDetailEntry) intent.getSerializableExtra("orderDetailEntry");
        // When the "orderDetailEntry" extra is absent, orderId and driverInfo stay null and the
        // driver card block below is skipped.
        if (orderDetail != null) {
            orderId = orderDetail.orderId;
            driverInfo = orderDetail.driverInfo;
        }

        initTitle(R.string.appraise_driver);

        findViewById(R.id.back_title).setOnClickListener(this);

        starText = (TextView) findViewById(R.id.judge_general_id);
        updateTagLayout =  (RelativeLayout) findViewById(R.id.update_tag_layout);
        divider2 = findViewById(R.id.line2);
        divider3 = findViewById(R.id.line3);
        labelView = (AppraiseLabelView) findViewById(R.id.appraise_label_view);
        labelViewLayout = (LinearLayout) findViewById(R.id.label_view_layout);
        updateTagText = (TextView) findViewById(R.id.update_tag);
        updateTagText.setOnClickListener(this);
        contentText = (TextView) findViewById(R.id.driver_appraise_content_text);
        confirmText = (TextView) findViewById(R.id.comment_confirm);
        confirmText.setOnClickListener(this);

        contentText.addTextChangedListener(new TripAppraiseTextWatcher(this));

        labelView.listener = labelListener;

        if (driverInfo != null) {
            TextView driverName = (TextView) findViewById(R.id.driver_name);
            TextView driverRating = (TextView) findViewById(R.id.driver_rating_bar_text);
            AutoSizeTextView carInfo = (AutoSizeTextView) findViewById(R.id.car_info);
            ImageView driverLogo = (ImageView) findViewById(R.id.driver_image_id);

            // orderDetail is non-null here, because driverInfo is only ever set from it.
            if (orderDetail.driverInfo.isCollect) {
                driverName.setText(orderDetail.driverInfo.dirverName + (getString(R.string.has_collected)));
            } else {
                driverName.setText(orderDetail.driverInfo.dirverName);
            }

            carInfo.setText(orderDetail.driverInfo.vehicleNo + " "
                    + orderDetail.driverInfo.brand + "  " + orderDetail.driverInfo.carColor);
            driverRating.setText(orderDetail.driverInfo.rating + "");
            // driverType 0 gets the self-driver head icon and the star_rating2 background; any
            // other value gets the cooperation icon and star_rating1.
            if (orderDetail.driverInfo.driverType == 0) {
                driverLogo.setImageResource(R.drawable.icon_driver_self_head);
                driverRating.setBackgroundResource(R.drawable.star_rating2);
            } else {
                driverLogo.setImageResource(R.drawable.icon_driver_cooperation_head);
                driverRating.setBackgroundResource(R.drawable.star_rating1);
            }

            SzRatingBigBar ratingBar = (SzRatingBigBar) findViewById(R.id.driver_appraise_rating_bar);
            // The bar starts at the initial score of 0, and AppraiseRatingListener is bound to
            // receive its changes.
            ratingBar.setProgress(score);
            AppraiseRatingListener listener = new AppraiseRatingListener(this);
            ratingBar.bindListener(ratingBar, listener);
        }

        // The label sets are built before any score can arrive, since updateScore hands them
        // straight to the label view.
        initLabelData();

        // Every rating section stays hidden until updateScore makes it visible for a chosen score.
        labelViewLayout.setVisibility(View.GONE);
        updateTagLayout.setVisibility(View.GONE);
        divider3.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        confirmText.setVisibility(View.GONE);

        // 邀约卡
        BaseCityInfo cityInfo = PilotApp.getInstance().cityInfo;
        // The invitation request goes out only when the app has a city with a non-empty id and the
        // order is a meeting order with a non-empty meetingId. MeetingInvitationCallback handles
        // the reply.
        if (cityInfo != null && !TextUtils.isEmpty(cityInfo.cityId) && orderDetail != null) {
            if (orderDetail.isMeetingOrder && !TextUtils.isEmpty(orderDetail.meetingId)) {
                MeetingCarInvitationRequest request = new MeetingCarInvitationRequest();
                request.setMeetingId(orderDetail.meetingId);
                request.setRespOne(true);
                MapiRequestDispatcher.send(context, request, new MeetingInvitationCallback(this));
            }
        }
    }

    /**
     * Each Route becomes a SelectionItem with minFee as its key, name as its label and maxFee as
     * its pageIndex. Items go into HashMaps keyed by that value, so a later route with the same
     * minFee replaces an earlier one.
     */
    @SuppressLint("UseSparseArrays")
    private void initLabelData() {

        List<Route> fiveList;
        Map<Integer, SelectionItem> fiveRouteMap = new HashMap<>();
        Map<Integer, SelectionItem> moreRouteMap = new HashMap<>();
        Map<Integer, SelectionItem> morebeyondRouteGroup = new HashMap<>();

        // getRoutes(1) feeds the five-star set with every item preselected. A null result leaves
        // fiveStarLabels null and fiveRouteMap empty.
        if ((fiveList = CityManager.CityManagerHolder.getInstance().getRoutes(1)) != null) {
            for (int i = 0; i < fiveList.size(); i++) {
                int key = fiveList.get(i).minFee;
                String label = fiveList.get(i).name;
                int pageIndex = fiveList.get(i).maxFee;
                SelectionItem item = new SelectionItem();
                item.label = label;
                item.pageIndex = pageIndex;
                item.key = key;
                item.selected = true;
                fiveRouteMap.put(key, item);
            }
            fiveStarLabels = new SelectionManager(fiveRouteMap, false);
        }

        List<Route> routeList;
        // getRoutes(0) feeds the general set with nothing preselected.
        if ((routeList = CityManager.CityManagerHolder.getInstance().getRoutes(0)) != null) {
            for (int i = 0; i < routeList.size(); i++) {
                int key = routeList.get(i).minFee;
                String label = routeList.get(i).name;
                int pageIndex = routeList.get(i).maxFee;
                SelectionItem item = new SelectionItem();
                item.label = label;
                item.pageIndex = pageIndex;
                item.key = key;
                item.selected = false;
                moreRouteMap.put(key, item);
            }
            generalLabels = new SelectionManager(moreRouteMap, false);
        }


        // The mixed set starts from the five-star items and then adds sampled general items.
        // Because put runs after putAll, a sampled item whose key matches a five-star one replaces
        // it and arrives unselected. mixedLabels is built even when both maps are empty.
        morebeyondRouteGroup.putAll(fiveRouteMap);
        List<Route> mixedList = AppraiseDriverActivity.sampleLabels(routeList);
        for (int i = 0; i < mixedList.size(); i++) {
            int key = mixedList.get(i).minFee;
            String label = mixedList.get(i).name;
            int pageIndex = mixedList.get(i).maxFee;
            SelectionItem item = new SelectionItem();
            item.label = label;
            item.pageIndex = pageIndex;
            item.key = key;
            item.selected = false;
            morebeyondRouteGroup.put(key, item);
        }
        mixedLabels = new SelectionManager(morebeyondRouteGroup, true);

    }

    /**
     * Picks which general routes join the mixed set. Null or empty input gives an empty list, and
     * a single route is copied as is. Two or more routes are filtered through the indices from
     * SelectionManager.idsForPage(size), dropping any index at or past the end; if those indices
     * were [0, 2, 5] for three routes, routes 0 and 2 are kept.
     */
    private static List<Route> sampleLabels(List<Route> routeList) {
        List<Route> list =  new ArrayList<>();
        if (routeList != null && routeList.size() > 0) {
            if (2 <= routeList.size()) {
                ArrayList<Integer> arrayList = SelectionManager.idsForPage(routeList.size());
                if (arrayList != null) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(j) < routeList.size()) {
                            list.add(routeList.get(arrayList.get(j)));
                        }
                    }
                }
            } else {
                list.addAll(routeList);
            }
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity; otherwise the caller
        // would get the default cancelled result instead of RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clicks are acted on only when AppUtils.isDebugMode() returns false.
        if (!AppUtils.isDebugMode()) {
            int id = v.getId();
            if (id == R.id.comment_confirm) { // 提交评价
                // The remark text passes through FieldEncryptor.encrypt before it is sent, and the
                // score is sent as its decimal string. Label ids come from whichever label view is
                // current, including one swapped in by the update-tag button.
                String remark = FieldEncryptor.encrypt(contentText.getText().toString());
                String labelId = labelView.getSelectedTagIds();
                AppraiseDriverRequest request = new AppraiseDriverRequest();
                request.setOrderId(orderId);
                request.setScore(String.valueOf(score));
                request.setRemark(remark);
                request.setCommentLabelId(labelId);
                MapiRequestDispatcher.send(context, request, new AppraiseSubmitCallback(this));
            } else if (id == R.id.back_title) {
                setResult(RESULT_OK);
                finish();
            } else if (id == R.id.update_tag) {// 更换标签
                // Width and height are read only above HONEYCOMB_MR1, where the sliding swap is
                // used; older versions fall through to refresh and never use them.
                final int viewWidth = Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1 ? labelView.getWidth() : 0;
                final int viewHeight = Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1 ? labelView.getHeight() : 0;

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
                    // Builds a replacement label view of the same size, starts it one width to the
                    // right, and fills it from the set for the current score: 5 uses
                    // fiveStarLabels, 4 uses mixedLabels, and anything else uses generalLabels.
                    final AppraiseLabelView newView = new AppraiseLabelView(this);
                    newView.setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewHeight));
                    newView.setLeft(viewWidth);
                    if (score == 5) {
                        newView.setData(fiveStarLabels);
                    } else if (score == 4) {
                        newView.setData(mixedLabels);
                    } else {
                        newView.setData(generalLabels);
                    }
                    newView.applyDefaultLabels();
                    newView.listener = labelListener;

                    labelViewLayout.addView(newView);

                    // The old view slides left by its own width while the new one slides from that
                    // width to 0, both over 1000 ms. The old view is removed only when the new
                    // animation ends, so it stays visible during the slide.
                    ObjectAnimator animOld = ObjectAnimator.ofFloat(labelView, "X", -labelView.getWidth());
                    animOld.setDuration(1000L);
                    animOld.start();
                    ObjectAnimator animNew = ObjectAnimator.ofFloat(newView, "X", labelView.getWidth(), 0);
                    animNew.setDuration(1000L);
                    final View oldView = labelView;
                    animNew.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            labelViewLayout.removeView(oldView);
                        }
                    });
                    animNew.start();

                    // labelView is reassigned at once, before the animations finish, so submit,
                    // hasLabelSelected and updateScore all work on the new view.
                    labelView = newView;

                    ImageView imageView = (ImageView) findViewById(R.id.update_image);
                    Animation rotationAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation);
                    imageView.startAnimation(rotationAnimation);
                } else {
                    // At or below HONEYCOMB_MR1, the existing view refreshes in place instead of
                    // being swapped.
                    labelView.refresh();
                }
            }
        }
    }

    /**
     * 选中的标签
     */
    private boolean hasLabelSelected() {
        // An empty or null id string from getSelectedTagIds counts as no selection.
        String labelId = labelView.getSelectedTagIds();
        return !TextUtils.isEmpty(labelId);
    }

    private int getContentLength() {
        // A null contentText counts as length 0.
        return contentText != null ? contentText.getText().length() : 0;
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmText.setEnabled(enabled);
    }

    /** Below four stars a label or at least 5 characters are needed to submit. */
    public static void refreshLowRatingConfirm(AppraiseDriverActivity activity) {
        int score = getScore(activity);
        // Scores 4 and 5 are left alone because updateScore already enables confirm for them. For
        // any other score, including 0, the button follows the label-or-five-characters rule: with
        // no label, 4 characters leave it disabled and 5 enable it.
        if (score != 5 && score != 4) {
            toggleConfirm(activity, isLabelSelected(activity) || contentLengthOf(activity) >= 5);
        }
    }

    /**
     * These static wrappers expose private fields and methods to code outside the class, each
     * passing straight through to the instance given.
     */
    public static int getScore(AppraiseDriverActivity that) {
        return that.score;
    }

    public static void toggleConfirm(AppraiseDriverActivity that, boolean enabled) {
        that.setConfirmEnabled(enabled);
    }

    public static int contentLengthOf(AppraiseDriverActivity that) {
        return that.getContentLength();
    }

    public static boolean isLabelSelected(AppraiseDriverActivity that) {
        return that.hasLabelSelected();
    }

    /**
     * Applies a new star score. It ignores a repeat of the current value, then sets the caption,
     * reveals the rating sections, loads the matching label set and sets the confirm state.
     */
    public static void updateScore(AppraiseDriverActivity that, int score) {
        // 评分没有被改变
        boolean nochange = score == that.score;
        if (nochange) {
            return;
        } else {
            that.score = score;
            that.starText.setVisibility(View.VISIBLE);
            // Any value outside 1 to 5 falls to the default and uses the five-star caption.
            switch (score) {
                case 5:
                    that.starText.setText(that.getString(R.string.appraise_five_star));
                    break;
                case 4:
                    that.starText.setText(that.getString(R.string.appraise_four_star));
                    break;
                case 3:
                    that.starText.setText(that.getString(R.string.appraise_three_star));
                    break;
                case 2:
                    that.starText.setText(that.getString(R.string.appraise_two_star));
                    break;
                case 1:
                    that.starText.setText(that.getString(R.string.appraise_one_star));
                    break;
                default:
                    that.starText.setText(that.getString(R.string.appraise_five_star));
                    break;
            }
            that.labelViewLayout.setVisibility(View.VISIBLE);
            that.updateTagLayout.setVisibility(View.VISIBLE);
            that.divider3.setVisibility(View.VISIBLE);
            that.divider2.setVisibility(View.VISIBLE);
            that.contentText.setVisibility(View.VISIBLE);
            that.confirmText.setVisibility(View.VISIBLE);
            // In each branch the update-tag row is hidden whenever getSelectedCount() is below 15,
            // which also covers 0. It stays visible only when the set is null or the count is 15
            // or more: 8 selected hides it, 15 shows it.
            if (score == 5) {
                that.labelView.setData(that.fiveStarLabels);
                if (that.fiveStarLabels != null && that.fiveStarLabels.getSelectedCount() == 0) {
                    that.updateTagLayout.setVisibility(View.GONE);
                } else if (that.fiveStarLabels != null && that.fiveStarLabels.getSelectedCount() < 15) {
                    that.updateTagLayout.setVisibility(View.GONE);
                }
            } else if (score == 4) {
                that.labelView.setData(that.mixedLabels);
                if (that.mixedLabels != null && that.mixedLabels.getSelectedCount() == 0) {
                    that.updateTagLayout.setVisibility(View.GONE);
                } else if (that.mixedLabels != null && that.mixedLabels.getSelectedCount() < 15) {
                    that.updateTagLayout.setVisibility(View.GONE);
                }
            } else {
                that.labelView.setData(that.generalLabels);
                if (that.generalLabels != null && that.generalLabels.getSelectedCount() == 0) {
                    that.updateTagLayout.setVisibility(View.GONE);
                } else if (that.generalLabels != null && that.generalLabels.getSelectedCount() < 15) {
                    that.updateTagLayout.setVisibility(View.GONE);
                }
            }
            that.labelView.applyRating(score);

            // 根据评分及内容修改按钮可点击状态
            if (score == 5 || score == 4) {
                that.setConfirmEnabled(true);
            } else {
                // 评分对应的标签
                boolean hasLabel = that.hasLabelSelected();
                if (hasLabel) {
                    that.setConfirmEnabled(true);
                } else {
                    // 没有标签的话需判断字数
                    if (that.getContentLength() >= 5) {
                        that.setConfirmEnabled(true);
                    } else {
                        that.setConfirmEnabled(false);
                    }
                }
            }
        }
    }
}
