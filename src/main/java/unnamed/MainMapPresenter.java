package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.activity.MainMapActivity;

/**
 * Presenter for the main map activity. It holds the app, the activity and a receiver bound to this
 * instance.
 */
public final class MainMapPresenter<V extends MainMapView> extends BasePresenter<V> {
    public MainMapActivity mainMapActivity;
    /**
     * Null until the constructor body runs after super(activity). Code reached from the base
     * constructor sees null here.
     */
    public PilotApp app = null;
    public AppStartHelper mapInfo = null;
    private ActivityTransferHelper transferHelper;
    /**
     * One receiver per presenter, holding this presenter.
     */
    public BroadcastReceiver receiver = new MainMapReceiver(this);
    public boolean enabled = true;
    public boolean loading;
    public long lastUpdateTime;

    /** The first onResume has run. */
    public boolean hasResumed;
    /** The intent the activity was opened with has been handled. */
    public boolean intentHandled;
    /** Time of the last back press on the home page; a second one within 2 s exits. */
    public long lastBackPressTime;

    /**
     * Sends the app-start request (device, version, channel), which also tells about a newer
     * version. Without force it goes out at most once every ten minutes.
     */
    public final void checkUpdate(boolean force) {
        long now = System.currentTimeMillis();
        if (mapInfo == null || (!force && now - lastUpdateTime < 10 * 60 * 1000L)) {
            return;
        }
        lastUpdateTime = now;
        MapiRequestDispatcher.send(mContext, mapInfo.appStartRequest, new AppStartCallback(mapInfo));
    }

    /**
     * Follows a jump the activity was opened with (a push or a link), through the transfer helper.
     */
    public final void handleIntentAction() {
        if (mainMapActivity == null) {
            return;
        }
        transferHelper = new ActivityTransferHelper(mainMapActivity);
        transferHelper.dispatchTransferJump();
    }

    /**
     * Reloads the home map's city, its services and cars. Before the map page is attached (the
     * activity's onCreate) there is nothing to reload: its presenters would be made without a
     * context and drop every answer.
     */
    public final void refreshData() {
        if (mainMapActivity != null && mainMapActivity.getMapFragment() != null && mainMapActivity.getMapFragment().isAdded()) {
            mainMapActivity.getMapFragment().reloadCityInfo();
        }
    }

    /**
     * Back to the bare home map: every page pushed over it is closed.
     */
    public final void resetHome() {
        if (mainMapActivity != null) {
            mainMapActivity.popAllFragment();
            if (mainMapActivity.getMapFragment() != null) {
                mainMapActivity.getMapFragment().getHomeLocationPresenter()
                        .setLocationState(com.lorvalix.homepage.presenter.HomePageFragLocationPresenter.HomeStateForLocationWindow.Custom);
            }
        }
    }

    /**
     * Leaving the app from the home page: the home activity closes, which ends the visible app.
     */
    public static void exitApp(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * The drawer's click lock: MyUserHomeFragment sets it false before it opens a page.
     */
    public final void setEnabled(boolean b) {
        enabled = b;
    }

    public static void register(Context context) {}

    /**
     * Back on the home page: the page the drawer opened is gone, so the drawer takes taps again.
     */
    public final void onResume() {
        setEnabled(true);
    }

    public final void onPause() {}
    public final void onDestroy() {}

    public MainMapPresenter(Activity activity) {
        super(activity);
        app = PilotApp.getInstance();
    }

    static {
        ELibrary.getLibrary().i1("OTc0");
    }
}
