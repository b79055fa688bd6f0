/*
 * Builds a debug settings screen whose state lives in an EnvironmentState created and initialized
 * in onCreate, before any view is bound or any icon is set from it. onCreate wires every clickable
 * row to this activity as its single listener, then sets each check icon from the loaded flags and
 * from whether a dynamic key is present. onClick dispatches on the clicked view id. Toggle rows
 * change the state and EnvConfig together, and navigation rows start other screens. One row copies
 * the database file out to external storage, and one sends a base data request with every
 * timestamp blank.
 */
package com.ixratia.ucar.testdebug;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.basedata.request.BasePrimitiveRequest;
import com.lorvalix.base.config.EnvConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ImageLoader;
import unnamed.AppInitCallback;
import unnamed.AppInitializer;
import unnamed.DatabaseConfig;
import unnamed.DebugSetToastCallback;
import unnamed.DynamicKeyManager;
import unnamed.EnvironmentState;
import unnamed.LogUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.DbManager;

/**
 * Debug settings screen. Each toggle flips a field on debugConfig and writes the same value into
 * the matching EnvConfig static flag. It also links to the log, environment, push test and map
 * switch screens.
 */
public class DebugSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each toggle row is a clickable layout paired with an ImageView whose background shows check
     * or uncheck. The layout takes the click, and the image only shows the state.
     */
    private View logLayout;
    private ImageView logImg;
    private View entryptLayout;
    private ImageView entryptImg;
    private View buriedPointLayout;
    private ImageView buriedPointImg;
    private View gotoLogView;
    private View gotoCrashLogView;
    private View gotoChooseServiceView;
    private View copyDbLayout;
    private View developerUseView;
    private View rechargeDebugLayout;
    private ImageView rechargeDebugImg;
    private View makePrimitiveDataButton;
    private ImageView dynamicSwitchImg;
    private View dynamicSwitch;

    /**
     * Each instance of this screen makes its own state object in onCreate, and onClick reads and
     * flips its four boolean flags.
     */
    EnvironmentState debugConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() runs before the icon block below, so the flags read there are the ones it loads
        // rather than whatever the object holds straight after construction.
        debugConfig = new EnvironmentState(this);
        debugConfig.init();
        setContentView(R.layout.activity_debugsets);
        logLayout = findViewById(R.id.is_log_layout);
        logImg = (ImageView) findViewById(R.id.is_log_img);
        entryptLayout = findViewById(R.id.is_entrypt_layout);
        entryptImg = (ImageView) findViewById(R.id.is_entrypt_img);
        gotoLogView = findViewById(R.id.goto_log);
        gotoCrashLogView = findViewById(R.id.goto_crashlog);
        gotoChooseServiceView = findViewById(R.id.goto_choose_service);
        copyDbLayout = findViewById(R.id.copy_database_to_sdcard_layout);
        developerUseView = findViewById(R.id.developer_use);
        rechargeDebugLayout = findViewById(R.id.is_recharge_debug_layout);
        rechargeDebugImg = (ImageView) findViewById(R.id.is_recharge_debug_img);
        // This button sends the base data request built in onClick, with every table timestamp
        // blank.
        makePrimitiveDataButton = findViewById(R.id.make_primitive_base_data);
        dynamicSwitchImg = (ImageView) findViewById(R.id.dyanmic_switch_img);
        dynamicSwitch = findViewById(R.id.dyanmic_switch);
        buriedPointLayout = findViewById(R.id.is_buried_point_layout);
        buriedPointImg = (ImageView) findViewById(R.id.is_buried_point_img);

        logLayout.setOnClickListener(this);
        entryptLayout.setOnClickListener(this);
        buriedPointLayout.setOnClickListener(this);
        gotoLogView.setOnClickListener(this);
        gotoCrashLogView.setOnClickListener(this);
        gotoChooseServiceView.setOnClickListener(this);
        copyDbLayout.setOnClickListener(this);
        developerUseView.setOnClickListener(this);
        rechargeDebugLayout.setOnClickListener(this);
        makePrimitiveDataButton.setOnClickListener(this);
        dynamicSwitch.setOnClickListener(this);
        // The push test and map switch rows are looked up only to attach the listener. No field
        // keeps them, since onClick needs only their ids.
        findViewById(R.id.push_text).setOnClickListener(this);

        findViewById(R.id.map_switch).setOnClickListener(this);

        // The check icons reflect the debugConfig state as loaded by init() when the screen opens.
        if (debugConfig.debugMode) {
            logImg.setBackgroundResource(R.drawable.ucar_check);
        } else {
            logImg.setBackgroundResource(R.drawable.ucar_uncheck);
        }
        if (debugConfig.productionMode) {
            entryptImg.setBackgroundResource(R.drawable.ucar_check);
        } else {
            entryptImg.setBackgroundResource(R.drawable.ucar_uncheck);
        }
        if (debugConfig.buriedPointEnabled) {
            buriedPointImg.setBackgroundResource(R.drawable.ucar_check);
        } else {
            buriedPointImg.setBackgroundResource(R.drawable.ucar_uncheck);
        }

        if (debugConfig.lockPayEnabled) {
            rechargeDebugImg.setBackgroundResource(R.drawable.ucar_check);
        } else {
            rechargeDebugImg.setBackgroundResource(R.drawable.ucar_uncheck);
        }

        // 动态key开关
        if (!TextUtils.isEmpty(DynamicKeyManager.getDynamicKey())) {
            // TextUtils.isEmpty counts both null and an empty string as empty, so either one
            // leaves the dynamic key icon unchecked.
            dynamicSwitchImg.setBackgroundResource(R.drawable.ucar_check);
        } else {
            dynamicSwitchImg.setBackgroundResource(R.drawable.ucar_uncheck);
        }
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case does nothing, as the switch has no default branch.
        switch (v.getId()) {
            case R.id.is_log_layout:
                // Each toggle case writes the new value to both debugConfig and EnvConfig so the
                // two stay equal. The icon and toast then follow the new value.
                debugConfig.debugMode = !debugConfig.debugMode;
                EnvConfig.IS_DEBUG = debugConfig.debugMode;
                if (debugConfig.debugMode) {
                    logImg.setBackgroundResource(R.drawable.ucar_check);
                    showToast("开启Dubug模式");
                } else {
                    logImg.setBackgroundResource(R.drawable.ucar_uncheck);
                    showToast("关闭Dubug模式");
                }
                break;
            case R.id.is_entrypt_layout:
                debugConfig.productionMode = !debugConfig.productionMode;
                // productionMode is mirrored into EnvConfig.IS_ENTRYPT, and its toast reports
                // encryption on or off.
                EnvConfig.IS_ENTRYPT = debugConfig.productionMode;
                if (debugConfig.productionMode) {
                    entryptImg.setBackgroundResource(R.drawable.ucar_check);
                    showToast("开启加密");
                } else {
                    entryptImg.setBackgroundResource(R.drawable.ucar_uncheck);
                    showToast("关闭加密");
                }
                break;
            case R.id.is_buried_point_layout:
                debugConfig.buriedPointEnabled = !debugConfig.buriedPointEnabled;
                EnvConfig.IS_BURIED_POINT = debugConfig.buriedPointEnabled;
                if (debugConfig.buriedPointEnabled) {
                    buriedPointImg.setBackgroundResource(R.drawable.ucar_check);
                    showToast("开启埋点查看开关");
                } else {
                    buriedPointImg.setBackgroundResource(R.drawable.ucar_uncheck);
                    showToast("关闭埋点查看开关");
                }
                break;
            case R.id.is_recharge_debug_layout:
                debugConfig.lockPayEnabled = !debugConfig.lockPayEnabled;
                EnvConfig.IS_LOCK_PAY = debugConfig.lockPayEnabled;
                if (debugConfig.lockPayEnabled) {
                    rechargeDebugImg.setBackgroundResource(R.drawable.ucar_check);
                    showToast("锁定支付状态");
                } else {
                    rechargeDebugImg.setBackgroundResource(R.drawable.ucar_uncheck);
                    showToast("解锁支付状态");
                }
                break;
            // This case does not toggle anything. It re-reads the dynamic key and refreshes the
            // icon and toast to match.
            case R.id.dyanmic_switch:
                // 动态key开关
                if (!TextUtils.isEmpty(DynamicKeyManager.getDynamicKey())) {
                    dynamicSwitchImg.setBackgroundResource(R.drawable.ucar_check);
                    showToast(getString(R.string.dyanmic_key_opened));
                } else {
                    dynamicSwitchImg.setBackgroundResource(R.drawable.ucar_uncheck);
                    showToast(getString(R.string.dyanmic_key_closed));
                }
                break;
            case R.id.goto_log:
                // The log screen gets flag 0 from this entry and flag 1 from the crash log entry
                // below.
                startActivity(new Intent(this, LogActivity.class).putExtra("flag", 0));
                break;
            case R.id.goto_crashlog:
                startActivity(new Intent(this, LogActivity.class).putExtra("flag", 1));
                break;
            case R.id.goto_choose_service:
                startActivity(new Intent(this, ChooseServiceActivity.class));
                break;
            case R.id.copy_database_to_sdcard_layout:
                DbManager.SingletonHolder.getInstance();
                try {
                    // The source path comes from DatabaseConfig at click time, so the existence
                    // check below sees the file as it is at that moment.
                    File dbFile = new File(DatabaseConfig.getDatabasePath());
                    // The database is copied only if it exists at the configured path. Otherwise
                    // only a log line is written.
                    if (dbFile.exists()) {
                        // The input stream is opened before the target is touched, which is why
                        // the catch just below has an open stream it must close.
                        FileInputStream input = new FileInputStream(dbFile);
                        File sdcardFile = new File("/sdcard/ucar/ucar.db");
                        // Any earlier copy at the target path is deleted first, so the new stream
                        // writes a fresh file.
                        if (sdcardFile.exists()) {
                            // Even if delete() returns false, the FileOutputStream below opens the
                            // path without append, which truncates any existing file.
                            sdcardFile.delete();
                        }
                        FileOutputStream output;
                        try {
                            output = new FileOutputStream(sdcardFile);
                        } catch (FileNotFoundException e) {
                            try {
                                input.close();
                            } catch (IOException ignored) {
                            }
                            throw e;
                        }
                        // The success toast follows copyStream, so it appears only when the copy
                        // returns without throwing.
                        DbManager.copyStream(input, output);
                        showToast("数据库已拷贝到SD卡");
                    } else {
                        LogUtils.d("data 下的数据库文件不存在");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.make_primitive_base_data:

                // The callback takes this activity, so the request's outcome can be shown as a
                // toast on this screen.
                DebugSetToastCallback callback = new DebugSetToastCallback(this);
                AppInitializer initializer = AppInitializer.getInstance();
                BasePrimitiveRequest request = new BasePrimitiveRequest();
                // All eleven table timestamps are set to "" before the request is dispatched.
                request.setRuleTs("");
                request.setServiceCityTs("");
                request.setInvoiceCountTs("");
                request.setFaceValueTs("");
                request.setDriverLabelTs("");
                request.setAirportTs("");
                request.setCarGroupServiceTs("");
                request.setCarGroupTs("");
                request.setCityTs("");
                request.setCountryCodeTs("");
                request.setTextTs("");
                // The response goes to AppInitCallback, which wraps the initializer and the toast
                // callback built above.
                MapiRequestDispatcher.dispatch(ImageLoader.getContext(), request,
                        new AppInitCallback(initializer, callback));

                break;
            case R.id.push_text:
                // These two entries pass the inherited context field to the Intent, unlike the log
                // and choose service entries above, which pass this.
                startActivity(new Intent(context, PushTestActivity.class));
                break;
            case R.id.map_switch:
                startActivity(new Intent(context, MapSwitchActivity.class));
                break;
        }
    }

}
