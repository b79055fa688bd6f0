package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;

/**
 * Item click listener for ElectronicOrderActivity's list, holding that activity.
 */
public final class ElectronicOrderItemClickListener
        implements AdapterView.OnItemClickListener
{
    final ElectronicOrderActivity activity;

    static
    {
        ELibrary.getLibrary().i1("NTQ5");
    }

    public ElectronicOrderItemClickListener(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
    }
}
