/*
 * Passes the hot city at a fixed position to the adapter's city listener when its button is
 * clicked, then records the click.
 */
package unnamed;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HotCityClickListener implements View.OnClickListener
{
	private static final JoinPoint.StaticPart onClickStaticPart;

    final HotCityAdapter adapter;
    /**
     * Fixed when the listener is made, so the adapter's city list must still hold this index at
     * click time.
     */
    final int position;

    HotCityClickListener(HotCityAdapter hotcityadapter, int i)
    {
        adapter = hotcityadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
            HotCityAdapter.listenerOf(adapter).onCityClick(HotCityAdapter.citiesOf(adapter).get(position));
        }
        finally
        {
        	// Tracked in finally, so a failing lookup or listener still records the click.
        	ClickTrackAspect.getInstance();
        	ClickTrackAspect.trackClick(point);
        }
    }
    
    static
    {
    	Factory factory = new Factory("HotCityAdapter.java", HotCityClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.activity.flight.HotCityAdapter$1", "android.view.View", "v", "", "void"), 63);
    }
}
