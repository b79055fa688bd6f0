package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.cytavia.order.fragement.CreateTorderFragement;
import com.lorvalix.base.mode.BaseCityInfo;

/**
 * isLoading starts false, and createTorderFragment stays null until a caller sets it, since
 * nothing here assigns it.
 */
public final class CreateTorderPresenter<V extends BoolView> extends BasePresenter<V> {
    public boolean isLoading = false;
    public CreateTorderFragement createTorderFragment;

    public CreateTorderPresenter(Context ctx) {
        super(ctx);
    }

    public final void refreshCreateTorder() {
    }

    public final void setCityInfo(BaseCityInfo cityInfo) {
    }

    private static String formatText(String input) {
        return null;
    }

    public static BaseCityInfo parseCityInfo(LocationInfo locationInfo) {
        return null;
    }

    static {
        ELibrary.getLibrary().i1("OTQ1");
    }
}
