/*
 * Posted by DispatchReceiver 1000 ms after a status or driver-count broadcast; it re-requests the
 * roll order unless fragment is null.
 */
package unnamed;

final class DispatchRefreshTask
        implements Runnable {
    final DispatchBasePresenterView presenter;

    DispatchRefreshTask(DispatchBasePresenterView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (presenter.fragment != null) {
            presenter.fragment.getPresenter().requestRollOrder();
        }
    }
}
