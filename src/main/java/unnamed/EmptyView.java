/*
 * MVP view contract that adds no methods to MvpView.
 */
package unnamed;

public interface EmptyView extends MvpView {
}
