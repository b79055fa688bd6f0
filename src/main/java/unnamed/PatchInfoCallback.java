package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.patch.controller.PatchDataController;
import com.lorvalix.patch.controller.PatchInfoResponse;

import java.io.File;

public final class PatchInfoCallback extends MapiCallback<HttpMapiResponse<PatchInfoResponse>> {
    final PatchDataController controller;

    public PatchInfoCallback(PatchDataController paramPatchDataController) {
        this.controller = paramPatchDataController;
    }

    @Override
    public final boolean success(HttpMapiResponse<PatchInfoResponse> paramHttpMapiResponse) {
        if ((paramHttpMapiResponse != null) && (paramHttpMapiResponse.getContent() != null)) {
            String str1 = this.controller.getPatchInfo();
            String str2 = PatchStorage.getPatchFile(PatchDataController.mContext).getAbsolutePath();
            if (paramHttpMapiResponse.getContent().getUpgradeStrategy() == 1) {
                String str3 = paramHttpMapiResponse.getContent().getPatchVersion();
                String str4 = paramHttpMapiResponse.getContent().getDownloadUrl();
                if (TextUtils.isEmpty(str1)) {
                    this.controller.downloadPatch(str2, str4, str3);
                } else if (str1.equals(str3)) {
                    if ((!new File(str2).exists()) && (this.controller.getPatchFlag() != 4))
                        this.controller.downloadPatch(str2, str4, str3);
                } else if (!str1.equals(str3)) {
                    this.controller.downloadPatch(str2, str4, str3);
                }
            } else if (!TextUtils.isEmpty(str1)) {
                this.controller.deletePatch(PatchDataController.mContext);
            }
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
