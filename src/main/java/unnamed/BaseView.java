package unnamed;

/**
 * Common base of the taxi order views.
 */
public interface BaseView<P extends Object> extends MvpView<P> {
}
