/*
 * Handles the reply to the company email bind request sent by CompanyEmailSubmitListener. On
 * success it shows the server's message in a one-button dialog and keeps that dialog on the join
 * fragment.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.response.CompanyEmailBindResponse;

final class CompanyEmailBindCallback extends MapiCallback<HttpMapiResponse<CompanyEmailBindResponse>> {

    final CompanyEmailSubmitListener owner;

    CompanyEmailBindCallback(CompanyEmailSubmitListener owner) {
        this.owner = owner;
    }

    static {
        ELibrary.getLibrary().i1("NTIz");
    }

    @Override
    public final boolean success(HttpMapiResponse<CompanyEmailBindResponse> result) {
        // The server's message; its button leaves the join page.
        String message = result.getContent() == null ? result.getMsg() : result.getContent().getMessage();
        // The button text comes from the owner's fragment, so that fragment must still be attached
        // when the reply arrives.
        DialogBuilder builder = DialogBuilder.createMessage(message, owner.fragment.getString(R.string.action_sure));
        // The shown dialog is stored on the fragment through setDialog, and
        // CompanyEmailDialogCallback receives this callback, which reaches the listener and its
        // fragment.
        CompanyEmailJoinFragment.setDialog(owner.fragment,
                new ChoiceDialogBuilder().show(owner.fragment.getActivity(), builder, new CompanyEmailDialogCallback(this)));
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }
}
