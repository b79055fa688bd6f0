/*
 * Screen contract that the user home presenter and its callbacks drive. A successful detail load
 * calls setName, setLevelIcon, setAvatar, showFunctions and refreshLayout. setTitleEnabled and
 * showProgress bracket each load, and setPromotionClickListener attaches the banner action. The
 * open methods navigate to the related screens.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.mode.UserFunction;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;

import java.util.List;

public interface MyUserHomeView<P extends Object> extends MvpView {

    public void setName(String name);

    public void openInvite(String url);

    public void setLevelIcon(int resId);

    public void setPromotionClickListener(View.OnClickListener listener);

    public void openPromotion(PromotionContentDto item);

    public void openMemberInfo(UserDetailEntry item);

    public void startIntent(Intent intent);

    public void setAvatar(String picUrl, int sex);

    public void refreshLayout();

    public void openMessages();

    public void openMore();

    public void openFamilyAccount();

    public void openWallet();

    public void openTrips();

    public void openInvoice();

    public void openRedeemCoupon();

    public void openCompanyService();

    public void showFunctions(List<UserFunction> barList);

    public void openUserInfo(UserDetailEntry item);

    public void showBackground(boolean b, Bitmap bitmap);

    public void showToast(String message);

    public void showProgress(boolean show);

    /**
     * Disabled when loadUserDetail starts; enabled again by the detail callback on both success
     * and failure.
     */
    public void setTitleEnabled(boolean enabled);

}
