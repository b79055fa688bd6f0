/*
 * Turns each start request into a Handler message, so the work runs on the looper of the thread
 * that created the service. onCreate must run before onStartCommand because it builds the static
 * handler that onStartCommand posts to. The handler reads an IPCBean extra and maps its what code
 * to an IPCDataEnum by ordinal. For START it reuses the bean's Intent or builds one, then passes
 * it to PluginManager to launch the plugin activity. Binding returns an IPCBinder that wraps this
 * service.
 */
package com.lorvalix.plugin.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import unnamed.IPCBinder;
import unnamed.LazySingleton;
import unnamed.PluginManager;

public class IPCService extends Service {

    /** 处理收到的 IPC 指令 */
    private static ServiceHandler handler = null;

    @Override
    public IBinder onBind(Intent intent) {
        return new IPCBinder(this);
    }

    @Override
    public void onCreate() {
        // ServiceHandler calls the no-argument Handler constructor, so it is tied to the looper of
        // the thread running onCreate, which is the main thread.
        handler = new ServiceHandler(this, this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = new Message();
        msg.obj = intent;
        handler.sendMessage(msg);
        // Not sticky: if the process is killed, the service is not restarted until a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    static final class ServiceHandler extends Handler{

        private Context mContext;
        private IPCService service;

        public ServiceHandler(Context context, IPCService service){
            mContext = context;
            this.service = service;
        }

        @Override
        public final void handleMessage(Message msg) {
            Intent intent = (Intent) msg.obj;
            try {
                //通信获取此处, 正常获取通信数据
                if (intent != null) {
                    IPCBean ipcBean = intent.getParcelableExtra("IPCBean");
                    IPCBean.IPCDataEnum currentIPC = IPCBean.IPCDataEnum.DEFAULT;
                    //寻找 IPC 指令
                    for (IPCBean.IPCDataEnum ipcData : IPCBean.IPCDataEnum.values()) {
                        // A missing IPCBean extra leaves ipcBean null, so reading what throws and
                        // the catch below logs it. A code that matches no ordinal, such as 5,
                        // keeps DEFAULT and nothing happens.
                        if (ipcData.ordinal() == ipcBean.what) {
                            currentIPC = ipcData;
                            break;
                        }
                    }

                    switch (currentIPC) {
                        //启动目标插件
                        case START:
                            LazySingleton.getInstance();
                            Context context = mContext;
                            if (ipcBean != null) {
                                String pkg = ipcBean.pkg;
                                String clz = ipcBean.className;
                                Intent pluginIntent;
                                // When the sender supplies an Intent it is used as is and pkg and
                                // className are ignored; only without one is an explicit component
                                // built from them.
                                if (ipcBean.intent != null) {
                                    pluginIntent = ipcBean.intent;
                                } else {
                                    pluginIntent = new Intent();
                                    pluginIntent.setComponent(new ComponentName(pkg, clz));
                                }
                                // NEW_TASK is needed to start an activity from a service context.
                                // setFlags replaces any flags the sender put on the Intent.
                                pluginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                PluginManager.startPluginActivity(context, pluginIntent);
                            }
                            return;
                        default:
                    }
                }
            } catch (Exception e) {
                Log.e("IPCService", "handleMessage failed", e);
            }
        }
    }
}
