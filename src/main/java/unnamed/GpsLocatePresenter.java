/*
 * Locates the user and slides the home card. activateLocation asks for coarse location permission
 * and either calls requestLocation itself or leaves it to LocationPermissionCallback through
 * startLocating. requestLocation creates a single LocationService lazily and restarts it on each
 * call. slideByHeight turns a drag distance into a card offset for animateTranslationY.
 * openLocationSettings, which GpsDialogListener calls, opens the system location settings from a
 * fragment or activity view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

public final class GpsLocatePresenter<V extends ViewProvider> extends BasePresenter<V> {
    /**
     * Shared by all instances. Decelerates toward the target.
     */
    private static final Interpolator sInterpolator = new DecelerateInterpolator();
    /**
     * Created on the first requestLocation and reused after that, so later calls only swap the
     * callback and restart.
     */
    public LocationService locationClient;
    /**
     * GpsDialogListener reads it through getGpsDialog and dismisses it on either button.
     */
    public AlertDialog gpsDialog;
    public boolean locationPending = false;

    // 打开系统定位设置页，打不开时提示用户手动开启
    static void openLocationSettings(GpsLocatePresenter presenter) {
        if (presenter.isViewAttached()) {
            if (presenter.getView() instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) presenter.getView();
                try {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    // A fragment that is not added cannot start an activity, so the intent is then
                    // silently dropped.
                    if (fragment.isAdded()) {
                        // Both branches use request code 10223, so the result returns with the
                        // same code whichever view started it.
                        fragment.startActivityForResult(intent, 10223);
                    }
                } catch (ActivityNotFoundException e) {
                    fragment.showToast("\u8bf7\u60a8\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00Gps\u5b9a\u4f4d");
                }
            } else if (presenter.getView() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) presenter.getView();
                try {
                    activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 10223);
                } catch (ActivityNotFoundException e) {
                    activity.showToast("\u8bf7\u60a8\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00Gps\u5b9a\u4f4d");
                }
            }
        }
    }

    /**
     * Lets LocationPermissionCallback reach the private requestLocation once permission is
     * allowed.
     */
    static void startLocating(GpsLocatePresenter presenter, MapTapListener listener) {
        presenter.requestLocation(listener);
    }

    static AlertDialog getGpsDialog(GpsLocatePresenter presenter) {
        return presenter.gpsDialog;
    }

    public GpsLocatePresenter(Context context) {
        super(context);
    }

    // 卡片滑动算法
    public final void slideByHeight(int distance) {
        float borrowHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_46px);
        float yMin = mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_186px) + borrowHeight
                + mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_9px);
        float y = 0;
        // A drag up to yMin leaves the card at rest. Beyond yMin the card moves up 0.45 px per px:
        // with yMin 240 and a distance of 340, y = -45.
        if (distance > yMin) {
            y = (distance - yMin) * -0.45f;
        }
        animateTranslationY(y);
    }

    public final void animateTranslationY(float y) {
        // Nothing is animated unless an attached view has a content view.
        if (!isViewAttached() || getView().getContentView() == null) {
            return;
        }
        float originY;
        // Below Honeycomb views have no translation property, so the nineoldandroids proxy
        // supplies the current offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            originY = getView().getContentView().getTranslationY();
        } else {
            originY = AnimatorProxy.wrap(getView().getContentView()).getTranslationY();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{originY, y});
        // Each frame moves the card to the animated value.
        final View card = getView().getContentView();
        valueAnimator.addUpdateListener(animator -> ViewHelper.setTranslationY(card, (Float) animator.getAnimatedValue()));
        // Duration scales with distance at 400 per 267 px, with 300 as the floor. A move from 0 to
        // -534 gives 800; a 100 px move gives 149, which becomes 300.
        int duration = (int) (400 * Math.abs((originY - y) / 267));
        valueAnimator.setDuration(Math.max(duration, 300)).start();
        valueAnimator.setInterpolator(sInterpolator);
        valueAnimator.addListener(new AnimationEndListener(this));
    }

    public final void activateLocation(MapTapListener listener) {
        if (!this.isViewAttached()) {
            return;
        }
        LogUtils.d("activate");
        PermissionRequester requester = new PermissionRequester(new LocationPermissionCallback(this, listener));
        // On true, locating starts here; otherwise only the callback can start it.
        if (requester.requestPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestLocation(listener);
        }
    }

    private void requestLocation(MapTapListener listener) {
        locationPending = false;
        if (locationClient == null) {
            locationClient = MapSdkFactory.getInstance().createMapDelegate(0, PilotApp.getInstance());
        }
        // A null listener keeps whatever callback the client already had.
        if (listener != null) {
            locationClient.setCallback(listener);
        }
        locationClient.setScanInterval(20000);
        locationClient.startLocation();
    }
}
