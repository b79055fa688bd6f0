package unnamed;

import com.edog.ELibrary;

/**
 * Result listener that keeps a fixed reference to one OrderBasePresenter: the account picked on
 * the company page (its position among the member's accounts) pays the order; none keeps the
 * current one.
 */
final class OrderRefreshListener implements ResultCallback {
    final OrderBasePresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA1NA==");
    }

    OrderRefreshListener(OrderBasePresenter orderBasePresenter) {
        this.presenter = orderBasePresenter;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof Integer) {
            presenter.setIndex((Integer) result);
        }
    }
}
