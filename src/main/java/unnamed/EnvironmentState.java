/*
 * Holds environment flags for a debug screen, copied from EnvConfig and PilotApp by init, along
 * with a log buffer and a log-reading runnable built around this instance. postUpdate logs out and
 * queues an app restart.
 */
package unnamed;

import android.content.Context;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;

public final class EnvironmentState {
    public Context context;
    public boolean debugMode = false;
    public PilotApp app;
    public boolean productionMode = false;
    public boolean buriedPointEnabled = false;
    String label;
    public String address;
    public String customHostUrl;
    public boolean lockPayEnabled = false;
    StringBuffer logBuffer = new StringBuffer();
    /**
     * This field is created during field initialization, before the constructor has set context
     * and app.
     */
    Runnable runnable = new LogFileReader(this);

    public EnvironmentState(Context context) {
        this.context = context;
        this.app = PilotApp.getInstance();
    }

    /**
     * The flags keep their false defaults until init is called, because the constructor does not
     * call it.
     */
    public final void init() {
        this.debugMode = EnvConfig.IS_DEBUG;
        this.productionMode = PilotApp.isEntrypt();
        this.buriedPointEnabled = EnvConfig.IS_BURIED_POINT;
        this.lockPayEnabled = EnvConfig.IS_LOCK_PAY;
    }

    /**
     * 注销登录，并由当前界面的handler执行AppRestartTask
     */
    public final void postUpdate() {
        PilotApp.logout();
        // If the context is not a BaseActivity, the logout still happens but no restart is posted.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).handler.post(new AppRestartTask(this));
        }
    }
}
