/*
 * Polls the app's city info on the presenter's handler. Once a city id is present, it calls
 * checkPopupFirstOpen with whether this is the run's first popup request; until then it posts
 * itself again on the same handler, so only one chain of retries runs.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;

final class CityInfoRetryTask implements Runnable {
    final ServingOrderPresenter presenter;

    CityInfoRetryTask(ServingOrderPresenter paramServingOrderPresenter) {
        this.presenter = paramServingOrderPresenter;
    }

    // Waits until the current city is known, retrying every 500 ms.
    @Override
    public final void run() {
        BaseCityInfo info = PilotApp.getInstance().cityInfo;
        if (info != null && !TextUtils.isEmpty(info.cityId)) {
            presenter.checkPopupFirstOpen(ServingOrderPresenter.isFirstOpen());
        } else {
            presenter.handler.postDelayed(this, 500L);
        }
    }
}
