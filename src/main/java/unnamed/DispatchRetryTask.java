/*
 * Posted by DispatchReceiver 100 ms after a recharge broadcast; it runs the same roll-order
 * request as DispatchRefreshTask, skipped when fragment is null.
 */
package unnamed;

final class DispatchRetryTask
        implements Runnable {
    final DispatchBasePresenterView presenter;

    DispatchRetryTask(DispatchBasePresenterView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (presenter.fragment != null) {
            presenter.fragment.getPresenter().requestRollOrder();
        }
    }
}
