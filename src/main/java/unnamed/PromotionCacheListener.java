/*
 * A MapTapListener bound to the promotion manager, a slot key and a PromotionConsumer, all fixed
 * at construction. It implements setOnTapListener and onTap as the interface requires.
 */
package unnamed;

import com.edog.ELibrary;

final class PromotionCacheListener implements MapTapListener {

    final PromotionManager manager;
    final int key;
    final PromotionConsumer consumer;

    static {
        ELibrary.getLibrary().i1("MTA5");
    }

    PromotionCacheListener(PromotionManager manager, int key, PromotionConsumer consumer) {
        this.manager = manager;
        this.key = key;
        this.consumer = consumer;
    }

    @Override
    public void setOnTapListener(LocationInfo info) {

    }

    @Override
    public void onTap() {

    }
}
