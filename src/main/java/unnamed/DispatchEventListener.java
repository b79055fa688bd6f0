/*
 * Marker interface over MvpView, with a type parameter and no methods.
 */
package unnamed;

public abstract interface DispatchEventListener<P>
        extends MvpView {
}
