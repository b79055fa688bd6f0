/*
 * Sets out what a wallet screen does for its presenter. It supplies the member and company
 * details. It shows promotions, dialogs, loading, error and empty states, payment results and card
 * numbers. It can also switch to a fragment given by class and arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;

import java.util.ArrayList;

public interface WalletView<P extends Object> extends MvpView {

    void showPromotions(boolean show, ArrayList<PromotionContentDto> promotions);

    UserDetailEntry getUserDetail();

    void showInfoDialog(String title, String tip);

    void showFialedDialog(String title, String tip);

    /**
     * 显示错误
     */
    void showErrorView();

    void showEmptyView();

    void showLoading();
    
    void hideLoading();

    void showCardNumber(String info);

    CompanyMemInfo getCompanyInfo();

    /**
     * WalletBasePresenter passes a card number and bank name here, or two empty strings when no
     * card is bound, and always null order info.
     */
    void showPaymentResult(String payResult, String paySubCode, String orderInfo);
    
    void showMessage(String title, String message);
    
    /**
     * loadBankCards calls this with ChooseBankFragment and a Bundle holding support_list_type 5
     * and source_type 1.
     */
    void navigateTo(Class<? extends Fragment> clz, Bundle bundle); 
}
