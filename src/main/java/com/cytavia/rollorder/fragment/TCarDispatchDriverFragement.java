/*
 * Shows the assigned driver's card for a roll order and keeps it in step with the order shared
 * through the TCarRollOrderManager singleton. onCreateView inflates and caches the views, and
 * refresh() reads the current order and uses its allotResult to choose between the full driver
 * layout, a compact one-line layout and the banner switch, then binds the driver details. For
 * results 5 and 13 the banner switch lets the user flip between the full and compact layouts, and
 * smallLayoutShown carries that choice across later refreshes. onClick dials the driver or flips
 * the layout, and reports each click to the click-tracking aspect.
 */
package com.cytavia.rollorder.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.view.AutoSizeTextView;

import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import unnamed.DispatchDriverTouchListener;
import unnamed.DispatchEventListener;
import unnamed.PhoneDialer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.TCarRollOrderManager;
import unnamed.ScreenUtils;

public class TCarDispatchDriverFragement extends BaseFragment implements DispatchEventListener<Object>, View.OnClickListener {
    // Static join point used by the click-tracking aspect woven into onClick
    private static final JoinPoint.StaticPart clickJoinPoint;
    private View rootView;
    private View driverLayout;
    private TextView driverNameView;
    private TextView ratingView;
    private ImageView headImageView;
    private TextView tipsFirstView;
    private TextView tipsSecondView;
    private AutoSizeTextView carInfoView;
    private ImageView callPhoneView;
    private View smallLayout;
    private TextView smallCarInfoView;
    public ImageView bannerSwitchView;
    /**
     * While false, bindRollOrder shows the compact layout for results 5 and 13, and while true it
     * shows the full driver layout; only the banner switch click changes it.
     */
    private boolean smallLayoutShown = false;
    /**
     * Set by refresh and bindRollOrder, and read by onClick for the phone numbers and the toggle
     * check.
     */
    private TCarRollOrderResponse rollOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.tcar_fragement_dispatch_driver, null);
        this.driverLayout = this.rootView.findViewById(R.id.dispatch_driver_layout);
        this.driverNameView = (TextView) this.rootView.findViewById(R.id.wait_result_driver_name);
        this.tipsFirstView = (TextView) this.rootView.findViewById(R.id.driver_tips_first);
        this.tipsSecondView = (TextView) this.rootView.findViewById(R.id.driver_tips_second);
        this.carInfoView = (AutoSizeTextView) this.rootView.findViewById(R.id.wait_result_driver_car_info);
        this.headImageView = (ImageView) this.rootView.findViewById(R.id.dispatch_headimg);
        this.ratingView = (TextView) this.rootView.findViewById(R.id.wait_result_rating);
        this.callPhoneView = (ImageView) this.rootView.findViewById(R.id.dispatch_callphone);
        this.smallLayout = this.rootView.findViewById(R.id.dispatch_driver_small_layout);
        this.smallCarInfoView = (TextView) this.smallLayout.findViewById(R.id.carinfo);
        this.bannerSwitchView = (ImageView) this.rootView.findViewById(R.id.bannerSwitch);
        // Kept hidden until refresh handles result 5 or 13.
        this.bannerSwitchView.setVisibility(View.GONE);
        // Touches on the driver card go to DispatchDriverTouchListener, which is given this
        // fragment.
        this.driverLayout.setOnTouchListener(new DispatchDriverTouchListener(this));
        this.callPhoneView.setOnClickListener(this);
        this.bannerSwitchView.setOnClickListener(this);
        TextView carInfoView = (TextView) this.rootView.findViewById(R.id.carinfo);
        // The cap is applied only when the screen width is above 180, so setMaxWidth never gets
        // zero or a negative value; a width of 1080 gives a maximum of 900.
        if (ScreenUtils.getScreenWidth() > 180) {
            carInfoView.setMaxWidth(ScreenUtils.getScreenWidth() - 180);
        }
        return this.rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public final void refresh() {
        // The manager must already hold an order, because allotResult is read from it at once.
        this.rollOrder = TCarRollOrderManager.getInstance().rollOrder;
        // Results 1, 4 and 15 show the full card and bind it; 0, 2 and 10 hide it; any other value
        // leaves the views unchanged.
        switch (this.rollOrder.allotResult) {
            case 0:
                setDriverLayoutVisible(false);
                return;
            case 1:
                setDriverLayoutVisible(true);
                bindRollOrder(this.rollOrder);
                return;
            case 2:
                setDriverLayoutVisible(false);
                return;
            case 4:
                setDriverLayoutVisible(true);
                bindRollOrder(this.rollOrder);
                return;
            case 5:
                // bindRollOrder picks the full or compact layout here, and the banner is shown
                // even when the order has no driverInfo and binding returns early.
                bindRollOrder(this.rollOrder);
                setBannerVisible(true);
                return;
            case 10:
                setDriverLayoutVisible(false);
                setBannerVisible(false);
                return;
            case 13:
                bindRollOrder(this.rollOrder);
                setBannerVisible(true);
                return;
            case 15:
                setDriverLayoutVisible(true);
                bindRollOrder(this.rollOrder);
                return;
            default:
                return;
        }
    }

    /**
     * Both paths hide the compact layout, and hiding the card also hides the banner switch, while
     * showing it leaves the banner as it was.
     */
    private void setDriverLayoutVisible(boolean visible) {
        if (this.rootView != null) {
            this.smallLayout.setVisibility(View.GONE);
            if (visible) {
                this.driverLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.driverLayout.setVisibility(View.GONE);
            this.bannerSwitchView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing before onCreateView has run, like the other view helpers.
     */
    private void setBannerVisible(boolean visible) {
        if (this.rootView != null) {
            if (visible) {
                this.bannerSwitchView.setVisibility(View.VISIBLE);
            } else {
                this.bannerSwitchView.setVisibility(View.GONE);
            }
        }
    }

    private void bindRollOrder(TCarRollOrderResponse rollOrder) {
        // Without a view tree, an order or driverInfo, nothing is changed, not even the cached
        // order.
        if (this.rootView != null && rollOrder != null && rollOrder.driverInfo != null) {
            this.rollOrder = rollOrder;
            if (rollOrder.allotResult == 5 || rollOrder.allotResult == 13) {
                // With name A, plate B and company C, the compact line reads "  A  B  C  ", with
                // two spaces around each part.
                this.smallCarInfoView.setText("  " + rollOrder.driverInfo.driverName + "  " + rollOrder.driverInfo.vehicleNo + "  " + rollOrder.driverInfo.driverCompany + "  ");
                this.bannerSwitchView.setVisibility(View.VISIBLE);
                if (this.smallLayoutShown) {
                    this.driverLayout.setVisibility(View.VISIBLE);
                    this.smallLayout.setVisibility(View.GONE);
                } else {
                    this.smallLayout.setVisibility(View.VISIBLE);
                    this.driverLayout.setVisibility(View.GONE);
                }
            } else {
                this.driverLayout.setVisibility(View.VISIBLE);
            }
            // An empty name keeps whatever the name view showed before.
            if (!TextUtils.isEmpty(rollOrder.driverInfo.driverName)) {
                this.driverNameView.setText(rollOrder.driverInfo.driverName);
            }
            this.carInfoView.setText(rollOrder.driverInfo.vehicleNo + "  " + rollOrder.driverInfo.driverCompany + "  ");
            this.ratingView.setText(rollOrder.driverInfo.driverGradeF);
            // The rating view gets new layout params on each bind: full width, content height and
            // vertical centring.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            this.ratingView.setLayoutParams(layoutParams);
            // Any exception thrown while filling the label views is caught and ignored, so those
            // views may be left only partly updated.
            try {
                // With an empty label list, the first label view is hidden.
                if (rollOrder.driverInfo.driverHotLabels == null || rollOrder.driverInfo.driverHotLabels.isEmpty() || TextUtils.isEmpty(rollOrder.driverInfo.driverHotLabels.get(0))) {
                    this.tipsFirstView.setVisibility(View.GONE);
                } else {
                    this.tipsFirstView.setText(rollOrder.driverInfo.driverHotLabels.get(0));
                    this.tipsFirstView.setVisibility(View.VISIBLE);
                }
                // A list with fewer than two entries hides the second label view.
                if (rollOrder.driverInfo.driverHotLabels == null || rollOrder.driverInfo.driverHotLabels.size() < 2 || TextUtils.isEmpty(rollOrder.driverInfo.driverHotLabels.get(1))) {
                    this.tipsSecondView.setVisibility(View.GONE);
                    return;
                }
                // The slash makes the two labels read as "first/second" when shown side by side.
                this.tipsSecondView.setText("/" + rollOrder.driverInfo.driverHotLabels.get(1));
                this.tipsSecondView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The join point is built before the click is handled so that the finally block can report
        // it.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            // Fast repeat clicks skip the action but still reach the tracking in the finally
            // block.
            if (!AppUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.dispatch_callphone:
                        if (this.rollOrder != null && this.rollOrder.driverInfo != null) {
                            // Both the driver's phone and original phone go to PhoneDialer, which
                            // is created with the current activity.
                            new PhoneDialer(getActivity()).call(this.rollOrder.driverInfo.driverPhone, this.rollOrder.driverInfo.driverOriginalPhone);
                        }
                        break;
                    case R.id.bannerSwitch:
                        // A first click after a bind, with the flag false and the compact layout
                        // shown, shows the full card and sets the flag true, so the next bind
                        // keeps the full card.
                        if (this.rollOrder != null && (this.rollOrder.allotResult == 5 || this.rollOrder.allotResult == 13)) {
                            if (this.smallLayoutShown) {
                                this.smallLayout.setVisibility(View.VISIBLE);
                                this.driverLayout.setVisibility(View.GONE);
                            } else {
                                this.driverLayout.setVisibility(View.VISIBLE);
                                this.smallLayout.setVisibility(View.GONE);
                            }
                            this.smallLayoutShown = !this.smallLayoutShown;
                        }
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Running in finally means every click is reported, including ignored ones and ones
            // whose handling throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    static {
        // Built once when the class loads, so clickJoinPoint is ready before any click.
        Factory joinPointFactory = new Factory("TCarDispatchDriverFragement.java", TCarDispatchDriverFragement.class);
        // Describes onClick as a public method taking one View and returning void, as a
        // method-execution join point.
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.cytavia.rollorder.fragment.TCarDispatchDriverFragement", "android.view.View", "v", "", "void"), 274);
    }
}
