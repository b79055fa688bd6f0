/*
 * Runs the settings screen for voice playback, message reminders, a do-not-disturb window and
 * cooperation acceptance. onCreate fills the two time labels from preferences (defaults 00:00 and
 * 08:00), attaches a listener object to each checkbox, and asks the server for the stored
 * settings. Static accessors expose the views and settingFlag to code outside the class.
 * saveCurrentSettings reads every switch and both time labels and passes them to saveSettings,
 * which loads them into the one reused request and sends it. Tapping either time row opens a
 * SetDateFragment with its own result listener.
 */
package com.lorvalix.biz.mine.more.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.fragment.SetDateFragment;
import com.lorvalix.biz.mine.more.mapi.userset.UsergetSettingHttpRequest;
import com.lorvalix.biz.mine.more.mapi.userset.UsergetSettingHttpResponse;
import com.lorvalix.biz.mine.more.mapi.userset.UsersetSettingHttpRequest;

import com.ixratia.ucar.pilot.R;
import unnamed.ConfirmCallback;
import unnamed.ResultCallback;
import unnamed.MapiRequestDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.PaymentInfo;
import unnamed.PrefsUtils;
import unnamed.SetupRefreshListener;
import unnamed.SetupSaveListener;
import unnamed.SetupSwitchListenerA;
import unnamed.SetupSwitchListenerB;
import unnamed.SetupSwitchListenerC;
import unnamed.SetupSwitchListenerD;
import unnamed.ClickTrackAspect;
import unnamed.UserSettingCallback;
import unnamed.UserSetupSaveCallback;

/**
 * @category 设置界面
 */
public class MyUserSetup extends BaseActivity implements View.OnClickListener {
    private CheckBox playVoiceBox; //语音
    private CheckBox receiveMsgBox;//接收消息提醒

    private CheckBox noDisturbBox; //勿扰模式

    private TextView startTimeView;//开始时间
    private TextView endTimeView;  //结束时间

    private LinearLayout noDisturbTimeLayout;

    private TextView cooperationSettingView; //合作地图显示文字
    private TextView cooperationDescView;    //合作icon描述
    private CheckBox noAcceptBox; //不接收合作

    UsersetSettingHttpRequest userSettingRequest;
    UsergetSettingHttpRequest getSettingRequest;
    /**
     * Public and starts as an empty response object rather than null.
     */
    public UsergetSettingHttpResponse getSettingResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myuser_more_setup_layout);

        userSettingRequest = new UsersetSettingHttpRequest();
        getSettingRequest = new UsergetSettingHttpRequest();
        getSettingResponse = new UsergetSettingHttpResponse();

        initTitle(R.string.more_setup);

        playVoiceBox = (CheckBox) findViewById(R.id.play_voice);
        receiveMsgBox = (CheckBox) findViewById(R.id.receive_msg);
        startTimeView = (TextView) findViewById(R.id.start_time);
        endTimeView = (TextView) findViewById(R.id.end_time);
        noDisturbBox = (CheckBox) findViewById(R.id.no_distrub);
        noDisturbTimeLayout = (LinearLayout) findViewById(R.id.no_disturb_time);

        ImageView back_title = (ImageView) findViewById(R.id.back_title);

        noAcceptBox = (CheckBox) findViewById(R.id.no_accept);

        cooperationSettingView = (TextView) findViewById(R.id.cooperationSettingText);
        // The holder's text and tip replace the layout's text only when they are non-empty.
        if (!TextUtils.isEmpty(PaymentInfo.PaymentInfoHolder.getInstance().getText())) {
            cooperationSettingView.setText(PaymentInfo.PaymentInfoHolder.getInstance().getText());
        }

        cooperationDescView = (TextView) findViewById(R.id.cooperationSettingTextDesc);
        if (!TextUtils.isEmpty(PaymentInfo.PaymentInfoHolder.getInstance().tip)) {
            cooperationDescView.setText(PaymentInfo.PaymentInfoHolder.getInstance().tip);
        }

        back_title.setVisibility(View.VISIBLE);
        back_title.setOnClickListener(this);

        findViewById(R.id.time_start).setOnClickListener(this);
        findViewById(R.id.time_end).setOnClickListener(this);

        playVoiceBox.setOnCheckedChangeListener(new SetupSwitchListenerA(this));
        receiveMsgBox.setOnCheckedChangeListener(new SetupSwitchListenerB(this));

        // These preference keys and defaults are the same ones saveNoDisturbTime writes, so a
        // saved window is shown here on the next visit.
        startTimeView.setText(PrefsUtils.getString("key_set_no_disturb_start", "00:00"));
        endTimeView.setText(PrefsUtils.getString("key_set_no_disturb_end", "08:00"));

        noDisturbBox.setOnCheckedChangeListener(new SetupSwitchListenerC(this));

        noAcceptBox.setOnCheckedChangeListener(new SetupSwitchListenerD(this));

        // Asks for the stored settings; the reply goes to a UserSettingCallback bound to this
        // activity.
        MapiRequestDispatcher.send(context, getSettingRequest, new UserSettingCallback(this));
    }

    /**
     * Overwrites all six fields of the single request object on every call, so nothing from an
     * earlier save is left in it. The caller's ConfirmCallback is passed to UserSetupSaveCallback.
     */
    public static void saveSettings(final MyUserSetup mUserSetup, final ConfirmCallback callback, boolean pushSwitch, boolean soundSwitch, boolean quietSwitch, String quietBeginTime, String quietEndTime, boolean almsSwitch) {
        mUserSetup.userSettingRequest.setPushSwitch(pushSwitch);
        mUserSetup.userSettingRequest.setSoundSwitch(soundSwitch);
        mUserSetup.userSettingRequest.setQuietSwitch(quietSwitch);
        mUserSetup.userSettingRequest.setQuietBeginTime(quietBeginTime);
        mUserSetup.userSettingRequest.setQuietEndTime(quietEndTime);
        mUserSetup.userSettingRequest.setAcceptCooperation(almsSwitch);
        MapiRequestDispatcher.send(mUserSetup.context, mUserSetup.userSettingRequest, new UserSetupSaveCallback(mUserSetup, callback));
    }

    /**
     * Static join-point description of onClick. It is combined with each click's view to build the
     * JoinPoint that ClickTrackAspect tracks.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory jpf = new Factory("MyUserSetup.java", MyUserSetup.class);
        onClickStaticPart = jpf.makeSJP(
                "method-execution",
                jpf.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.more.activity.MyUserSetup",
                        "android.view.View", "v", "", "void"), 311);
    }

    @Override
    public void onClick(View view) {
        // Built before the try so the finally block tracks every click, including ids that match
        // no branch.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            int id = view.getId();

            if (id == R.id.back_title) {
                finish();
            } else if (id == R.id.time_start) {
                // The start and end rows open the same kind of fragment; they differ only in the
                // result listener passed in.
                showFragment(
                        -1,
                        createDateFragment(new SetupSaveListener(this)));
            } else if (id == R.id.time_end) {
                showFragment(
                        -1,
                        createDateFragment(new SetupRefreshListener(this)));
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    /**
     * Starts true. In this class it is read and written only through getSettingFlag and
     * setSettingFlag.
     */
    private boolean settingFlag = true;

    public static boolean getSettingFlag(MyUserSetup mUserSetup) {
        return mUserSetup.settingFlag;
    }

    public static boolean setSettingFlag(MyUserSetup mUserSetup, boolean flag) {
        return mUserSetup.settingFlag = flag;
    }

    public static CheckBox getPlayVoiceBox(MyUserSetup mUserSetup) {
        return mUserSetup.playVoiceBox;
    }

    public static CheckBox getReceiveMsgBox(MyUserSetup mUserSetup) {
        return mUserSetup.receiveMsgBox;
    }

    public static CheckBox getNoDisturbBox(MyUserSetup mUserSetup) {
        return mUserSetup.noDisturbBox;
    }

    public static TextView getStartTimeView(MyUserSetup mUserSetup) {
        return mUserSetup.startTimeView;
    }

    public static TextView getEndTimeView(MyUserSetup mUserSetup) {
        return mUserSetup.endTimeView;
    }

    public static LinearLayout getNoDisturbTimeLayout(MyUserSetup mUserSetup) {
        return mUserSetup.noDisturbTimeLayout;
    }

    public static void saveNoDisturbTime(MyUserSetup mUserSetup) {
        // Writes happen only when both labels are non-empty. If either is empty, all three writes
        // are skipped, including the no-disturb switch state.
        if (!TextUtils.isEmpty(mUserSetup.startTimeView.getText().toString()) &&
                !TextUtils.isEmpty(mUserSetup.endTimeView.getText().toString())) {
            PrefsUtils.putBoolean("key_set_no_disturb", mUserSetup.noDisturbBox.isChecked());
            PrefsUtils.putString("key_set_no_disturb_start", mUserSetup.startTimeView.getText().toString());
            PrefsUtils.putString("key_set_no_disturb_end", mUserSetup.endTimeView.getText().toString());
        }
    }

    public static CheckBox getNoAcceptBox(MyUserSetup mUserSetup) {
        return mUserSetup.noAcceptBox;
    }

    /**
     * Sends all switches as they now stand. The cooperation box asks not to accept cooperation,
     * so its opposite is sent.
     */
    public static void saveCurrentSettings(MyUserSetup mUserSetup, ConfirmCallback callback) {
        // The order of arguments matters: the receive-message box goes to pushSwitch and the
        // play-voice box goes to soundSwitch.
        saveSettings(mUserSetup, callback, mUserSetup.receiveMsgBox.isChecked(), mUserSetup.playVoiceBox.isChecked(),
                mUserSetup.noDisturbBox.isChecked(), mUserSetup.startTimeView.getText().toString(),
                mUserSetup.endTimeView.getText().toString(), !mUserSetup.noAcceptBox.isChecked());
    }

    /**
     * Sets the listener field directly on the new fragment before returning it.
     */
    private static Fragment createDateFragment(ResultCallback dateListener) {
        SetDateFragment dateFragment = new SetDateFragment();
        dateFragment.listener = dateListener;
        return dateFragment;
    }
}
