package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.MemberInfoActivity;
import com.lorvalix.biz.mine.vip.mapi.memberinfo.MemberInfoResponse;

/**
 * Callback for the member info request, bound to one MemberInfoActivity.
 */
public final class MemberInfoCallback2 extends MapiCallback<HttpMapiResponse<MemberInfoResponse>> {
    final MemberInfoActivity activity;

    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzQx");
    }

    public MemberInfoCallback2(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<MemberInfoResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object error) {
        return false;
    }
}
