/*
 * Handles the answer to the member identification request on the certification screen. success
 * stores the returned certification mode on the activity. It then either shows the server's error
 * message or swaps the form for the certifying panel and stores a result intent with the status,
 * name and ID number. failure leaves the screen untouched.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.CertificationInfoActivity;
import com.lorvalix.biz.mine.vip.mapi.memberIdentification.MemberIdentificationResponse;
import com.lorvalix.biz.mine.vip.mode.CertificationUserMode;

/**
 * Both loading and toast flags are always true for this request.
 */
public final class MemberIdentificationCallback extends MapiCallback<HttpMapiResponse<MemberIdentificationResponse>> {
    final CertificationInfoActivity activity;

    static {
        // Runs once on first class load, before any constructor.
        ELibrary.getLibrary().i1("NzM5");
    }

    public MemberIdentificationCallback(CertificationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<MemberIdentificationResponse> response) {
        // The mode returned by the setter is the one every following line reads. The response
        // content is dereferenced directly, so its content must be present.
        CertificationUserMode mode = CertificationInfoActivity.setCertificationUserMode(activity,
                response.getContent().certificationUserMode);
        // Only resCode 1 counts as submitted; any other code shows errorMsg and keeps the form
        // visible so the user can retry.
        if (mode.resCode != 1) {
            activity.showToast(mode.errorMsg);
            return false;
        }
        // Submitted: the form gives way to the panel with the name and the masked number, and
        // leaving the screen hands the status back.
        CertificationInfoActivity.getModifyLayout(activity).setVisibility(View.GONE);
        CertificationInfoActivity.getCertifiedLayout(activity).setVisibility(View.GONE);
        // Of the three panels only the certifying one ends up visible, whatever was shown before.
        CertificationInfoActivity.getCertifyingLayout(activity).setVisibility(View.VISIBLE);
        CertificationInfoActivity.getSkipText(activity).setVisibility(View.GONE);
        CertificationInfoActivity.getRealNameText(activity).setText(mode.realName);
        CertificationInfoActivity.getRealPhoneText(activity).setText(mode.identityCard);
        // The extras are read under the keys certificateStatus, userRealName and userRealIcard, so
        // these names must match on the receiving side.
        CertificationInfoActivity.setResultIntent(activity, new Intent().putExtra("certificateStatus", mode.status)
                .putExtra("userRealName", mode.realName).putExtra("userRealIcard", mode.identityCard));
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Nothing is reset here, so the form keeps its input for another attempt.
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
}
