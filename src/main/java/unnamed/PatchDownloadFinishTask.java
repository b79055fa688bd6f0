/*
 * Records a finished patch on the controller: it reports a second monitor event, saves the new
 * patch version, sets the patch flag to 1 and stamps the patch time, in that order.
 */
package unnamed;

final class PatchDownloadFinishTask implements Runnable {
    final PatchDownloadCallback owner;

    PatchDownloadFinishTask(PatchDownloadCallback paramPatchDownloadCallback) {
        this.owner = paramPatchDownloadCallback;
    }

    @Override
    public final void run() {
        this.owner.controller.monitorPatchInfo("CF_xzcgtj", this.owner.params);
        this.owner.controller.setPatchInfo(this.owner.patchVersion);
        this.owner.controller.setPatchFlag(1);
        this.owner.controller.markPatchTime();
    }
}
