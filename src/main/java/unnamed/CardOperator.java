package unnamed;

/**
 * What the dispatch card asks of its page: reload the order, show the map items of the current
 * state, switch traffic, move the drop-off point, order again and pay.
 */
public interface CardOperator extends RollOrderView {
    void refreshOrder();

    /**
     * Shows or hides the driver's car, the pickup point, the drop-off point and the route.
     */
    void updateViewState(boolean showDriver, boolean showPickup, boolean showDropOff, boolean showRoute);

    /**
     * Puts the map back as the page first showed it: no driver and no route, centred on the pickup.
     */
    void returnToConfig();

    void setTrafficEnabled(boolean enabled);

    boolean isTrafficEnabled();

    void updateEndPoint(CarInfo endPoint);

    void recommitOrder();

    void goRecharge();
}
