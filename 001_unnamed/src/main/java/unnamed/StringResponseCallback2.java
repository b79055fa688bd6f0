package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Callback for a request whose body is a plain string; all three overrides return false for any
 * input.
 */
final class StringResponseCallback2 extends MapiCallback<HttpMapiResponse<String>> {
    final CreateOrderPresenter presenter;

    StringResponseCallback2(CreateOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<String> m) {
        return false;
    }

    @Override
    public final boolean failure(boolean l, Object m) {
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }


    static {
        ELibrary.getLibrary().i1("OTQ5");
    }
}
