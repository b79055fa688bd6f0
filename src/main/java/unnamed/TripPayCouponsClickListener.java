/*
 * Handles a tap on one coupon row. It logs an analytics event and, if a listener is set, tells the
 * adapter's listener which position was picked.
 */
package unnamed;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TripPayCouponsClickListener implements View.OnClickListener
{
    final TripPayCouponsAdapter adapter;
    /**
     * Fixed when the listener is created, so the row needs a new listener whenever it is rebound
     * to another position.
     */
    final int position;

    TripPayCouponsClickListener(TripPayCouponsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view)
    {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
            ServiceLocator.getWalletService().onEvent(adapter.mContext, "DJQ_xz");
            if(adapter.listener != null)
                adapter.listener.onItemSelected(position);
        }
        finally
        {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }


    private static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * Builds the static join-point data for onClick once, when the class loads, naming
     * TripPayCouponsAdapter$1 as the tracked method's type.
     */
    static
    {
        Factory joinPointFactory = new Factory("TripPayCouponsAdapter.java", TripPayCouponsClickListener.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.adapter.TripPayCouponsAdapter$1", "android.view.View", "v", "", "void"), 179);
    }
}
