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
    }
}
