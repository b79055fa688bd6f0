/*
 * Click listener on a mileage row that asks for confirmation before deleting. It builds a
 * two-button dialog whose right button starts the deletion through MileageDeleteDialogListener,
 * stores the dialog on the activity and reports the click to the tracking aspect in every case.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.vip.activity.MileageListActivity;
import com.lorvalix.biz.mine.vip.mode.MileageListItemInfo;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * 删除里程
 *
 */
public class MileageDeleteClickListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final MileageListActivity.MileageListAdapter adapter;
    final MileageListItemInfo info;

    static
    {
        Factory factory = new Factory("MileageListActivity.java", MileageDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.vip.activity.MileageListActivity$MileageDetailAdapter$1",
                "android.view.View", "v", "", "void"), 292);
    }

    public MileageDeleteClickListener(MileageListActivity.MileageListAdapter adapter, MileageListItemInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }

    /** 弹出删除确认对话框 */
    @Override
    public void onClick(View v)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // The adapter's context must be a MileageListActivity; any other context makes this
            // cast throw, and the finally block still reports the click.
            MileageListActivity activity = (MileageListActivity) adapter.getContext();
            MileageListItemInfo info = this.info;
            // The message and both button texts are read from string resources on the activity.
            DialogBuilder params = DialogBuilder.createTwoButtons(activity.getString(R.string.my_user_mileage_delete_info), activity.getString(R.string.no_delete),
                    activity.getString(R.string.yes_delete));
            // Storing the dialog on activity.dialog lets the activity reach it later, and each
            // click replaces the previous reference.
            activity.dialog = new ChoiceDialogBuilder().createDialog(activity.context, params, new MileageDeleteDialogListener(activity, info));
        }
        finally
        {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(point);
        }
    }
}
