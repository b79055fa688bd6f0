/*
 * Turns the company account list response into order users on the presenter's order info, then
 * continues the presenter's flow through onOrderUsersLoaded. On failure it clears the presenter's
 * enabled flag, hides the coupon option and loads car types for the current city. That result
 * arrives in CarTypeLoadCallback, which reaches the presenter through this callback's owner field.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.OrderUserEntry;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.biz.mine.more.mapi.getaccount.GetAccountListResponse;

import java.util.ArrayList;

/**
 * 企业帐号列表
 */
final class CompanyAccountCallback extends MapiCallback<HttpMapiResponse<GetAccountListResponse>> {
 final BaseOrderPresenter owner;

 CompanyAccountCallback(BaseOrderPresenter owner) {
     this.owner = owner;
 }

 @Override
 public final boolean success(HttpMapiResponse<GetAccountListResponse> response) {
     // onOrderUsersLoaded runs after this block even when the response or its content is null.
     if (response != null && response.getContent() != null) {
         ArrayList<CompanyAccount> list = response.getContent().getList();
         OrderUserEntry mUserEntry = new OrderUserEntry();
         if (list != null) {
             for (CompanyAccount account : list) {
                 OrderUserEntry.User user = new OrderUserEntry.User();
                 user.memberId = account.getAccountId();
                 user.accountName = account.getAccountName();
                 user.isDefault = account.getIsDefaultDisplay();
                 user.payMode = account.getAccountType();
                 // Any account flagged for default display becomes the default user. If several
                 // are flagged, the last one in the list wins, and the earlier default is kept
                 // when none is flagged.
                 if (user.isDefault) {
                     owner.orderCreateInfos.orderUserEntry.defaultUser = user;
                 }
                 mUserEntry.users.add(user);
             }
         }
         // The users list is replaced by the freshly built one even when the response list is
         // null.
         owner.orderCreateInfos.orderUserEntry.users = mUserEntry.users;
     }
     // go on ...
     BaseOrderPresenter.onOrderUsersLoaded(owner);
     
     return false;
 }

 @Override
 public final boolean failure(boolean isConnectFailed, Object errResponse) {
     owner.enabled = false;
     if (owner.isViewAttached())
         ((OrderCreateView) owner.getView()).setCouponOptionVisible(false);
     owner.loadCarTypes(owner.orderCreateInfos.cityInfo.cityId, new CarTypeLoadCallback(this));

     return false;
 }
}
