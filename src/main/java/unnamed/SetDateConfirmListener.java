/*
 * Confirms a date and time picked on two wheels. On click it pops the fragment if the fragment's
 * host is a BaseActivity. It then joins the labels of both wheels' current items as "date:time"
 * and passes the result to the fragment's dispatchSelection. The click is recorded in finally.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.fragment.SetDateFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetDateConfirmListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final SetDateFragment fragment;

    static {
        Factory factory = new Factory(
                "SetDateFragment.java", SetDateConfirmListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.lorvalix.biz.mine.more.fragment.SetDateFragment$2",
                "android.view.View", "v", "", "void"), 88);
    }

    public SetDateConfirmListener(SetDateFragment setDateFragment) {
        this.fragment = setDateFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            if (this.fragment.getActivity() instanceof BaseActivity) {
                // The wheels are read after the pop, so the selection comes from the fragment's
                // fields once it has been removed.
                this.fragment.popSelf();
            }
            // Example: a date label "Today" and a time label "14:30" give "Today:14:30".
            SetDateFragment.dispatchSelection(this.fragment, SetDateFragment.getDateAdapter(this.fragment).getItemText(SetDateFragment.getDateWheel(this.fragment).getCurrentItem()) + ":" + SetDateFragment.getTimeAdapter(this.fragment).getItemText(SetDateFragment.getTimeWheel(this.fragment).getCurrentItem()));
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
