/*
 * A MapTapListener that holds only the PromotionManager, set at construction. It implements
 * setOnTapListener and onTap as the interface requires.
 */
package unnamed;

import com.edog.ELibrary;

final class PromotionListener implements MapTapListener {

    final PromotionManager manager;

    static {
        ELibrary.getLibrary().i1("MTA4");
    }

    PromotionListener(PromotionManager manager) {
        this.manager = manager;
    }

    @Override
    public void setOnTapListener(LocationInfo item) {

    }

    @Override
    public void onTap() {

    }
}
