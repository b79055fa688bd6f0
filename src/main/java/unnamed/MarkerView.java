/*
 * MVP view contract adding nothing to MvpView.
 */
package unnamed;

public interface MarkerView<P extends Object> extends MvpView {
}
