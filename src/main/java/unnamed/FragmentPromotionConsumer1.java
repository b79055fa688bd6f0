/*
 * A promotion consumer bound to one dispatch fragment, kept in a final field. onPromotion receives
 * the PromotionDto and leaves the fragment untouched.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

public final class FragmentPromotionConsumer1 implements PromotionConsumer {
	final TCarDispatchFragement fragment;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDE2");
	}

	public FragmentPromotionConsumer1(TCarDispatchFragement paramTCarDispatchFragement) {
		this.fragment = paramTCarDispatchFragement;
	}

	@Override
	public final void onPromotion(PromotionDto paramPromotionDto) {
	}
}
