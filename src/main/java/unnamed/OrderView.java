package unnamed;

/**
 * Adds no methods to BaseView and OrderCreateView. It only narrows which views OrderBasePresenter accepts.
 */
public abstract interface OrderView extends BaseView, OrderCreateView {
}
