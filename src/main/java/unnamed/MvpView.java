/*
 * Marker interface for views that presenters attach to; it declares no methods.
 */
package unnamed;

public interface MvpView<P extends Object> {

}
