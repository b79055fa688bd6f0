package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;

public final class LbsControlClient {
    public int status;
    public String msg = "";
    public boolean ready;
    public String uid = "";
    public String appVersion = "";
    public String previousVersion = "";
    private String url = (EnvConfig.GATEKEEPER_URL + "/lbscontrol?");
    public String batchControlUrl = (EnvConfig.GATEKEEPER_URL + "/batchcontrol?");
    Context context;

    public interface LbsControlListener {
        void onComplete();
    }

    static {
        ELibrary.getLibrary().i1("NjE=");
    }

    public LbsControlClient(Context context) {
        this.context = context;
        this.uid = ServiceLocator.getCouponService().encrypt(PilotApp.getDeviceId_2(), StringDecoder.decode("35eb3d854a78a23e1fd04566ab7f72e56dda0d76ff2d5df1717ae9f248a05e4811e53162edc223926e09a302a28568d1"));
        this.appVersion = "600351";
        this.previousVersion = "600350";
    }

    public final void requestControl(String str, LbsControlListener lbsControlListener) {
    }
}
