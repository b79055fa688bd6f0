/*
 * Base for the order-page click listeners. It holds a BaseOrderPresenter and routes view clicks,
 * list item clicks, expandable-list child clicks and check changes to it. onClick maps each known
 * view id to one presenter call and ignores unknown ids. While AppUtils.isDebugMode() is true,
 * onClick does nothing at all. The listeners in this document pass clicks on to this onClick,
 * which builds its own JoinPoint and reports to ClickTrackAspect in finally.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class OrderClickListener<T extends BasePresenter> extends PresenterHolder<T> implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, ExpandableListView.OnChildClickListener {
    /**
     * Typed as BaseOrderPresenter rather than T; subclasses keep their own typed copy and return
     * it from getPresenter.
     */
    private BaseOrderPresenter presenter;
    private OrderCreateView activity;
    private Context mContext;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("OrderClickListener.java", OrderClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.listen.OrderClickListener", "android.view.View", "v", "", "void"), 43);
    }

    public OrderClickListener(BaseOrderPresenter presenter, OrderCreateView activity) {
        this.presenter = presenter;
        this.activity = activity;
        // The view must be an Activity, or the cast throws during construction.
        this.mContext = Activity.class.cast(this.activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        BaseOrderPresenter orderPresenter = this.presenter;
        // getView() is read only once isViewAttached() is true, and it must be an OrderCreateView
        // for the cast to succeed.
        if(orderPresenter.isViewAttached()) {
            ((OrderCreateView)orderPresenter.getView()).getExpandableList().collapseGroup(groupPosition);
        }

        BaseOrderPresenter selectPresenter = this.presenter;
        if(selectPresenter.userSelectAdapter != null)
        {
            AccountPickerAdapter adapter = selectPresenter.userSelectAdapter;
            // childData is indexed by group, then by child, and each child is a map. For
            // groupPosition 1 and childPosition 2, the third map of the second group supplies
            // nickName. That name is written as "value" of group 0.
            String nickName = (String) adapter.childData.get(groupPosition).get(childPosition).get("nickName");
            adapter.groupData.get(0).put("value", nickName);
            adapter.notifyDataSetChanged();
        }

        this.presenter.setIndex(childPosition);
        // Returning false leaves the child click unconsumed under
        // ExpandableListView.OnChildClickListener, so the list's default handling may still run.
        return false;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(OrderClickListener.onClickJoinPoint, this, this, view);
        try
        {
            // In debug mode the whole dispatch is skipped, but the click is still tracked in
            // finally.
            if(!AppUtils.isDebugMode()) {
                int id = view.getId();
                if(id == R.id.order_passenger_layout)
                {
                    this.presenter.onCreateOrder();
                }
                else if(id == R.id.change_boarding_time_layout)
                {
                    this.presenter.resetTimeRange();
                }
                else if(id == R.id.order_car_button)
                {
                    this.presenter.onBack();
                }
                else if(id == R.id.back)
                {
                    ((Activity)this.presenter.getView()).finish();
                }
                else if(id == R.id.coupon_option_layout)
                {
                    this.presenter.onCityChanged();
                }
                else if(id != R.id.price_detail && id != R.id.price_left_layout && id != R.id.new_price_detail && id != R.id.price_right_layout) {
                    if(id == R.id.change_boarding_location)
                    {
                        this.presenter.onTimeChanged();
                    }
                    else if(id == R.id.dropoff_location_layout)
                    {
                        this.presenter.onCarTypeChanged();
                    }
                    else if(id == R.id.company_option_layout)
                    {
                        this.presenter.onLocationChanged();
                    }
                    else if(id != R.id.order_loading_text && id != R.id.order_loading_image)
                    {
                        if(id == R.id.cooperation_car_intro_layout)
                        {
                            this.presenter.onCouponChanged();
                        }
                    }
                    else
                    {
                        // Reached only by order_loading_text and order_loading_image; the callback
                        // is cleared only while an attached view shows the failed estimate.
                        BaseOrderPresenter orderPresenter = this.presenter;
                        if(orderPresenter.isViewAttached() && ((OrderCreateView)orderPresenter.getView()).isEstimateFailedShown())
                        {
                            orderPresenter.setCallback((BaseOrderPresenter.BooleanResultCallback) null);
                        }
                    }
                }
                else
                {
                    // Reached only for price_detail, price_left_layout, new_price_detail and
                    // price_right_layout.
                    this.presenter.onPassengerChanged();
                }
            }
        }
        finally
        {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the cooperation_car_checker toggle is handled; its checked state becomes the
        // presenter's enabled flag, and other buttons are ignored.
        if(button.getId() == R.id.cooperation_car_checker) {
            this.presenter.setEnabled(isChecked);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is passed as the time-range index without a bounds check here;
        // parent, view and id are unused.
        this.presenter.setTimeRange(position);
    }
}
