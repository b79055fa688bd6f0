/*
 * Handles the quit-company response. On success it shows a one-button note whose button, through
 * QuitCompanyDialogListener, closes the page hosting the fragment with RESULT_OK.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.response.QuitCompanyResponse;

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
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<QuitCompanyResponse> response) {
        // Left the company: a note whose button closes the company page.
        android.app.Activity activity = host.fragment.getActivity();
        // The text comes from the content's message; when there is no content, the response's own
        // msg is used instead.
        String message = response.getContent() == null ? response.getMsg() : response.getContent().getMessage();
        DialogBuilder builder = DialogBuilder.createMessage(message, activity.getString(R.string.action_sure));
        new ChoiceDialogBuilder().show(activity, builder, new QuitCompanyDialogListener(this));
        // Returning false from success, and from failure below, leaves those flags off.
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object data) {
        return false;
    }
}
