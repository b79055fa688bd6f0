/*
 * Order-page click listener for a DownCityOrderPresenter. Four view ids map to showing or hiding
 * the city picker, loading coupons and resetting the order. Every click, matched or not, then goes
 * on to OrderClickListener.onClick for the shared order ids. Both levels build their own JoinPoint
 * and track in finally, so one click here reaches ClickTrackAspect twice. getPresenter returns the
 * typed presenter kept here, and the child and item callbacks just defer to the base.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BookClickListener extends OrderClickListener {
    private DownCityOrderPresenter downCityPresenter;
    private OrderCreateView activity;
    private Context mContext;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    public BookClickListener(DownCityOrderPresenter presenter, OrderCreateView activity) {
        super(presenter, activity);
        this.downCityPresenter = presenter;
        this.activity = activity;
        // The view passed in must be an Activity; otherwise Activity.class.cast throws
        // ClassCastException and construction fails.
        this.mContext = Activity.class.cast(this.activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        return super.onChildClick(listView, view, groupPosition, childPosition, id);
    }

    @Override
    public final BasePresenter getPresenter() {
        return this.downCityPresenter;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(BookClickListener.onClickJoinPoint, this, this, view);
        try
        {
            int id = view.getId();
            if(id == R.id.book_title1) {
                this.downCityPresenter.showCityPicker();
            }
            else if(id == R.id.book_title2)
            {
                this.downCityPresenter.hideCityPicker();
            }
            else if(id == R.id.book_title3)
            {
                this.downCityPresenter.loadCoupons();
            }
            else if(id == R.id.dropoff_city_layout)
            {
                this.downCityPresenter.resetOrder();
            }

            // Runs after the branch above and also for unmatched ids, so an id that the base also
            // maps would trigger both actions.
            super.onClick(view);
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
        Factory factory = new Factory("BookClickListener.java", BookClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.listen.BookClickListener", "android.view.View", "v", "", "void"), 36);
    }
}
