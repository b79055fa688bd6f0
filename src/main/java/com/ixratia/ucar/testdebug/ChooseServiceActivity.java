/*
 * Debug screen that switches the server environment the app talks to, either by picking a numbered
 * level in a radio group or by entering a custom host URL. onCreate reads the saved level
 * ("envflag") and custom URL ("customhosturl") from preferences and selects the matching radio
 * button. Committing a level pushes the reloaded EnvConfig URLs into PilotApp, empties cached
 * timestamps and every BaseDataCache store, resets and rebuilds AppInitializer, and saves the
 * level. Committing a custom URL only replaces the domain and saves the URL. envLevel is private;
 * outside this class it can be changed only through the static setEnvLevel.
 */
package com.ixratia.ucar.testdebug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;

import unnamed.AppInitializer;
import unnamed.BaseDataCache;
import unnamed.RefreshConfig;
import unnamed.ChooseServiceRadioListener;
import unnamed.PaymentInfo;
import unnamed.EnvironmentState;
import unnamed.LogUtils;
import unnamed.PrefsUtils;

public class ChooseServiceActivity extends BaseActivity implements View.OnClickListener{

    private Button commitButton;
    private Button customCommitButton;
    private RadioGroup envRadioGroup;
    private EditText customUrlEdit;

    private TextView currentUrlText;
    /**
     * Level that the commit button applies: 1 to 5 match radio1 to radio5, and 0 or any other
     * value matches radio0.
     */
    private int envLevel = 0;

    /**
     * Supplies the custom host URL, the context used for the error dialog and the app whose
     * hostUrlModel is cleared; postUpdate is called after each successful commit.
     */
    EnvironmentState debugConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugConfig = new EnvironmentState(this);
        debugConfig.init();
        setContentView(R.layout.activity_choose_service);
        commitButton = (Button) findViewById(R.id.commit);
        envRadioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        customUrlEdit = (EditText) findViewById(R.id.custom_host_url_editview);
        debugConfig.customHostUrl = PrefsUtils.getString("customhosturl", "http://");
        customUrlEdit.setText(debugConfig.customHostUrl);
        customCommitButton = (Button) findViewById(R.id.custom_commit);
        currentUrlText = (TextView) findViewById(R.id.current_server_url);

        commitButton.setOnClickListener(this);
        customCommitButton.setOnClickListener(this);

        currentUrlText.setText(PilotApp.getDomain());
        // Falls back to the built-in EnvConfig.developLevel when no level has been saved; a saved
        // 0, or an unexpected value such as 9, selects radio0.
        envLevel = PrefsUtils.getInt("envflag", EnvConfig.developLevel);
        int checkId;
        if (envLevel == 1) {
            checkId = R.id.radio1;
        } else if (envLevel == 2) {
            checkId = R.id.radio2;
        } else if (envLevel == 3) {
            checkId = R.id.radio3;
        } else if (envLevel == 4) {
            checkId = R.id.radio4;
        } else if (envLevel == 5) {
            checkId = R.id.radio5;
        } else {
            checkId = R.id.radio0;
        }
        envRadioGroup.check(checkId);
        // The listener is attached after check(), so the initial selection does not trigger it.
        envRadioGroup.setOnCheckedChangeListener(new ChooseServiceRadioListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_commit:
                String customUrl = customUrlEdit.getText().toString();
                if (!customUrl.equals("http://") && customUrl.startsWith("http://")) {
                    debugConfig.customHostUrl = customUrl;
                    LogUtils.d("customhosturl: " + customUrl);
                    PrefsUtils.putString("customhosturl", customUrl);
                    PilotApp.setDomain(debugConfig.customHostUrl);
                    debugConfig.app.hostUrlModel = null;
                    debugConfig.postUpdate();
                    // This break is reached only for a valid URL; invalid input continues to the
                    // tip dialog below.
                    break;
                }
                if (debugConfig.context instanceof BaseActivity) {
                    ((BaseActivity) debugConfig.context).showTipDialog(debugConfig.context.getString(R.string.custom_url_error));
                }
                break;
            case R.id.commit:
                // The toast names the environment: 0 test, 1 pre-production, 2 production, 3 and 4
                // the second and third test sets, 5 the fake server. Any other level shows no
                // toast but is still applied.
                if (envLevel == 0) {
                    showToast("测试环境");
                } else if (envLevel == 1) {
                    showToast("预生产环境");
                } else if (envLevel == 2) {
                    showToast("生产环境");
                } else if (envLevel == 3) {
                    showToast("第二套测试环境");
                } else if (envLevel == 4) {
                    showToast("第三套测试环境");
                } else if (envLevel == 5) {
                    showToast("仿冒服务器环境");
                }
                // 切换开发模式
                int temp = EnvConfig.developLevel = envLevel;
                EnvConfig.reloadEnvConfig();
                PilotApp.setDefaultIp(EnvConfig.DNS_BASE_IP);
                PilotApp.setDomain(EnvConfig.BASE_URL);
                PilotApp.setPushDomain(EnvConfig.PUSH_URL);
                PilotApp.setMonitorUrl(EnvConfig.MONITOR_URL);
                PilotApp.setWebDomain(EnvConfig.WEB_URL);
                PilotApp.setLbsUrl(EnvConfig.LBS_URL);
                LogUtils.d("================= change env ====================");
                LogUtils.d(PilotApp.getDefaultIp());
                LogUtils.d(PilotApp.getDomain());
                LogUtils.d(PilotApp.getPushDomain());
                LogUtils.d(PilotApp.getMonitorHost());
                LogUtils.d(PilotApp.getWebDomain());
                LogUtils.d(PilotApp.getLbsUrl());
                LogUtils.d("=============== end change env ==================");
                debugConfig.app.hostUrlModel = null;
                // Empties the refresh and payment timestamps and all nine cache stores, so nothing
                // fetched from the previous server remains in them.
                RefreshConfig.RefreshConfigHolder.getInstance().timeStamp = "";
                PaymentInfo.PaymentInfoHolder.getInstance().timeStamp = "";
                BaseDataCache dataCache = BaseDataCache.Holder.getInstance();
                dataCache.firstStore.clear();
                dataCache.secondStore.clear();
                dataCache.seventhStore.clear();
                dataCache.sixthStore.clear();
                dataCache.thirdStore.clear();
                dataCache.fourthStore.clear();
                dataCache.fifthStore.clear();
                dataCache.eighthStore.clear();
                dataCache.ninthStore.clear();
                AppInitializer.getInstance();
                // The initializer is reset before the new level is saved, then initialised again
                // and loaded with a null argument after postUpdate.
                AppInitializer.reset();

                // 切换持久化
                PrefsUtils.putInt("envflag", temp);
                debugConfig.postUpdate();
                AppInitializer.getInstance();
                AppInitializer.init();
                AppInitializer.loadBaseData(null);
                break;
            default:
                break;
        }
    }

    /**
     * Static setter that writes the level onto the given activity and returns it unchanged; a
     * later commit reads the field at click time.
     */
    public static int setEnvLevel(ChooseServiceActivity activity, int envLevel) {
        activity.envLevel = envLevel;
        return envLevel;
    }
}
