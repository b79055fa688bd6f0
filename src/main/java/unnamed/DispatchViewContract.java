/*
 * Marker interface over MvpView; DispatchBasePresenterView bounds its view type by it.
 */
package unnamed;

public abstract interface DispatchViewContract<P>
        extends MvpView {
}
