package com.ixratia.ucar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixratia.ucar.service.mediaPlayerService;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.base.application.PilotApp;
import com.renbeto.framework.netty.dto.MessageDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.DateUtils;
import unnamed.HostChangeHelper;
import unnamed.GateKeeperConfig;
import unnamed.GateKeeperHostCallback;
import unnamed.ServiceLocator;
import unnamed.PrefsUtils;
import unnamed.LogUtils;

public class UcarPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Each netty reconnect bumps the shared counter. Once it reaches the stored limit (20 if
        // unset), a host switch is requested and the counter restarts at 0, so with the default
        // the 20th, 40th, and later reconnects trigger it.
        if ("push_receive_state".equals(intent.getAction())) {
            String data = intent.getStringExtra("push_receive_data");
            if ("push_netty_reconnect".equals(data)) {
                GateKeeperConfig configInstance = GateKeeperConfig.getInstance();
                configInstance.version++;
                LogUtils.logDebug("push currentReconnectTimes: " + configInstance.version + "\npush currentHost:" +
                        UCarApplication.getcPushClient().host);
                // The limit is read on every reconnect, so a changed limit applies at once.
                int pushReconnectTimes = PrefsUtils.getInt("key_reconnect_times", 20);
                if (configInstance.version >= pushReconnectTimes) {
                    //执行切换接口
                    HostChangeHelper.fetchHost(PilotApp.getContext(), "1", configInstance.firstValue, configInstance.secondValue, new GateKeeperHostCallback(configInstance));
                    // The counter is reset right after the request is issued, whatever the
                    // request's outcome.
                    configInstance.version = 0;
                }
            }
        }

        if ("push_receive_message".equals(intent.getAction())) {
            Bundle bundle = intent.getBundleExtra("push_receive_data");
            // A missing bundle or a null DTO is ignored.
            if (null != bundle) {
                MessageDTO dto;
                try {
                    // A failed read or cast is reported and the message is dropped.
                    dto = (MessageDTO) bundle.get("push_receive_data");
                    if (dto == null)
                        return;
                } catch (Exception e) {
                    //报错了返回
                    e.printStackTrace();
                    ServiceLocator.getWalletService().reportError("push_message_dto_Serializable_error", e);
                    return;
                }

                String msg = dto.getMessage();
                LogUtils.logDebug("push type == " + dto.getBusType());
                LogUtils.logDebug("push msg == " + msg);
                // Unknown bus types map to INVIALD_PUSH. Like AUDIO_PLAYER_OLD, they fall to the
                // default branch and are ignored.
                switch (PushReceiverType.mapByteToValue(dto.getBusType())) {
                    // The forwarding cases broadcast msg only inside this package and skip empty
                    // or null messages.
                    case COMMENT_MESSAGE:
                        if (!TextUtils.isEmpty(msg)) {
                            Intent broadcastIntent = new Intent("com.ixratia.ucar.car.CPUSH");
                            broadcastIntent.setPackage(context.getPackageName());
                            broadcastIntent.putExtra("msg", msg);
                            context.sendBroadcast(broadcastIntent);
                        }
                        break;
                    case ORDER_STATUS:
                        if (!TextUtils.isEmpty(msg)) {
                            LogUtils.logDebug("PUSH 订单状态变化" + msg);
                            Intent broadcastIntent = new Intent("com.ixratia.ACTION_ROLL_ORDER_STATUS");
                            broadcastIntent.setPackage(context.getPackageName());
                            broadcastIntent.putExtra("msg", msg);
                            context.sendBroadcast(broadcastIntent);
                        }
                        break;
                    case DRIVER_POSITION:
                        if (!TextUtils.isEmpty(msg)) {
                            LogUtils.logDebug("PUSH 司机位置变化" + msg);
                            Intent broadcastIntent = new Intent("com.ixratia.ACTION_ROLL_ORDER_LATLNG");
                            broadcastIntent.setPackage(context.getPackageName());
                            broadcastIntent.putExtra("msg", msg);
                            context.sendBroadcast(broadcastIntent);
                        }
                        break;
                    case RECHARGE_ACTION:
                        if (!TextUtils.isEmpty(msg)) {
                            LogUtils.logDebug("PUSH 充值动作" + msg);
                            Intent broadcastIntent = new Intent("com.ixratia.ACTION_ROLL_ORDER_RECHARGE");
                            broadcastIntent.setPackage(context.getPackageName());
                            broadcastIntent.putExtra("msg", msg);
                            context.sendBroadcast(broadcastIntent);
                        }
                        break;

                    case RICHTEXT_MESSAGE:
                        if (!TextUtils.isEmpty(msg)) {
                            Intent broadcastIntent = new Intent("com.ixratia.ucar.car.CPUSH.richtext");
                            broadcastIntent.setPackage(context.getPackageName());
                            broadcastIntent.putExtra("msg", msg);
                            context.sendBroadcast(broadcastIntent);
                        }
                        break;

                    // These three types share one voice reminder, and the bus type is passed on to
                    // the player service.
                    case DISPATCH_SUCCESS:
                    case DRIVER_COMING:
                    case DRIVER_CAME:

                        Byte typePlayerRemind = dto.getBusType();

                        Date date = new Date();
                        //判断是不是处于免打扰时间段
                        boolean inNoDisturbTime = false;
                        // No-disturb is only evaluated when the setting is on. Otherwise the
                        // reminder is always eligible.
                        if (PrefsUtils.getBoolean("key_set_no_disturb", false)) {
                            // The stored start and end strings are appended to today's date, so
                            // both bounds fall on the current day before any adjustment.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            String currentDate = sdf.format(date);
                            String strFrom = PrefsUtils.getString("key_set_no_disturb_start", "");
                            String strEnd = PrefsUtils.getString("key_set_no_disturb_end", "");
                            if (strFrom.equals(strEnd)) { //为了误差，如果相等，就是一直免打扰
                                inNoDisturbTime = true;
                            } else {
                                Date fromDate = DateUtils.parseDate(String.format("%s %s", currentDate, strFrom));
                                Date endDate = DateUtils.parseDate(String.format("%s %s", currentDate, strEnd));
                                // Start after end means the window crosses midnight. For 22:00 to
                                // 07:00, the checks try yesterday 22:00 to today 07:00, then today
                                // 22:00 to tomorrow 07:00. A time of 23:30 passes the second test.
                                if (fromDate.after(endDate)) {
                                    //跨越0点的区间：前一天开始到今天结束，或今天开始到后一天结束
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(fromDate);
                                    calendar.add(Calendar.DATE, -1);
                                    // after and before are strict, so a time exactly on a bound
                                    // counts as outside the window.
                                    if (date.after(calendar.getTime()) && date.before(endDate)) {
                                        inNoDisturbTime = true;
                                    } else {
                                        calendar.setTime(endDate);
                                        calendar.add(Calendar.DATE, +1);
                                        if (date.after(fromDate) && date.before(calendar.getTime())) {
                                            inNoDisturbTime = true;
                                        } else {
                                            inNoDisturbTime = false;
                                        }
                                    }
                                } else {
                                    // A same-day window, e.g. 13:00 to 15:00, covers 14:00 but not
                                    // 15:00.
                                    if (date.after(fromDate) && date.before(endDate)) {
                                        inNoDisturbTime = true;
                                    } else {
                                        inNoDisturbTime = false;
                                    }
                                }
                            }
                        }
                        if (!inNoDisturbTime) {
                            //处于非免打扰的时间段，开始语音播报
                            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                            // Silent or vibrate ringer mode suppresses playback, and so does a
                            // zero music-stream volume.
                            boolean silentOrVibrate = audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                                    || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
                            boolean isTrueMode = !silentOrVibrate
                                    && ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                    .getStreamVolume(AudioManager.STREAM_MUSIC) != 0;
                            // Playback also needs the sound setting, which defaults to on.
                            if (isTrueMode && PrefsUtils.getBoolean("key_set_sound_play", true)) {
                                //处于真正的声音播放模式，直接播放
                                Intent player = new Intent(context, mediaPlayerService.class);
                                player.putExtra("typePlayerRemind", typePlayerRemind);
                                context.startService(player);
                            }
                        }
                        break;
                    case PUSH_MARKET:
                        LogUtils.logInfo("PUSH_MARKET " + msg);
                        if(!TextUtils.isEmpty(msg)) {
                            Intent broadcastIntent = new Intent("com.ixratia.ACTION_PUSHMARKET");
                            broadcastIntent.setPackage(context.getPackageName());
                            broadcastIntent.putExtra("msg", msg);
                            context.sendBroadcast(broadcastIntent);
                        }
                        break;
                    case TCAR_PAY_MODE:
                        LogUtils.logInfo("TCAR_PAY_MODE 出租车司机更改支付方式" + msg);
                        // Unlike the other forwarding cases, this one sends msg even when it is
                        // empty or null.
                        Intent intentPayMode = new Intent("com.ixratia.ACTION_TCAR_PAY_MODE");
                        intentPayMode.setPackage(context.getPackageName());
                        intentPayMode.putExtra("msg", msg);
                        context.sendBroadcast(intentPayMode);
                        break;
                    case TCAR_DRIVER_NUM:
                        LogUtils.logInfo("TCAR_DRIVER_NUM 出租车数量" + msg);
                        if(!TextUtils.isEmpty(msg)) {
                            Intent broadcastIntent = new Intent("com.ixratia.ACTION_TCAR_DRIVER_NUM");
                            broadcastIntent.setPackage(context.getPackageName());
                            broadcastIntent.putExtra("msg", msg);
                            context.sendBroadcast(broadcastIntent);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Byte codes must match getBusType(). Unlisted codes such as 5 or 14 resolve to INVIALD_PUSH.
     */
    public static enum PushReceiverType {
        //定义枚举值常量
        INVIALD_PUSH(((byte) -1)),//无效通知
        COMMENT_MESSAGE(((byte) 0)),//通用消息
        AUDIO_PLAYER_OLD(((byte) 1)),//语音播报的旧类型
        ORDER_STATUS(((byte) 2)),//订单状态
        DRIVER_POSITION(((byte) 3)),//司机位置
        RECHARGE_ACTION(((byte) 4)),//充值动作
        RICHTEXT_MESSAGE(((byte) 6)),//富文本消息
        DISPATCH_SUCCESS(((byte) 11)),//接单
        DRIVER_COMING(((byte) 12)),
        DRIVER_CAME(((byte) 13)),//到达
        PUSH_MARKET(((byte) 15)),//首页营销
        TCAR_PAY_MODE(((byte) 16)),//出租车司机更改支付方式
        TCAR_DRIVER_NUM(((byte) 17)),//出租车数量
        ;
        //定义枚举的内部变量mByteValue，以及它的定义私有构造函数
        private byte mByteValue;

        private PushReceiverType(byte byteValue) {
            this.mByteValue = byteValue;
        }

        //获取枚举对应的byte值
        public final byte getByteValue() {
            return this.mByteValue;
        }

        //由byte 查找对应的枚举值
        public static PushReceiverType mapByteToValue(byte byteValue) {
            // This is a linear scan where the first match wins, so the codes must stay unique.
            for (PushReceiverType commandType : PushReceiverType.values()) {
                if (byteValue == commandType.getByteValue()) {
                    return commandType;
                }
            }
            return getDefault(); //此处需要有一个默认值
        }

        static PushReceiverType getDefault() {
            return INVIALD_PUSH;
        }
    }
}
