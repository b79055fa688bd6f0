/*
 * Fills the order's passenger from the member info response without a loading indicator. When both
 * name and phone are present it saves them to the app account and updates the country code. It
 * then copies all three into selectPassenger and shows that passenger on the attached view;
 * otherwise, and on failure, nothing changes.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.Account;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.MemberInfoResponse;

final class OrderMemberInfoCallback extends MapiCallback<HttpMapiResponse<MemberInfoResponse>> {
 final BaseOrderPresenter owner;

 OrderMemberInfoCallback(BaseOrderPresenter owner) {
     this.owner = owner;
 }

 @Override
 public final boolean isShowLoading() {
     return false;
 }

 @Override
 public final boolean success(HttpMapiResponse<MemberInfoResponse> response) {
     if (response != null) {
         MemberInfoResponse content = response.getContent();
         if (content != null) {
             String name = content.getName();
             String phone = content.getTel();
             String countryCode = content.getCountryCode();
             if (content != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                 Account account = PilotApp.getAccount();
                 PilotApp.saveNameAndTel(name, phone);
                 // A missing country code in the response leaves the saved account code untouched.
                 if (!TextUtils.isEmpty(countryCode)) {
                     PilotApp.setAccountCountryCode(countryCode);
                 }
                 owner.orderCreateInfos.selectPassenger.name = name;
                 // The passenger country code takes the response value, else the stored account's
                 // non-empty code, else "86". For example, an empty response code with no account
                 // gives "86".
                 owner.orderCreateInfos.selectPassenger.phone = phone;
                 // add country code
                 owner.orderCreateInfos.selectPassenger.countryCode =
                         TextUtils.isEmpty(countryCode) ? ((account != null && !TextUtils.isEmpty(account.countryCode)) ? account.countryCode : "86") : countryCode;

                 if (owner.isViewAttached())
                     ((OrderCreateView) owner.getView()).showPassenger(owner.orderCreateInfos.selectPassenger);
             }
         }
     }
     return false;
 }

 @Override
 public final boolean failure(boolean isConnectFailed, Object errResponse) {
     return false;
 }
}
