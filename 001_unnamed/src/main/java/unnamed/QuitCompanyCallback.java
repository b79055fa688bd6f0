package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.response.QuitCompanyResponse;

/**
 * Handles the quit-company response and keeps the listener it was created with.
 */
final class QuitCompanyCallback extends MapiCallback<HttpMapiResponse<QuitCompanyResponse>> {
    static {
        ELibrary.getLibrary().i1("NTI4");
    }

    final CompanyQuitDialogListener host;

    QuitCompanyCallback(CompanyQuitDialogListener listener) {
        this.host = listener;
    }

    @Override
    public final boolean isShowToast() {
        // Always true for this request, whatever the outcome.
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<QuitCompanyResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object data) {
        return false;
    }
}
