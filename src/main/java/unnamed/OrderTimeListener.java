package unnamed;

import java.util.Date;

/**
 * Receives the use time picked for a taxi order; no date means "now".
 */
public final class OrderTimeListener implements ResultCallback {
    final TCarOrderPresenter presenter;

    public OrderTimeListener(TCarOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object data) {
        presenter.orderInfos.useCarTime = data instanceof Date ? (Date) data : null;
        presenter.refresh();
    }
}
