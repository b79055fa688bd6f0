package unnamed;

/**
 * Receives the tip picked for a taxi order (0 for none).
 */
public final class TipPiecesListener implements ResultCallback {
    final TCarOrderPresenter presenter;

    public TipPiecesListener(TCarOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object data) {
        if (data instanceof Integer) {
            presenter.tipPieces = (Integer) data;
            presenter.refresh();
        }
    }
}
