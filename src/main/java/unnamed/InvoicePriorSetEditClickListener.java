/*
 * Opens the editor for one saved invoice preset from a preset list row. It resets the activity's
 * preSetList and drops the preset from the list adapter. It then starts
 * InvoicePriorSetEditOrAddActivity for a result, with every preset field sent as an extra. The
 * click is reported to ClickTrackAspect in a finally block, even if the activity fails to start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvoicePriorSetEditClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final InvoicePriorSetInfoAdapter adapter;
    final InvoicePriorSetData info;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("InvoicePriorSetInfoAdapter.java", InvoicePriorSetEditClickListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.adapter.InvoicePriorSetInfoAdapter$1", "android.view.View", "v", "", "void"), 108);
    }

    InvoicePriorSetEditClickListener(InvoicePriorSetInfoAdapter adapter, InvoicePriorSetData info) {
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
            InvoicePriorSetInfoAdapter invoiceOrderItemAdapter = invoicePriorSetInfoActivity.adapter;
            // The preset leaves the shown list and is redrawn out before the editor opens. Nothing
            // in this listener puts it back, so any later return of the row depends on the
            // activity's handling of the result.
            invoiceOrderItemAdapter.items.remove(serviceEntity);
            invoiceOrderItemAdapter.notifyDataSetChanged();
            Intent intent = new Intent(invoicePriorSetInfoActivity.context, InvoicePriorSetEditOrAddActivity.class);
            // The Flag extra set to "editFlag" marks this start as an edit of an existing preset
            // rather than an add.
            intent.putExtra("Flag", "editFlag");
            intent.putExtra("invoiceHead", serviceEntity.invoiceHead);
            intent.putExtra("receivePerson", serviceEntity.receivePerson);
            intent.putExtra("receivePhone", serviceEntity.receivePhone);
            intent.putExtra("invoiceCity", serviceEntity.invoiceCity);
            intent.putExtra("invoiceAddress", serviceEntity.invoiceAddress);
            // invoiceDefaultId may still be null, since unlike the other fields it has no
            // empty-string default.
            intent.putExtra("invoiceDefaultId", serviceEntity.invoiceDefaultId);
            // The activity's lastSubmitBundle is passed along unchanged with the preset's own
            // fields.
            intent.putExtra("lastSubmitBundle", invoicePriorSetInfoActivity.lastSubmitBundle);
            intent.putExtra("taxpayerIdentiNumber", serviceEntity.taxpayerIdentiNumber);
            intent.putExtra("registereAddress", serviceEntity.registereAddress);
            intent.putExtra("registereMobile", serviceEntity.registereMobile);
            intent.putExtra("openBank", serviceEntity.openBank);
            intent.putExtra("bankAccount", serviceEntity.bankAccount);
            intent.putExtra("remark", serviceEntity.remark);
            // With 10202 as the request code, the editor's result reaches this activity's
            // onActivityResult under that code.
            invoicePriorSetInfoActivity.startActivityForResult(intent, 10202);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
