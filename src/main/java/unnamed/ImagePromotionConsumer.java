/*
 * A promotion consumer that keeps an ImageLoadCallback supplied at construction. onPromotion
 * receives a PromotionDto and does not reach that callback.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

public final class ImagePromotionConsumer implements PromotionConsumer {
	final ImageLoadCallbacks.ImageLoadCallback callback;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDIw");
	}

	public ImagePromotionConsumer(ImageLoadCallbacks.ImageLoadCallback paramImageLoadCallback) {
		this.callback = paramImageLoadCallback;
	}

	@Override
	public final void onPromotion(PromotionDto paramPromotionDto) {
	}
}
