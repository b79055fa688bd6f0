/*
 * Receives each location fix from the client that CreateTorderPresenter.refreshCreateTorder
 * creates and passes it to setCityInfo, which shows the taxi tab when the fix's city offers taxis;
 * taps are ignored.
 */
package unnamed;

import com.edog.ELibrary;

/**
 * Map tap listener tied to one CreateTorderPresenter, fixed at construction.
 */
final class CreateTorderListener implements MapTapListener {
    final CreateTorderPresenter presenter;

    CreateTorderListener(CreateTorderPresenter paramCreateTorderPresenter) {
        this.presenter = paramCreateTorderPresenter;
    }

    @Override
    public final void setOnTapListener(LocationInfo paramLocationInfo) {
        // A null fix gives a null city, which hides the taxi tab.
        presenter.setCityInfo(CreateTorderPresenter.parseCityInfo(paramLocationInfo));
    }

    @Override
    public final void onTap() {
    }

    static {
        ELibrary.getLibrary().i1("OTQ2");
    }
}
