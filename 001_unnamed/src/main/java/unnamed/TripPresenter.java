package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class TripPresenter<V extends TripFeeDetailView> extends BasePresenter<V> {
    static {
        ELibrary.getLibrary().i1("NzE2");
    }

    public TripPresenter(Context context) {
        super(context);
    }

    public final void showTip(String url, String text) {
    }
}
