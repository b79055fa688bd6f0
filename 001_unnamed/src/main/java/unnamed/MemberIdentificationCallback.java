package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.CertificationInfoActivity;
import com.lorvalix.biz.mine.vip.mapi.memberIdentification.MemberIdentificationResponse;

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
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object error) {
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
