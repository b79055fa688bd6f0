package unnamed;

import com.edog.ELibrary;

public final class GpsDialogListener extends DialogCallback {
    /**
     * Receives left and right button clicks, each with its dialog id, for the presenter held here.
     */
    final GpsLocatePresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTI2");
    }

    public GpsDialogListener(GpsLocatePresenter presenter) {
        this.presenter = presenter;
    }

    /** Cancel: the dialog closes and locating goes on as it is. */
    @Override
    public final void onLeftButtonClick(int dialogId) {
        GpsLocatePresenter.getGpsDialog(presenter).dismiss();
    }

    /** Settings: the dialog closes and the system's location settings open. */
    @Override
    public final void onRightButtonClick(int dialogId) {
        GpsLocatePresenter.getGpsDialog(presenter).dismiss();
        GpsLocatePresenter.openLocationSettings(presenter);
    }
}
