/*
 * MVP view contract that switches a red dot on or off.
 */
package unnamed;

public interface FlagView<P extends Object> extends MvpView {
    void setShowRedDot(boolean b);
}
