/*
 * Loads the company configuration for the order screen with the loading indicator and toasts
 * turned on. A non-null response builds a new CompanyConfig on the presenter and hands it to the
 * attached view, both for display and as its current setting. Failure sets the view's config to
 * null.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.companyoptions.mapi.companyConfig.CompanyConfigResponse;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;

// check company config callback
final class CompanyConfigCallback extends MapiCallback<HttpMapiResponse<CompanyConfigResponse>> {
 final BaseOrderPresenter owner;

 CompanyConfigCallback(BaseOrderPresenter owner) {
     this.owner = owner;
 }

 @Override
 public final boolean isShowLoading() {
     return true;
 }

 @Override
 public final boolean isShowToast() {
     return true;
 }

 @Override
 public final boolean success(HttpMapiResponse<CompanyConfigResponse> httpMapiResponse) {
     // Only the wrapper is checked, so a null content is still passed to initContent.
     if (httpMapiResponse != null) {
         owner.companyConfig = new CompanyConfig();
         owner.companyConfig.initContent(httpMapiResponse.getContent());

         if (owner.isViewAttached()) {
             ((OrderCreateView) owner.getView()).showCompanyConfig(owner.companyConfig);
             ((OrderCreateView) owner.getView()).setCompanyConfig(owner.companyConfig);
         }
     }
     return false;
 }

 @Override
 public final boolean failure(boolean isConnectFailed, Object errResponse) {
     if (owner.isViewAttached()) {
         ((OrderCreateView) owner.getView()).setCompanyConfig(null);
     }
     return false;
 }
}
