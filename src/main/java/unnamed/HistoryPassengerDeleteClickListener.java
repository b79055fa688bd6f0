/*
 * Sends a server request to delete one history passenger when its delete control is clicked,
 * choosing the branch from the adapter's fragment type, and records the click in finally. Each
 * branch builds a fresh HistoryPassengerDelRequest carrying the entry's id. It hands the request
 * to MapiRequestDispatcher with a callback made from that fragment and the same entry. The list
 * itself is not changed here.
 */
package unnamed;

import android.view.View;

import com.cytavia.order.fragement.ChangeTCarPassengerFragment;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.mapi.delpassenger.HistoryPassengerDelRequest;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryPassengerDeleteClickListener implements View.OnClickListener
{
	private static final JoinPoint.StaticPart onClickStaticPart;

    final HistoryPassengerAdapter adapter;
    final PassengerEntry entry;

    HistoryPassengerDeleteClickListener(HistoryPassengerAdapter historypassengeradapter, PassengerEntry passengerentry)
    {
        adapter = historypassengeradapter;
        entry = passengerentry;
    }

    @Override
    public void onClick(View view)
    {
    	JoinPoint joinpoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
            // For any other fragment type no request is sent; only the click is tracked.
            // The taxi page stands on ChangePassengerFragment: it takes the second branch.
            if(adapter.fragment instanceof ChangePassengerFragment && !(adapter.fragment instanceof ChangeTCarPassengerFragment))
            {
            	ChangePassengerFragment changepassengerfragment = (ChangePassengerFragment)adapter.fragment;
            	PassengerEntry passengerentry = entry;
            	HistoryPassengerDelRequest request = new HistoryPassengerDelRequest();
            	// A null entry still sends the request, only without an id set.
            	if(passengerentry != null)
            		request.setId(passengerentry.id);
            	// The request goes out through the fragment's activity, and
            	// PassengerDeleteCallback handles the reply.
            	MapiRequestDispatcher.send(changepassengerfragment.getActivity(), request, (MapiCallback) new PassengerDeleteCallback(changepassengerfragment, passengerentry));
            }else if(adapter.fragment instanceof ChangeTCarPassengerFragment){
            	ChangeTCarPassengerFragment changepassengerfragment = (ChangeTCarPassengerFragment)adapter.fragment;
            	PassengerEntry passengerentry = entry;
            	HistoryPassengerDelRequest request = new HistoryPassengerDelRequest();
            	if(passengerentry != null)
            		request.setId(passengerentry.id);
            	// Same request for the taxi page, answered by DeletePassengerCallback instead.
            	MapiRequestDispatcher.send(changepassengerfragment.getActivity(), request, new DeletePassengerCallback(changepassengerfragment, passengerentry));
            }
        }
        finally
        {
            // In finally, so the click is tracked even when building or sending the request
            // throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinpoint);
        }

    }

    static
    {
        // Built once at class load; onClick only pairs it with this listener and the view.
        Factory factory = new Factory("HistoryPassengerAdapter.java", HistoryPassengerDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", 
        		"com.ixratia.ucar.activity.flight.HistoryPassengerAdapter$1", "android.view.View", "v", "", "void"), 104);
    }
}
