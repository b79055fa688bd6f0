package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;

/**
 * Network callback for ElectronicOrderActivity that accepts a response with any payload type.
 */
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
    public final boolean failure(boolean paramBoolean, Object paramObject)
    {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> paramHttpMapiResponse)
    {
        return false;
    }
}
