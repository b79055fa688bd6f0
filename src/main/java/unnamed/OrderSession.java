package unnamed;

/**
 * State of the order shown on the dispatch page. orderId is the order in progress; the flags
 * record what the page has already done for it, so each step runs once.
 */
public final class OrderSession {
    public static String orderId;

    private static final OrderSession instance = new OrderSession();

    public int moveCount = 1;
    public long lastMoveTime;
    public boolean userMovedMap;
    public boolean moveAllowed;
    public boolean tripDetailOpened;
    public boolean routeDrawn;
    public boolean updateDescShown;
    public boolean iconLoaded;
    public boolean endIconLoaded;
    public boolean flagExpired;
    public boolean flagShowing;
    public boolean needModifyPosition;
    public boolean needRefresh;
    public boolean isRolling;
    public boolean dispatchHandled;
    public boolean acceptHandled;
    public boolean arriveHandled;
    public boolean serviceHandled;
    public boolean finishHandled;
    public boolean cancelHandled;
    public boolean payHandled;

    private OrderSession() {
    }

    public static OrderSession getInstance() {
        return instance;
    }

    public static OrderSession get() {
        return instance;
    }
}
