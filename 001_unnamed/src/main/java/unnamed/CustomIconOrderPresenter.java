package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.edog.ELibrary;
import com.lorvalix.base.mode.CustomIconInfo;

/**
 * Overrides only initData, onPayModeChanged, buildRequest and refreshUser. All other order
 * handling comes from OrderBasePresenter.
 */
public final class CustomIconOrderPresenter<V extends OrderView> extends OrderBasePresenter<V> {
    /**
     * There is no initializer, so this is null until assigned.
     */
    private CustomIconInfo customIconInfo;

    static {
        ELibrary.getLibrary().i1("MTA1Mw==");
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public final void onPayModeChanged() {}

    public CustomIconOrderPresenter(Context context) {
        super(context);
    }

    @Override
    protected final OrderPresenter.OrderRequestParams buildRequest() {
        return super.buildRequest();
    }

    @Override
    protected final void refreshUser() {
        super.refreshUser();
    }
}
