/*
 * Takes the time filter's chosen range and stores both dates on the activity. It then clears the
 * selection and reloads the order list for the current address filter and the new dates.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;

/**
 * Result callback bound to one ElectronicOrderActivity.
 */
public final class ElectronicOrderResultCallback
        implements ResultCallback
{
    final ElectronicOrderActivity activity;

    static
    {
        ELibrary.getLibrary().i1("NTUy");
    }

    public ElectronicOrderResultCallback(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        // The time filter reports {start, end}; the list reloads for that range.
        if (!(paramObject instanceof String[]) || ((String[]) paramObject).length < 2) return;
        String[] dates = (String[]) paramObject;
        ElectronicOrderActivity.setStartDate(this.activity, dates[0]);
        ElectronicOrderActivity.setEndDate(this.activity, dates[1]);
        // The selection is cleared before reloading, so no count from the old range carries over.
        ElectronicOrderActivity.resetSelection(this.activity);
        // The address filter's order ids are kept and only the dates change, so both filters apply
        // to the request.
        ElectronicOrderActivity.getOrderListRequest(this.activity).setParams(ElectronicOrderActivity.getAddressFilterOrderIds(this.activity), dates[0], dates[1]);
        // With no list controller, the new params stay on the request but no reload starts here.
        if (ElectronicOrderActivity.getListController(this.activity) != null) ElectronicOrderActivity.getListController(this.activity).setLoading(false);
    }
}
