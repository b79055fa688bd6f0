/*
 * Opens a promotion from the user home page when it is clicked. It first reports the WD_gg event
 * through the wallet service. It then asks the attached home view to open the promotion this
 * listener was built with.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomePromotionClickListener implements View.OnClickListener
{
	private static final JoinPoint.StaticPart onClickStaticPart;

    final MyUserPromotionCallback owner;
    final PromotionContentDto promotion;

    HomePromotionClickListener(MyUserPromotionCallback promotioncallback, PromotionContentDto promotioncontentdto)
    {
        owner = promotioncallback;
        promotion = promotioncontentdto;
    }

    @Override
    public void onClick(View view)
    {
    	JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
        	// The event is sent before the attachment check, so it goes out even when the view is
        	// gone and nothing opens.
        	ServiceLocator.getWalletService().trackEvent(owner.presenter.mContext, "WD_gg");
        	if(owner.presenter.isViewAttached())
        	{
        		((MyUserHomeView)owner.presenter.getView()).openPromotion(promotion);
        	}
        }
        finally
        {
        	// Runs in finally, whether opening the promotion succeeds or throws.
        	ClickTrackAspect.getInstance();
        	ClickTrackAspect.trackClick(point);
        }
    }
    
    static 
    {
        Factory factory = new Factory("MyUserHomePresenter.java", HomePromotionClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.ixratia.ucar.activity.myuser.presenter.MyUserHomePresenter$2$2", 
                                "android.view.View", "arg0", "", "void"), 
                        244);
    }
}
