/*
 * Handles the company configuration response like CompanyConfigCallback, except that the config is
 * passed to the presenter's own setCompanyConfig rather than the view's, and failure changes
 * nothing.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.companyoptions.mapi.companyConfig.CompanyConfigResponse;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;

final class CompanyConfigLoadCallback extends MapiCallback<HttpMapiResponse<CompanyConfigResponse>> {

final BaseOrderPresenter owner;

CompanyConfigLoadCallback(BaseOrderPresenter owner) {
    this.owner = owner;
}

@Override
public final boolean success(HttpMapiResponse<CompanyConfigResponse> httpMapiResponse) {
    if (httpMapiResponse != null) {
        owner.companyConfig = new CompanyConfig();
        owner.companyConfig.initContent(httpMapiResponse.getContent());

        // The presenter field is set before the view check, but setCompanyConfig only runs while a
        // view is attached, so a detached presenter keeps the field without applying it.
        if (owner.isViewAttached()) {
            ((OrderCreateView) owner.getView()).showCompanyConfig(owner.companyConfig);

            owner.setCompanyConfig(owner.companyConfig);
        }
    }

    return false;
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
public final boolean failure(boolean isConnectFailed, Object errResponse) {
    return false;
}
}
