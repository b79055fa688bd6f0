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
    private ActivityTransferHelper view2;
    /**
     * One receiver per presenter, holding this presenter.
     */
    public BroadcastReceiver receiver = new MainMapReceiver(this);
    public boolean enabled = true;
    public boolean loading;
    public long lastUpdateTime;

    public final void setEnabled(boolean b) {}
    public static void register(Context context) {}
    public final void onResume() {}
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
