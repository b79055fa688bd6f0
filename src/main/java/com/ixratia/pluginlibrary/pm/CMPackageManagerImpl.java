/*
 * Forwards plugin package calls from the app to CMPackageManagerService over a binder. One shared
 * instance exists per process. connectService binds at most once at a time; when the binding
 * connects, the static service field is set and the queued actions run in the order they were
 * added. Callers queue work with addPendingAction while service is null. The query methods instead
 * fall back to the service's own package manager when that service runs in this process.
 */
package com.ixratia.pluginlibrary.pm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixratia.pluginlibrary.install.IInstallCallBack;
import com.lorvalix.plugin.PluginDataExt;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the plugin package manager: binds CMPackageManagerService and forwards calls
 * to it. Calls made before the service is bound are kept as pending actions and run, in order,
 * once it connects.
 */
public class CMPackageManagerImpl {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CMPackageManagerImpl instance;
    // set while the package manager service is bound, null otherwise
    public static ICMPackageManager service;

    public Context mContext;
    private final List<PendingAction> pendingActions = new ArrayList<PendingAction>();
    /**
     * True from the bindService call until the first connect or disconnect callback; it keeps
     * connectService from binding twice.
     */
    private boolean binding = false;

    public enum ActionType {
        INSTALL_APK_FILE,
        DELETE_PACKAGE
    }

    /**
     * One queued call. The byte only selects this constructor.
     */
    public class PendingAction {
        public ActionType actionType;
        public long time;
        public String packageName;
        public IPackageDeleteObserver deleteObserver;
        public String filePath;
        public IInstallCallBack installCallback;
        public PluginDataExt pluginData;

        public PendingAction(byte b) {
        }
    }

    private CMPackageManagerImpl(Context context) {
        // Keeps the application context so the shared instance does not hold on to an activity;
        // the passed context is used only when it has none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so two threads racing on the first call still get one instance; the context
     * passed on later calls is ignored.
     */
    public static synchronized CMPackageManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new CMPackageManagerImpl(context);
        }
        return instance;
    }

    public void addPendingAction(PendingAction action) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }

    /**
     * Returns at once when already bound or binding; bindService is called on the context passed
     * here, not on mContext.
     */
    public synchronized void connectService(Context context) {
        if (service != null || binding) {
            return;
        }
        binding = true;
        Intent intent = new Intent(context, CMPackageManagerService.class);
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Set before runPendingActions, which calls through this field.
                service = ICMPackageManager.Stub.asInterface(binder);
                binding = false;
                // Runs on the main thread, where ServiceConnection callbacks are delivered.
                runPendingActions();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // After a disconnect, queries take the local fallback again, and actions queued
                // from now on wait for the next connect.
                service = null;
                binding = false;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    private void runPendingActions() {
        List<PendingAction> actions;
        synchronized (pendingActions) {
            // Copies and clears the queue under the lock, then makes the calls outside it, so
            // addPendingAction is never blocked by a binder call. An action added after the clear
            // stays queued until a later connect.
            actions = new ArrayList<PendingAction>(pendingActions);
            pendingActions.clear();
        }
        for (PendingAction action : actions) {
            try {
                // An action whose type is neither of the two, null included, is dropped without a
                // call.
                if (action.actionType == ActionType.DELETE_PACKAGE) {
                    service.deletePackage(action.packageName, action.deleteObserver);
                } else if (action.actionType == ActionType.INSTALL_APK_FILE) {
                    service.installWithInfo(action.filePath, action.installCallback, action.pluginData);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asked of the service when bound; before that, of the service's package manager when the
     * service already runs in this process, else false.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            if (service != null) {
                return service.isPackageInstalled(packageName);
            }
        } catch (RemoteException e) {
            // A remote failure falls through to the local lookup below instead of returning false.
            e.printStackTrace();
        }
        // This is a different package-manager type with the same simple name, obtained from
        // CMPackageManagerService rather than from this class.
        unnamed.CMPackageManagerImpl local = CMPackageManagerService.getPackageManagerImpl();
        return local != null && local.isPackageInstalled(packageName);
    }

    /**
     * Same order as isPackageInstalled: the bound service first, then the local package manager,
     * which is also used after a remote failure.
     */
    public CMPackageInfo getPackageInfo(String packageName) {
        try {
            if (service != null) {
                return service.getPackageInfo(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        unnamed.CMPackageManagerImpl local = CMPackageManagerService.getPackageManagerImpl();
        // Null when neither side can answer, and also when the bound service itself returns null.
        return local != null ? local.getPackageInfo(packageName) : null;
    }
}
