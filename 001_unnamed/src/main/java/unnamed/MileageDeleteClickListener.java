package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.vip.activity.MileageListActivity;
import com.lorvalix.biz.mine.vip.mode.MileageListItemInfo;

/**
 *
 * 删除里程
 *
 */
public class MileageDeleteClickListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final TracePoint.Site ajc$tjp_0;

    final MileageListActivity.MileageDetailAdapter adapter;
    final MileageListItemInfo info;

    static
    {
        // Built once when the class loads. Every click reuses this site, and the click aspect
        // receives this signature and number.
        TracePointFactory factory = new TracePointFactory("MileageListActivity.java", MileageDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSite("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.vip.activity.MileageListActivity$MileageDetailAdapter$1",
                "android.view.View", "v", "", "void"), 292);
    }

    public MileageDeleteClickListener(MileageListActivity.MileageDetailAdapter adapter, MileageListItemInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }

    /** 弹出删除确认对话框 */
    @Override
    public void onClick(View v)
    {
        TracePoint point = TracePointFactory.makePoint(ajc$tjp_0, this, this, v);
        try
        {
            // The adapter's enclosing activity supplies the strings, the context and the field
            // that holds the dialog.
            MileageListActivity activity = adapter.this$0;
            MileageListItemInfo info = this.info;
            DialogParams params = DialogParams.of(activity.getString(R.string.my_user_mileage_delete_info), activity.getString(R.string.no_delete),
                    activity.getString(R.string.yes_delete));
            // Stored on the activity, replacing any dialog from an earlier click.
            activity.deleteDialog = new DialogHelper().show(activity.context, params, new MileageDeleteDialogListener(activity, info));
        }
        finally
        {
            // Runs even if building the dialog throws, so each click is reported to the aspect
            // exactly once.
            ClickAspect.aspectOf();
            ClickAspect.afterClick(point);
        }
    }
}
