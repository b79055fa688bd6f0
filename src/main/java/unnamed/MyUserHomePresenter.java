/*
 * Presenter for the user home screen. loadUserDetail fetches the account details through a new
 * UserDetailViewModel, and MyUserDetailCallback renders them. loadPromotion then loads the
 * promotion banner, which MyUserPromotionCallback handles. showPromotionText copies the first
 * content of a promotion slot into preferences. The last loaded detail is cached in userDetail
 * between loads.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyUserHomePresenter<V extends MyUserHomeView> extends BasePresenter<V> {
    /**
     * Written by MyUserDetailCallback; it stays non-null after the first successful load, even
     * when a later load returns nothing.
     */
    public UserDetailEntry userDetail;
    PilotApp app = null;

    public MyUserHomePresenter(Context context) {
        super(context);
        // The application context must be a PilotApp, or this cast throws.
        app = (PilotApp) context.getApplicationContext();
    }

    public final void loadUserDetail() {
        // The title is disabled while loading; MyUserDetailCallback enables it again on
        // both success and failure.
        if (isViewAttached()) {
            ((MyUserHomeView) getView()).setTitleEnabled(false);
        }

        // The progress indicator is shown only for the first load, while no detail is cached;
        // later reloads keep the old content visible without it.
        boolean loading = (userDetail == null);
        UserDetailViewModel infoModel = new UserDetailViewModel(mContext, true);
        if (isViewAttached()) {
            ((MyUserHomeView) getView()).showProgress(loading);
        }
        // The callback gets the model as well, so it can read the loaded detailEntry from it.
        infoModel.loadDetail(new MyUserDetailCallback(this, infoModel));
    }

    public final void loadPromotion() {
        // Results arrive in MyUserPromotionCallback.
        PromotionManager.getInstance().loadPromotionList(5, new MyUserPromotionCallback(this));
    }

    public static void showPromotionText(int slotId, String promotionText) {
        PromotionDto promotionDto = PromotionManager.getInstance().getPromotion(slotId);
        String promotionStr = "";
        if (promotionDto != null && promotionDto.getItemReList() != null && promotionDto.getItemReList().size() > 0) {
            // Takes the first element of the item collection; a null first element leaves the text
            // empty.
            PromotionContentDto promotionContentDto = (PromotionContentDto) promotionDto.getItemReList().toArray()[0];
            if (promotionContentDto != null) {
                promotionStr = promotionContentDto.getContent();
            }
        }

        // Missing or empty content writes "", so text from an earlier promotion is cleared instead
        // of kept.
        if (promotionDto != null && !TextUtils.isEmpty(promotionStr)) {
            PrefsUtils.putString(promotionText, promotionStr);
        } else {
            PrefsUtils.putString(promotionText, "");
        }
    }

    public static final JoinPoint.StaticPart onClickStaticPart;

    static {
        // Built once at class load; it describes an onClick(int id) method for the click-tracking
        // join points.
        Factory factory = new Factory("MyUserHomePresenter.java", MyUserHomePresenter.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.ixratia.ucar.activity.myuser.presenter.MyUserHomePresenter", "int", "id", "", "void"), 352);
    }

}
