package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

import java.util.ArrayList;

public final class BatchControlCallback extends MapiCallback<HttpMapiResponse<String>> {
    final LbsControlClient owner;
    final ArrayList pendingList;

    static {
        ELibrary.getLibrary().i1("NjM=");
    }

    public BatchControlCallback(final LbsControlClient owner,
                                final ArrayList pendingList) {
        this.owner = owner;
        this.pendingList = pendingList;
    }

    @Override
    public final boolean success(final HttpMapiResponse<String> httpMapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(final boolean z, final Object obj) {
        return false;
    }

    @Override
    public final void onSuccess(final HttpMapiResponse<String> httpMapiResponse) {
    }
}
