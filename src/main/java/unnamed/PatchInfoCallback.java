/*
 * Acts on the server's patch-check reply by comparing it with the locally recorded patch version.
 * With upgrade strategy 1, it downloads into the path from PatchStorage.getPatchFile when the
 * local state calls for it. Any other strategy removes a recorded patch. Replies without content,
 * and failures, change nothing.
 */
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
            String currentVersion = this.controller.getPatchInfo();
            String patchPath = PatchStorage.getPatchFile(PatchDataController.mContext).getAbsolutePath();
            // A download happens in three cases: no local version; a different version, for
            // example local 3 and server 4; or the same version whose file is missing while the
            // patch flag is not 4.
            if (paramHttpMapiResponse.getContent().getUpgradeStrategy() == 1) {
                String newVersion = paramHttpMapiResponse.getContent().getPatchVersion();
                String downloadUrl = paramHttpMapiResponse.getContent().getDownloadUrl();
                if (TextUtils.isEmpty(currentVersion)) {
                    this.controller.downloadPatch(patchPath, downloadUrl, newVersion);
                } else if (currentVersion.equals(newVersion)) {
                    // With matching versions, nothing is downloaded if the file is present or the
                    // flag is 4.
                    if ((!new File(patchPath).exists()) && (this.controller.getPatchFlag() != 4))
                        this.controller.downloadPatch(patchPath, downloadUrl, newVersion);
                } else if (!currentVersion.equals(newVersion)) {
                    this.controller.downloadPatch(patchPath, downloadUrl, newVersion);
                }
            } else if (!TextUtils.isEmpty(currentVersion)) {
                // Runs only when a version is recorded, so an empty local version skips the
                // delete.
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
