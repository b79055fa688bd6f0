/*
 * MVP view contract that sets a left and a right toggle state.
 */
package unnamed;

public interface PairToggleView<P extends Object> extends MvpView {
    void setLeftToggle(boolean b);

    void setRightToggle(boolean b);
}
