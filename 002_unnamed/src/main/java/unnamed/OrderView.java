package unnamed;

/**
 * Adds no methods to BaseView. It only narrows which views OrderBasePresenter accepts.
 */
public abstract interface OrderView extends BaseView {
}
