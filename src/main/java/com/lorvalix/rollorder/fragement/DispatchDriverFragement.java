/*
 * Shows the current roll order's driver card in a fragment: refresh reads the order from the
 * RollOrderManager singleton and, by its allotResult code, hides or shows the full driver card and
 * calls bindRollOrder, which fills either the waiting-for-dispatch card (code -1) or the full and
 * compact driver cards. Views are looked up once in onCreateView, so refresh, hideWaitTips and
 * setCallVisible skip view updates until then. Tapping the phone button opens a call dialog
 * through callActionHandler, which is created in onCreateView and released in onDestroyView;
 * tapping the banner switch swaps the compact and full driver cards or toggles the banner image.
 */
package com.lorvalix.rollorder.fragement;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.view.AutoSizeTextView;
import com.lorvalix.rollorder.model.RollOrderModel;

import unnamed.AppUtils;
import unnamed.CallActionHandler;
import unnamed.CallConfirmListener;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogContent;
import unnamed.DispatchDriverTouchListener;
import unnamed.DriverCallListener;
import unnamed.DriverListener;
import unnamed.ServiceLocator;
import unnamed.FieldEncryptor;
import unnamed.OnTouchCallback;
import unnamed.OriginalCallClickListener;
import unnamed.RollOrderManager;
import unnamed.SafeCallClickListener;
import unnamed.StopCallClickListener;

public class DispatchDriverFragement extends BaseFragment implements View.OnClickListener, OnTouchCallback<Object> {

    /**
     * Holds call state shared between onClick and the listeners built there (last call time, the
     * open dialog and its views); it exists only between onCreateView and onDestroyView, so
     * onClick relies on that span.
     */
    CallActionHandler callActionHandler;

    /**
     * Every use in this class checks it for null first, so bindRollOrder still works when it is
     * unset.
     */
    DriverListener energyBadgeHelper;

    public LinearLayout bannerLayout;
    public ImageView bannerImage;
    public int displayMode;
    public ImageView bannerSwitch;

    private View rootView;
    private RollOrderModel rollOrder;
    private View dispatchDriverLayout;//调度完成
    private ImageView headImage;
    private LinearLayout starBgLayout;
    private ImageView energyLogo;
    private TextView ratingView;
    private ImageView callPhoneButton;
    private TextView driverNameView;
    private TextView driverTipsFirst;
    private TextView driverTipsSecond;
    private AutoSizeTextView carInfoView;
    private View orangeOrdersLayout;//等待调度

    protected ImageView driverTypeIcon;
    private View smallLayout;
    private TextView smallCarInfo;


    private boolean showSmallLayout = false;//false为显示小图标,true为显示大图标

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout params in the XML are not applied from a
        // container here.
        rootView = inflater.inflate(R.layout.fragement_dispatch_driver, null);
        greenTextColor = getActivity().getResources().getColorStateList(R.color.driver_diispatching_color_green);
        grayTextColor = getActivity().getResources().getColorStateList(R.color.color_87per);

        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);
        dispatchDriverLayout = rootView.findViewById(R.id.dispatch_driver_layout);
        driverNameView = (TextView) rootView.findViewById(R.id.wait_result_driver_name);
        driverTipsFirst = (TextView) rootView.findViewById(R.id.driver_tips_first);
        driverTipsSecond = (TextView) rootView.findViewById(R.id.driver_tips_second);
        carInfoView = (AutoSizeTextView) rootView.findViewById(R.id.wait_result_driver_car_info);
        headImage = (ImageView) rootView.findViewById(R.id.dispatch_headimg);
        energyLogo = (ImageView) rootView.findViewById(R.id.energylogo);
        starBgLayout = (LinearLayout) rootView.findViewById(R.id.driver_star_bg);
        ratingView = (TextView) rootView.findViewById(R.id.wait_result_rating);
        callPhoneButton = (ImageView) rootView.findViewById(R.id.dispatch_callphone);
        orangeOrdersLayout = rootView.findViewById(R.id.orange_orders_layout);
        smallLayout = rootView.findViewById(R.id.dispatch_driver_small_layout);
        // The compact card's text and type icon live inside smallLayout, and the order, price and
        // route views inside orangeOrdersLayout, so they are looked up from those containers
        // rather than from rootView.
        smallCarInfo = (TextView) smallLayout.findViewById(R.id.carinfo);
        driverTypeIcon = (ImageView) smallLayout.findViewById(R.id.drivertype);
        orderIdView = (TextView) orangeOrdersLayout.findViewById(R.id.orderid);
        typesTitleView = (TextView) orangeOrdersLayout.findViewById(R.id.types_title);
        pricesView = (TextView) orangeOrdersLayout.findViewById(R.id.tv_prices);
        upDownLayout = (RelativeLayout) orangeOrdersLayout.findViewById(R.id.up_down_ly);
        startNameView = (TextView) orangeOrdersLayout.findViewById(R.id.tv_start_name);
        endNameView = (TextView) orangeOrdersLayout.findViewById(R.id.tv_end_name);
        upLayout = (RelativeLayout) orangeOrdersLayout.findViewById(R.id.up_ly);
        onlyStartNameView = (TextView) orangeOrdersLayout.findViewById(R.id.only_start_name);
        timeView = (TextView) orangeOrdersLayout.findViewById(R.id.tv_time);
        distanceView = (TextView) orangeOrdersLayout.findViewById(R.id.tv_distance);

        bannerImage = (ImageView) rootView.findViewById(R.id.banner);
        bannerLayout = (LinearLayout) rootView.findViewById(R.id.bannerlayer);
        bannerSwitch = (ImageView) rootView.findViewById(R.id.bannerSwitch);
        // Starts hidden; within this class only bindRollOrder makes it visible again, for codes 5,
        // 11 and 7.
        bannerSwitch.setVisibility(View.GONE);


        // Touch events on the full card go to a listener constructed with this fragment as its
        // OnTouchCallback.
        dispatchDriverLayout.setOnTouchListener(new DispatchDriverTouchListener(this));
        callPhoneButton.setOnClickListener(this);
        bannerSwitch.setOnClickListener(this);

        //拨打司机电话处理
        callActionHandler = new CallActionHandler(getActivity());

        return rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Always returns false and does nothing with the event.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the handler made in onCreateView; a new one is created each time the view is
        // recreated.
        callActionHandler.release();
        super.onDestroyView();
    }

    /**
     * 隐藏等待调度的提示卡片
     */
    public final void hideWaitTips() {
        // Null until onCreateView has run, so calls made before then are ignored.
        if (orangeOrdersLayout != null) {
            orangeOrdersLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置拨打司机电话按钮显示/隐藏
     */
    public final void setCallVisible(boolean show) {
        if (callPhoneButton != null) {
            callPhoneButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reloads the shared order from RollOrderManager on every call and keeps it in rollOrder for
     * onClick; a null order leaves all views untouched.
     */
    public final void refresh() {
        rollOrder = RollOrderManager.getInstance().rollOrder;
        if (rollOrder == null) {
            return;
        }
        // Codes 0 and 2 hide the full card; 1, 3, 4, 6, 7 and -1 show it and bind; 5 and 11 bind
        // without touching it, leaving bindRollOrder to choose compact or full; 10 only hides the
        // banner switch; any other code does nothing.
        switch (rollOrder.allotResult) {
            case 0:
                updateDriverLayoutVisibility(false);
                break;
            case 1:
                updateDriverLayoutVisibility(true);
                bindRollOrder(rollOrder);
                break;
            case 2:
                updateDriverLayoutVisibility(false);
                break;
            case 3:
                updateDriverLayoutVisibility(true);
                bindRollOrder(rollOrder);
                break;
            case 4:
                updateDriverLayoutVisibility(true);
                bindRollOrder(rollOrder);
                break;
            case 5:
                bindRollOrder(rollOrder);
                break;
            case 6:
                updateDriverLayoutVisibility(true);
                bindRollOrder(rollOrder);
                break;
            case 7:
                updateDriverLayoutVisibility(true);
                bindRollOrder(rollOrder);
                break;
            case 10:
                // Guards against refresh before onCreateView, when bannerSwitch is still null.
                if (rootView != null) {
                    bannerSwitch.setVisibility(View.GONE);
                }
                break;
            case 11:
                bindRollOrder(rollOrder);
                break;
            case -1:
                updateDriverLayoutVisibility(true);
                bindRollOrder(rollOrder);
                break;
            default:
                break;
        }
    }

    /**
     * true shows the full driver card; false hides it together with the banner switch. Does
     * nothing before the view exists.
     */
    private void updateDriverLayoutVisibility(boolean isNeedFilter) {
        if (rootView != null) {
            if (isNeedFilter) {
                dispatchDriverLayout.setVisibility(View.VISIBLE);//调度完成
            } else {
                dispatchDriverLayout.setVisibility(View.GONE);
                bannerSwitch.setVisibility(View.GONE);
            }
        }
    }

    private TextView orderIdView;//等待调度
    private TextView typesTitleView;
    private TextView pricesView;
    private RelativeLayout upDownLayout;
    private TextView startNameView;

    private RelativeLayout upLayout;


    private TextView endNameView;
    private TextView onlyStartNameView;
    private TextView timeView;
    private TextView distanceView;
    private RelativeLayout contentLayout;

    private ColorStateList greenTextColor;
    private ColorStateList grayTextColor;

    /**
     * Code -1 fills the waiting card and returns; every other code needs driverInfo and fills the
     * driver cards, choosing compact or full for codes 5, 11 and 7.
     */
    private void bindRollOrder(RollOrderModel rollOrder) {

        if (rootView == null) {
            return;
        }
        if (rollOrder == null) {
            return;
        }
        // The banner layout is hidden for codes 2, 10, 6 and 7; other codes leave its visibility
        // as it was.
        if (this.rollOrder.allotResult == 2) {
            bannerLayout.setVisibility(View.GONE);
        } else if (this.rollOrder.allotResult == 10) {
            bannerLayout.setVisibility(View.GONE);
        } else if (this.rollOrder.allotResult == 6) {
            bannerLayout.setVisibility(View.GONE);
        } else if (this.rollOrder.allotResult == 7) {
            bannerLayout.setVisibility(View.GONE);
        }
        // Waiting for dispatch: the orange order card replaces the full driver card.
        if (rollOrder.allotResult == -1) {
            if (rollOrder != null) {
                dispatchDriverLayout.setVisibility(View.GONE);
                orangeOrdersLayout.setVisibility(View.VISIBLE);
                if (rollOrder != null && !TextUtils.isEmpty(rollOrder.orderNo)) {
                    // The number is shown after the orderid string resource and one space; an
                    // empty number hides the view instead.
                    String orderId = getActivity().getString(R.string.orderid);
                    orderIdView.setText(orderId + " " + rollOrder.orderNo);
                    orderIdView.setVisibility(View.VISIBLE);
                }
                if (rollOrder != null && TextUtils.isEmpty(rollOrder.orderNo)) {
                    orderIdView.setVisibility(View.GONE);
                }
                if (energyBadgeHelper != null) {
                    energyBadgeHelper.hide();
                }
                // priceDesc needs at least two entries: index 0 is the type title and index 1 the
                // price; a null entry keeps the text already shown.
                if (rollOrder.priceDesc[0] != null) {
                    typesTitleView.setText(rollOrder.priceDesc[0]);
                }
                if (rollOrder.priceDesc[1] != null) {
                    pricesView.setText(rollOrder.priceDesc[1]);
                }

                // isShowEndPoint picks the start/end layout; otherwise only the start name is
                // shown. The points must be non-null, and an empty one keeps the text already set.
                if (rollOrder.isShowEndPoint) {
                    upDownLayout.setVisibility(View.VISIBLE);
                    upLayout.setVisibility(View.GONE);

                    if (!rollOrder.startPoint.equals("")) {
                        startNameView.setText(rollOrder.startPoint);
                    }
                    if (!rollOrder.endPoint.equals("")) {
                        endNameView.setText(rollOrder.endPoint);
                    }


                } else {
                    upDownLayout.setVisibility(View.GONE);
                    upLayout.setVisibility(View.VISIBLE);
                    if (!rollOrder.startPoint.equals("")) {
                        onlyStartNameView.setText(rollOrder.startPoint);
                    }
                }
                // Time and distance are passed through FieldEncryptor.format with the activity
                // before display; empty values keep the earlier text.
                if (!rollOrder.estimateTime.equals("")) {
                    timeView.setText(FieldEncryptor.format(rollOrder.estimateTime, getActivity()));
                }
                if (!rollOrder.estimateDistance.equals("")) {
                    distanceView.setText(FieldEncryptor.format(rollOrder.estimateDistance, getActivity()));
                }
            }
            return;
        }
        // Every non-waiting code needs driverInfo; without it nothing below is updated.
        if (rollOrder == null || rollOrder.driverInfo == null) {
            return;
        }
        // Codes 5, 11 and 7 get the one-line compact card and the banner switch. Example: name D,
        // plate V1, brand B and no color give "  D  V1  B  "; a color C gives "  D  V1  B  C  ".
        if (rollOrder.allotResult == 5 || rollOrder.allotResult == 11 || rollOrder.allotResult == 7) {
            if (!TextUtils.isEmpty(rollOrder.driverInfo.carColor)) {
                smallCarInfo.setText("  " + rollOrder.driverInfo.driverName + "  " + rollOrder.driverInfo.vehicleNo + "  " + rollOrder.driverInfo.carbrand + "  " + rollOrder.driverInfo.carColor + "  ");
            } else {
                smallCarInfo.setText("  " + rollOrder.driverInfo.driverName + "  " + rollOrder.driverInfo.vehicleNo + "  " + rollOrder.driverInfo.carbrand + "  ");
            }
            // driverType 0 and 1 each have a compact icon; any other value keeps the icon already
            // set.
            if (rollOrder.driverInfo.driverType == 0) {
                driverTypeIcon.setImageResource(R.drawable.dispatch_small_collaborate);
            } else if (rollOrder.driverInfo.driverType == 1) {
                driverTypeIcon.setImageResource(R.drawable.dispatch_small_selfsupport);
            }
            bannerSwitch.setVisibility(View.VISIBLE);
            // true keeps the full card and false the compact one, matching whatever onClick last
            // switched to.
            if (showSmallLayout) {
                dispatchDriverLayout.setVisibility(View.VISIBLE);
                smallLayout.setVisibility(View.GONE);
            } else {
                smallLayout.setVisibility(View.VISIBLE);
                dispatchDriverLayout.setVisibility(View.GONE);
            }
        } else {
            // All other codes show the full card and hide the compact one.
            dispatchDriverLayout.setVisibility(View.VISIBLE);
            smallLayout.setVisibility(View.GONE);
        }
        orangeOrdersLayout.setVisibility(View.GONE);

        // driverType sets the head image, rating background and phone icon together; values other
        // than 0 and 1 leave all three as they were.
        if (rollOrder.driverInfo.driverType == 0) {
            headImage.setImageResource(R.drawable.icon_driver_self_head);
            starBgLayout.setBackgroundResource(R.drawable.dispatch_driver_corners_bg_yellow);
            callPhoneButton.setImageResource(R.drawable.self_phone);

        } else if (rollOrder.driverInfo.driverType == 1) {
            headImage.setImageResource(R.drawable.icon_driver_cooperation_head);
            starBgLayout.setBackgroundResource(R.drawable.dispatch_driver_corners_bg_green);
            callPhoneButton.setImageResource(R.drawable.cooperation_phone);
        }

        // Only carEnergyType 1 shows the energy logo; every other value hides it and passes -1 to
        // the badge helper.
        if (rollOrder.driverInfo.carEnergyType == 1) {
            energyLogo.setVisibility(View.VISIBLE);
            if (energyBadgeHelper != null) {
                energyBadgeHelper.setBadgeResource(R.drawable.energy_bg);
            }
        } else {
            energyLogo.setVisibility(View.GONE);
            if (energyBadgeHelper != null) {
                energyBadgeHelper.setBadgeResource(-1);
            }
        }

        //payMode==4且isPayer为true时,隐藏拨号按钮
        if (rollOrder.payMode == 4 && rollOrder.isPayer) {
            // INVISIBLE keeps the button's space in the row; nothing in bindRollOrder makes it
            // visible again, only setCallVisible does.
            callPhoneButton.setVisibility(View.INVISIBLE);
        }

        // isCollectDesc is appended straight after the name with no separator; an empty name keeps
        // the earlier text.
        if (!rollOrder.driverInfo.driverName.equals("")) {
            driverNameView.setText(rollOrder.driverInfo.driverName + rollOrder.isCollectDesc);
        }
        // Same pattern as the compact line but without the name: plate V1, brand B and color C
        // give "V1  B  C  ". Updated only when the brand is non-empty.
        if (!rollOrder.driverInfo.carbrand.equals("")) {
            if (!TextUtils.isEmpty(rollOrder.driverInfo.carColor)) {
                carInfoView.setText(rollOrder.driverInfo.vehicleNo + "  " + rollOrder.driverInfo.carbrand + "  " + rollOrder.driverInfo.carColor + "  ");
            } else {
                carInfoView.setText(rollOrder.driverInfo.vehicleNo + "  " + rollOrder.driverInfo.carbrand + "  ");
            }
        }


        // Concatenating with "" turns the rating into text; the params below then replace the
        // view's own with full width and vertical centring, which assumes a LinearLayout parent.
        ratingView.setText(rollOrder.driverInfo.rating + "");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        ratingView.setLayoutParams(params);

        // An empty driverHotLabels hides both labels. With one label, the first label is set and
        // the second label is hidden.
        try {
            if (rollOrder.driverInfo.driverHotLabels != null && rollOrder.driverInfo.driverHotLabels.length > 0) {
                if (!TextUtils.isEmpty(rollOrder.driverInfo.driverHotLabels[0])) {
                    driverTipsFirst.setText(rollOrder.driverInfo.driverHotLabels[0]);
                    driverTipsFirst.setVisibility(View.VISIBLE);
                } else {
                    driverTipsFirst.setVisibility(View.GONE);
                }

            } else {
                driverTipsFirst.setVisibility(View.GONE);
            }

            if (rollOrder.driverInfo.driverHotLabels != null && rollOrder.driverInfo.driverHotLabels.length > 1) {
                if (!TextUtils.isEmpty(rollOrder.driverInfo.driverHotLabels[1])) {
                    // The second label is prefixed with a slash, e.g. labels A and B show "A" and
                    // "/B".
                    driverTipsSecond.setText("/" + rollOrder.driverInfo.driverHotLabels[1]);
                    driverTipsSecond.setVisibility(View.VISIBLE);
                } else {
                    driverTipsSecond.setVisibility(View.GONE);
                }

            } else {
                driverTipsSecond.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while setting labels is printed and swallowed, leaving the labels in
            // whatever state they had reached.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

        // The global fast-click gate applies to both buttons before any handling.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.dispatch_callphone:
                // Uses the order stored by the last refresh; its driverInfo is expected to be set.
                if (rollOrder != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: last call at 10000 ms and a tap at 11000 ms give 1000, which is
                    // ignored without moving lastCallTime, so repeated taps do not stretch the
                    // window; an interval of zero or less is let through.
                    long interval = currentTimeMillis - callActionHandler.lastCallTime;
                    //1.5秒内重复点击不处理
                    if (0L < interval && interval < 1500L) {
                        break;
                    }
                    callActionHandler.lastCallTime = currentTimeMillis;
                    String driverPhone = rollOrder.driverInfo.driverPhone;
                    String driverOriginalPhone = rollOrder.driverInfo.driverOriginalPhone;
                    // Without an original number there is nothing to dial; the toast casts the
                    // handler's context to BaseActivity, so the host activity must be one.
                    if (TextUtils.isEmpty(driverOriginalPhone)) {
                        ((BaseActivity) callActionHandler.context).showToast(callActionHandler.context.getString(R.string.action_driver_error));
                        break;
                    }
                    // A separate number is offered only when driverPhone is non-empty, differs
                    // from the original and is not the literal text "null"; otherwise a plain
                    // confirm dialog dials the original number.
                    if (!TextUtils.isEmpty(driverPhone) && !driverPhone.equals(driverOriginalPhone)
                            && !driverPhone.equals("null")) {
                        //可选择安全号码或原号码拨打
                        DriverCallListener callListener = new DriverCallListener(callActionHandler, rollOrder, driverOriginalPhone);
                        // A new dialog is built only when none is showing, so a second tap does
                        // not stack dialogs; its views are looked up only after show() and
                        // setContentView, because the window content is replaced there.
                        if (callActionHandler.callDialog == null || !callActionHandler.callDialog.isShowing()) {
                            callActionHandler.callDialog = new AlertDialog.Builder(callActionHandler.context).create();
                            callActionHandler.callDialog.show();
                            callActionHandler.callDialog.getWindow().setContentView(R.layout.dispatch_driver_call_telphone);
                            callActionHandler.callDialog.setCanceledOnTouchOutside(false);
                            callActionHandler.callDialog.setCancelable(true);
                            callActionHandler.stopCallButton = (ImageView) callActionHandler.callDialog.getWindow().findViewById(R.id.iv_stop_call);
                            callActionHandler.safeCallLayout = (LinearLayout) callActionHandler.callDialog.getWindow().findViewById(R.id.ll_safe_call);
                            callActionHandler.originalCallText = (TextView) callActionHandler.callDialog.getWindow().findViewById(R.id.tv_orignal_call);
                            callActionHandler.stopCallButton.setOnClickListener(new StopCallClickListener(callActionHandler, callListener));
                            callActionHandler.originalCallText.setOnClickListener(new OriginalCallClickListener(callActionHandler, callListener));
                            callActionHandler.safeCallLayout.setOnClickListener(new SafeCallClickListener(callActionHandler, callListener));
                        }
                    } else {
                        DialogContent dialogContent = DialogContent.create(driverOriginalPhone,
                                callActionHandler.context.getString(R.string.action_cancel),
                                callActionHandler.context.getString(R.string.action_call_driver));
                        // This dialog is rebuilt on every tap and stored in the same callDialog
                        // field.
                        callActionHandler.callDialog = new ConfirmDialogBuilder().build(callActionHandler.context, dialogContent,
                                new CallConfirmListener(callActionHandler, driverOriginalPhone));
                    }
                    // An event is sent for codes 1 and 5 after either dialog opens; the early
                    // exits above send none.
                    if (rollOrder.allotResult == 1) {
                        ServiceLocator.getWalletService().onEvent(callActionHandler.context, "PCSJ_dh");
                    } else if (rollOrder.allotResult == 5) {
                        ServiceLocator.getWalletService().onEvent(callActionHandler.context, "XCFWZ_dh");
                    }
                }
                break;
            case R.id.bannerSwitch://切换banner图的显示和隐藏,以及司机信息的大小布局
                // Codes 5 and 11 swap the compact and full cards and then flip showSmallLayout, so
                // afterwards it is true exactly when the full card shows, which bindRollOrder
                // relies on. Every other code, including 7, which also shows this switch, toggles
                // the banner image instead.
                if (rollOrder != null && (rollOrder.allotResult == 5 || rollOrder.allotResult == 11)) {
                    if (showSmallLayout) {
                        smallLayout.setVisibility(View.VISIBLE);//小图标
                        dispatchDriverLayout.setVisibility(View.GONE);//大图标
                    } else {
                        dispatchDriverLayout.setVisibility(View.VISIBLE);//大图标
                        smallLayout.setVisibility(View.GONE);//小图标

                    }
                    showSmallLayout = !showSmallLayout;
                } else {
                    if (bannerImage.getVisibility() == View.GONE) {
                        bannerImage.setVisibility(View.VISIBLE);
                    } else {
                        bannerImage.setVisibility(View.GONE);
                    }
                }


                break;

        }
    }

}
