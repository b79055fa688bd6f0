/*
 * Schedules and cancels repeating ten-second alarms that start the monitor, push and interact
 * services, with a start and a stop method for each service. Each start method first records an
 * event through CMonitorClient. It then registers an RTC_WAKEUP alarm that first fires ten seconds
 * from now and repeats every ten seconds, delivering startService to the target class with a fixed
 * action. Each stop method rebuilds an equal PendingIntent (same class, action and request code
 * 0), so AlarmManager.cancel matches and removes that alarm. The stop methods skip the cancel when
 * the context is null, while the start methods use the context directly.
 */
package com.lorvalix.UCARDeviceSDK.commons;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorvalix.UCARDeviceSDK.interact.CInteractService;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorService;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.UCARDeviceSDK.push.CPushService;
import com.lorvalix.UCARDeviceSDK.utils.CLog;

/**
 * UCAR设备SDK，打开各种service的定时器
 */
public class CAlarmManager {


    /**
     * 开始监控service的定时器，当被杀掉时会自动重启
     * @param context
     */
    public static void startMonitorServiceAlarm(Context context){

        CLog.d("startMonitorServiceAlarm");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CAlarmManager=>startMonitorServiceAlarm","");

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent monitorIntent = new Intent(context, CMonitorService.class);
        monitorIntent.setAction("monitor_create");
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per service intent, so a second start
        // replaces the existing alarm instead of adding another; FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        PendingIntent pi = PendingIntent.getService(context, 0, monitorIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Example: a call at time T fires at roughly T+10 000 ms, T+20 000 ms and so on. Each
        // firing calls startService, which creates the service again only if it is not running, so
        // a killed service comes back within about ten seconds.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10*1000L, 10*1000L, pi);

    }

    /**
     * 停止监控service的定时器
     * @param context
     */
    public static void stopMonitorServiceAlarm(Context context){
        CLog.d("stopMonitorServiceAlarm");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CAlarmManager=>stopMonitorServiceAlarm","");

        if(context != null){
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent monitorIntent = new Intent(context, CMonitorService.class);
            monitorIntent.setAction("monitor_create");
            // Must match the intent from startMonitorServiceAlarm in class, action and request
            // code, or cancel finds no alarm to remove.
            PendingIntent pi = PendingIntent.getService(context, 0, monitorIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pi);
        }
    }


    /**
     * 开始推送service的定时器，当被杀掉时会自动重启
     * @param context
     */
    public static void startPushServiceAlarm(Context context){
        CLog.d("startPushServiceAlarm");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CAlarmManager=>startPushServiceAlarm","");

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent pushIntent = new Intent(context, CPushService.class);
        pushIntent.setAction("push_create");
        PendingIntent pi = PendingIntent.getService(context, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Same ten-second schedule as the monitor alarm; a push service that stops is started
        // again at the next firing.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10*1000L, 10*1000L, pi);

    }

    /**
     * 停止推送service的定时器
     * @param context
     */
    public static void stopPushServiceAlarm(Context context){
        CLog.d("stopPushServiceAlarm");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CAlarmManager=>stopPushServiceAlarm","");

        if(context != null){
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent pushIntent = new Intent(context, CPushService.class);
            pushIntent.setAction("push_create");
            // Matches startPushServiceAlarm's intent field for field so that cancel removes that
            // alarm.
            PendingIntent pi = PendingIntent.getService(context, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pi);
        }
    }

    /**
     * 开始实时通信service的定时器，当被杀掉时会自动重启
     * @param context
     */
    public static void startInteractServiceAlarm(Context context){

        CLog.d("startInteractServiceAlarm");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CAlarmManager=>startInteractServiceAlarm","");

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent interactIntent = new Intent(context, CInteractService.class);
        interactIntent.setAction("interact_create");
        PendingIntent pi = PendingIntent.getService(context, 0, interactIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Keeps CInteractService alive, because that service returns START_NOT_STICKY and is not
        // recreated by the system on its own.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10*1000L, 10*1000L, pi);

    }

    /**
     * 停止实时通信service的定时器
     * @param context
     */
    public static void stopInteractServiceAlarm(Context context){
        CLog.d("stopInteractServiceAlarm");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CAlarmManager=>stopInteractServiceAlarm","");

        if(context != null){
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent interactIntent = new Intent(context, CInteractService.class);
            interactIntent.setAction("interact_create");
            // Matches startInteractServiceAlarm's intent so that cancel removes that alarm.
            PendingIntent pi = PendingIntent.getService(context, 0, interactIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pi);
        }
    }

}
