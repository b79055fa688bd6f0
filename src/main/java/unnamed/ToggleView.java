/*
 * MVP view contract that sets a first and a second toggle state.
 */
package unnamed;

public interface ToggleView<P extends Object> extends MvpView {
    void setFirstToggle(boolean b);

    void setSecondToggle(boolean b);
}
