/*
 * Asks the user to confirm deleting one invoice preset from a preset list row. It first resets the
 * activity's preSetList, then opens a confirm dialog whose message names the preset. The delete
 * itself is left to InvoicePriorSetDeleteDialogListener, which gets the activity and the preset.
 * The click is reported to ClickTrackAspect in a finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvoicePriorSetDeleteClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final InvoicePriorSetInfoAdapter adapter;
    final InvoicePriorSetData info;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("InvoicePriorSetInfoAdapter.java", InvoicePriorSetDeleteClickListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.adapter.InvoicePriorSetInfoAdapter$2", "android.view.View", "v", "", "void"), 115);
    }

    InvoicePriorSetDeleteClickListener(InvoicePriorSetInfoAdapter adapter, InvoicePriorSetData info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            // The adapter's activity must be an InvoicePriorSetInfoActivity, or this cast throws
            // ClassCastException.
            InvoicePriorSetInfoActivity invoicePriorSetInfoActivity = (InvoicePriorSetInfoActivity) adapter.activity;
            InvoicePriorSetData serviceEntity = info;
            invoicePriorSetInfoActivity.preSetList.reset();
            // The dialog has a delete confirmation title, a message built from invoiceDefaultName,
            // and cancel and confirm labels. An empty name leaves the message with nothing between
            // its two fixed parts.
            DialogBuilder builder = DialogBuilder.createThreeButtons("删除确认", "您确定删除" + serviceEntity.invoiceDefaultName + "吗?", "取消", "确定");
            new ChoiceDialogBuilder().createDialog(invoicePriorSetInfoActivity, builder, new InvoicePriorSetDeleteDialogListener(invoicePriorSetInfoActivity, serviceEntity));
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
