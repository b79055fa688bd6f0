package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.cytavia.order.fragement.CreateTorderFragement;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;

/**
 * isLoading starts false, and createTorderFragment stays null until a caller sets it, since
 * nothing here assigns it.
 */
public final class CreateTorderPresenter<V extends BoolView> extends BasePresenter<V> {
    public boolean isLoading = false;
    public CreateTorderFragement createTorderFragment;
    /** Locates the user for the taxi tab, apart from the home map's own client. */
    private LocationService locationClient;

    public CreateTorderPresenter(Context ctx) {
        super(ctx);
    }

    /**
     * Locates the user once with a client of its own; CreateTorderListener hands the fix to
     * setCityInfo.
     */
    public final void refreshCreateTorder() {
        if (locationClient == null) {
            locationClient = MapSdkFactory.getInstance().createMapDelegate(0, PilotApp.getInstance());
            locationClient.setCallback(new CreateTorderListener(this));
        }
        locationClient.requestLocation();
    }

    /**
     * The taxi tab is shown (isLoading) when the city offers taxis.
     */
    public final void setCityInfo(BaseCityInfo cityInfo) {
        isLoading = cityInfo != null && cityInfo.isTaxi == 1;
        if (isViewAttached()) {
            getView().setState(isLoading);
        }
    }

    /**
     * A name as the location SDK gives it, trimmed; null becomes "".
     */
    private static String formatText(String input) {
        return input == null ? "" : input.trim();
    }

    /**
     * The base-data city of a location fix, by its city and district names; null when there is
     * none.
     */
    public static BaseCityInfo parseCityInfo(LocationInfo locationInfo) {
        if (locationInfo == null) {
            return null;
        }
        return CityInfoUtils.findCity(formatText(locationInfo.getCity()), formatText(locationInfo.getDistrict()));
    }

    static {
        ELibrary.getLibrary().i1("OTQ1");
    }
}
