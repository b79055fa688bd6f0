/*
 * Order-page click listener for an OrderBasePresenter that switches on the view id. One id posts a
 * LocalRequestEvent on the default EventBus. The others refresh coupons, create an order, or set
 * the passenger from the logged-in account. Only ids not matched here fall through to
 * OrderClickListener.onClick, so each click runs one handler. A fall-through click is tracked
 * twice, once here and once by the base.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.Account;
import com.lorvalix.base.mode.PassengerEntry;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpressClickListener extends OrderClickListener {
    private OrderBasePresenter orderPresenter;
    private OrderCreateView activity;
    private Context mContext;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    public ExpressClickListener(OrderBasePresenter presenter, OrderCreateView activity) {
        super(presenter, activity);
        this.orderPresenter = presenter;
        this.activity = activity;
        this.mContext = Activity.class.cast(this.activity);
    }

    @Override
    public final BasePresenter getPresenter() {
        return this.orderPresenter;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ExpressClickListener.onClickJoinPoint, this, this, view);
        try
        {
            // A switch on R.id values compiles only while those ids are constant expressions, as
            // they are in an app module's R class.
            switch(view.getId())
            {
                case R.id.request_local:
                    // Posting only hands the event to the EventBus; this listener does not wait
                    // for any subscriber's result.
                    EventBus.getDefault().post(new LocalRequestEvent());
                    break;
                case R.id.express_title_layout:
                    this.orderPresenter.refreshCouponList();
                    break;
                case R.id.express_for_other:
                    this.orderPresenter.onCreateOrder();
                    break;
                case R.id.express_passenger_right_iv:
                    {
                        OrderBasePresenter presenter = this.orderPresenter;
                        // With no account, the entry goes to setPassenger without name, phone or
                        // country code filled in, rather than being skipped.
                        PassengerEntry entry = new PassengerEntry();
                        Account account = PilotApp.getAccount();
                        if(account != null)
                        {
                            entry.name = account.name;
                            entry.phone = account.tel;
                            entry.countryCode = account.countryCode;
                        }

                        presenter.setPassenger(entry);
                        break;
                    }
                default:
                    super.onClick(view);
                    break;
            }
        }
        finally
        {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    static {
        Factory factory = new Factory("ExpressClickListener.java", ExpressClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.listen.ExpressClickListener", "android.view.View", "v", "", "void"), 29);
    }
}
