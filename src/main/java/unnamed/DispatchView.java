/*
 * Contract between the dispatch presenters and their page. It holds visibility switches for the
 * progress, card, driver, trip and bottom areas, and renderers for car info, created orders,
 * nearby cars and car lists. It also covers loading and empty states, map marker moves, and access
 * to the presenters, the map helper and the child fragments. RollOrderListener subclasses receive
 * it as the view they act on.
 */
package unnamed;

import com.cytavia.order.mapi.createorder.CreateTOrderResponse;
import com.cytavia.rollorder.fragment.TCarDispatchCardFragement;
import com.cytavia.rollorder.fragment.TCarDispatchDriverFragement;
import com.cytavia.rollorder.mapi.nearcar.TCarNearCarResponse;

import java.util.ArrayList;

public abstract interface DispatchView<P>
        extends MvpView {
    public abstract void setProgressVisible(boolean visible);

    public abstract void setCardVisible(boolean visible);

    public abstract void setDriverVisible(boolean visible);

    public abstract void setTripVisible(boolean visible);

    public abstract void setBottomVisible(boolean visible);

    public abstract void showCarInfo(CarInfo carInfo);

    public abstract void showOrderCreated(CreateTOrderResponse response);

    public abstract void showNearCars(TCarNearCarResponse response);

    public abstract void showCarList(ArrayList<CarInfo> carList, int index);

    public abstract void removeCarInfo(CarInfo carInfo);

    /**
     * Two presenter types are reachable from the view: TCarDispatchPresenter and
     * DispatchBasePresenterView.
     */
    public abstract TCarDispatchPresenter getPresenter();

    /**
     * Typed as DispatchBasePresenterView, the presenter whose fragment and activity fields
     * DispatchReceiver and its posted tasks read.
     */
    public abstract DispatchBasePresenterView getBasePresenter();

    public abstract TCarDispatchMapHelper getMapController();

    public abstract TCarDispatchDriverFragement getDriverFragment();

    public abstract TCarDispatchCardFragement getCardFragment();

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showEmpty();

    public abstract void hideEmpty();

    public abstract void onRetry();

    public abstract void onCancel();

    public abstract void setTitle(String title);

    public abstract void removeTargetMarker();

    public abstract void clearCarMarkers();

    public abstract void moveStartMarker(CarInfo position);

    public abstract void fitStartAndEndMarkers();
}
