/*
 * Base for classes that supply a BasePresenter of type T through getPresenter.
 */
package unnamed;

public abstract class PresenterHolder<T extends BasePresenter> {

    public abstract T getPresenter();

}
