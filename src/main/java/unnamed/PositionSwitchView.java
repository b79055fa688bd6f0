/*
 * An empty generic view contract that adds no members to MvpView.
 */
package unnamed;

public interface PositionSwitchView<P> extends MvpView {
}
