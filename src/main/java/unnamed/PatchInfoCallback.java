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
            String savedVersion = this.controller.getPatchInfo();
            String patchPath = PatchStorage.getPatchFile(PatchDataController.mContext).getAbsolutePath();
            if (paramHttpMapiResponse.getContent().getUpgradeStrategy() == 1) {
                String patchVersion = paramHttpMapiResponse.getContent().getPatchVersion();
                String patchUrl = paramHttpMapiResponse.getContent().getDownloadUrl();
                if (TextUtils.isEmpty(savedVersion)) {
                    this.controller.downloadPatch(patchPath, patchUrl, patchVersion);
                } else if (savedVersion.equals(patchVersion)) {
                    if ((!new File(patchPath).exists()) && (this.controller.getPatchFlag() != 4))
                        this.controller.downloadPatch(patchPath, patchUrl, patchVersion);
                } else if (!savedVersion.equals(patchVersion)) {
                    this.controller.downloadPatch(patchPath, patchUrl, patchVersion);
                }
            } else if (!TextUtils.isEmpty(savedVersion)) {
                this.controller.deletePatch(PatchDataController.mContext);
            }
        }
        return false;
    }

    @Override
    public final boolean failure(boolean paramBoolean, Object paramObject) {
        return false;
    }
}
