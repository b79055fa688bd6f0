/*
 * Result handler for an ElectronicOrderActivity request. On failure it re-enables the activity's
 * submit button; on success it shows any server message, unchecks every order row and resets the
 * activity's selection. Both paths return false.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;

public final class ElectronicOrderMapiCallback extends MapiCallback<HttpMapiResponse<?>>
{
    final ElectronicOrderActivity activity;

    static
    {
        ELibrary.getLibrary().i1("NTUx");
    }

    public ElectronicOrderMapiCallback(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public final boolean failure(boolean networkError, Object error)
    {
        // Not sent: the same choice may be sent again.
        ElectronicOrderActivity.getSubmitButton(this.activity).setEnabled(true);
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> paramHttpMapiResponse)
    {
        // Sent: the server's word is shown and the choice starts over.
        if (!TextUtils.isEmpty(paramHttpMapiResponse.getMsg())) {
            this.activity.showToast(paramHttpMapiResponse.getMsg());
        }
        ElectronicOrderItemAdapter adapter = ElectronicOrderActivity.getOrderAdapter(this.activity);
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getOrderItem(i).isChecked = false;
        }
        // The flags were changed on the items directly, which the adapter is not told about;
        // notifyDataSetChanged makes the list redraw, so the cleared checks show.
        adapter.notifyDataSetChanged();
        ElectronicOrderActivity.resetSelection(this.activity);
        return false;
    }
}
