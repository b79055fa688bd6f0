/*
 * Turns two in-app push actions into system notifications. For each action it marks the push as
 * unchecked on PilotApp, broadcasts a new-message signal limited to this package, builds a
 * notification through createNotification and posts it under a rotating id. For the plain action,
 * the raw msg is the text and a tap opens SplashActivity. For the rich-text action, msg is parsed
 * as JSON: its "msg" field is shown and the whole payload goes to InvokeTransferActivity as
 * "pushJump". UcarPushReceiver in this app sends both actions.
 */
package com.ixratia.ucar.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.ixratia.ucar.activity.pilot.InvokeTransferActivity;
import com.ixratia.ucar.activity.pilot.SplashActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    /**
     * The notification id is shared by both actions. It starts at 0, then after each post it runs
     * 1 to 100 and wraps: after id 100 is used, ++id gives 101, which resets it to 1. The 102nd
     * post therefore replaces the notification posted earlier under id 1.
     */
    private static int id = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.ixratia.ucar.car.CPUSH".equals(intent.getAction())) {
            String msg = "";
            // A missing msg extra becomes empty text rather than null.
            if (null != intent.getStringExtra("msg")) {
                msg = intent.getStringExtra("msg");
            }
            PilotApp.setPushChecked(false);

            Intent broadcastIntent = new Intent("com.ixratia.ACTION_RECEIVE_NEWMSG");
            // Setting the package keeps the new-message broadcast inside this app.
            broadcastIntent.setPackage(context.getPackageName());
            PilotApp.getInstance().sendBroadcast(broadcastIntent);

            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Intent launchIntent =  new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The tap target is a launcher-style main intent for SplashActivity with CLEAR_TOP.
            // Request code 0 with no flags makes every plain notification reuse one matching
            // PendingIntent, which carries no extras.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.setClass(context,SplashActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    launchIntent, 0);


            Notification notification = createNotification(context,
                    msg, contentIntent);
            // createNotification returns null when building fails; nothing is posted, but the id
            // still advances below.
            if (null != notification) {
                mNotificationManager.notify(id, notification);
            }

            if (++id > 100)
                id = 1;

        } else if ("com.ixratia.ucar.car.CPUSH.richtext".equals(intent.getAction())) {
            String msg = "";
            if (null != intent.getStringExtra("msg")) {
                msg = intent.getStringExtra("msg");
            }
            PilotApp.setPushChecked(false);

            Intent broadcastIntent = new Intent("com.ixratia.ACTION_RECEIVE_NEWMSG");
            broadcastIntent.setPackage(context.getPackageName());
            PilotApp.getInstance().sendBroadcast(broadcastIntent);
            String content = "";
            try {
                // optString gives an empty string when the key is absent. If msg is not valid
                // JSON, the exception is swallowed and content stays empty, so the notification
                // shows no text.
                content = new JSONObject(msg).optString("msg");

            } catch (Exception e) {
            }
            Intent Intent = new Intent(context, InvokeTransferActivity.class);
            // PendingIntent matching ignores extras. A fresh random request code, together with
            // FLAG_UPDATE_CURRENT, gives each rich notification its own PendingIntent, so tapping
            // an older one still delivers its own pushJump payload.
            SecureRandom rand = new SecureRandom();
            // The full JSON payload, not only the displayed text, goes to InvokeTransferActivity.
            Intent.putExtra("pushJump",msg);
            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            PendingIntent contentIntent = PendingIntent.getActivity(context, rand.nextInt(),
                    Intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = createNotification(context,
                    content, contentIntent);
            if (null != notification) {
                mNotificationManager.notify(id, notification);
            }
            if (++id > 100)
                id = 1;

        }

    }

    /**
     * On API 16 and above the notification comes from Notification.Builder. Below that, it uses
     * the legacy constructor and calls setLatestEventInfo by reflection with an empty title. Any
     * exception escaping either path is printed and null is returned.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Notification createNotification(Context context,
                                                   CharSequence message, PendingIntent contentIntent) {
        Notification notification = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // 16
                Notification.Builder builder = new Notification.Builder(context);
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.push_icon);
                // An empty or null message leaves the notification without content text.
                if (!TextUtils.isEmpty(message))
                    builder.setContentText(message);
                builder.build();

                builder.setContentIntent(contentIntent);
                notification = builder.build();

            } else {
                notification = new Notification(R.drawable.push_icon,
                        message, System.currentTimeMillis());
                // Assigning the flag replaces any flags the constructor set, leaving only
                // auto-cancel.
                notification.flags = Notification.FLAG_AUTO_CANCEL;

                // setLatestEventInfo is called by reflection since it was removed from newer SDKs
                try {
                    Class<?> classNotification = Class.forName("android.app.Notification");
                    Method method = classNotification.getDeclaredMethod("setLatestEventInfo",
                            new Class[]{Context.class, CharSequence.class, CharSequence.class,
                                    PendingIntent.class});
                    // If any reflective step fails, the error is printed and the notification is
                    // still returned, only without its event info.
                    method.invoke(notification, context, "",
                            message, contentIntent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;

    }
}
