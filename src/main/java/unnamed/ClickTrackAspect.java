/*
 * Turns each advised click on a View into an event key and reports it. The key joins the
 * activity's simple class name, the fragment's when one can be found, and the view's id entry
 * name. A repeat of the same key within 200 ms is dropped, using a static last key and time shared
 * by all calls. Known keys are looked up in EventCodeMapProvider's map and sent as event codes
 * through the wallet service or MobclickAgent, and in buried-point builds a tip page shows the
 * mapping or its absence. The single instance is built in the static block and handed out by
 * aspectOf.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.common.AspectjTipActivity;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public final class ClickTrackAspect {
    /**
     * Time and key of the last click, whether it was counted or suppressed; every call to the
     * repeat filter below reads and updates them.
     */
    private static long lastClickTime = 0;
    private static String lastClickKey = "";
    
    public static final ClickTrackAspect INSTANCE;
    private static final Throwable initError;
    
    static {
        // A failed constructor leaves INSTANCE null and keeps the cause, which getInstance then
        // throws inside NoAspectBoundException instead of returning null.
        Throwable t = null;
        ClickTrackAspect instance = null;
        try {
            instance = new ClickTrackAspect();
        } catch (Throwable e) {
            t = e;
        }
        INSTANCE = instance;
        initError = t;
    }
    
    public static ClickTrackAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.lorvalix.basecommon.aspect.OnClickAspectj", initError);
        }
        return INSTANCE;
    }
    
    /**
     * The accessor name that AspectJ-woven code calls to reach the aspect.
     */
    public static ClickTrackAspect aspectOf() {
        return getInstance();
    }
    
    /** The advice run after each woven onClick; the same tracking as trackClick. */
    public static void afterClick(JoinPoint joinPoint) {
        trackClick(joinPoint);
    }
    
    public static void trackClick(JoinPoint joinPoint) {
        Object[] joinPointArgs = joinPoint.getArgs();
        // Only calls with exactly one non-null View argument, such as onClick(View), are tracked;
        // anything else returns before the shared click state changes.
        if (joinPointArgs.length != 1 || joinPointArgs[0] == null || !(joinPointArgs[0] instanceof View)) {
            return;
        }
        
        View view = (View) joinPointArgs[0];
        Context context = view.getContext();
        String pageName = "";
        
        // The page name comes from the target: a presenter whose view is a BaseFragment, a
        // BaseFragment itself, or a PresenterHolder whose presenter's view is one; any other
        // target leaves it empty.
        if (joinPoint != null && (joinPoint.getTarget() instanceof BasePresenter)) {
            BasePresenter presenter = (BasePresenter) joinPoint.getTarget();
            if (presenter.getView() != null && (presenter.getView() instanceof BaseFragment)) {
                String className = presenter.getView().getClass().getName();
                pageName = simpleName(className);
            }
        } else if (joinPoint != null && (joinPoint.getTarget() instanceof BaseFragment)) {
            String className = joinPoint.getTarget().getClass().getName();
            pageName = simpleName(className);
        } else if (joinPoint != null && (joinPoint.getTarget() instanceof PresenterHolder)) {
            PresenterHolder holder = (PresenterHolder) joinPoint.getTarget();
            BasePresenter presenter = holder.getPresenter();
            if (presenter != null && presenter.getView() != null && (presenter.getView() instanceof BaseFragment)) {
                String className = presenter.getView().getClass().getName();
                pageName = simpleName(className);
            }
        }
        
        String activityClassName = view.getContext().getClass().getName();
        String activityName = simpleName(activityClassName);
        
        String eventKey;
        // For activity com.app.MainActivity, fragment com.app.HomeFragment and view id btn_ok the
        // key is MainActivity#HomeFragment#btn_ok#OnClick; with no fragment it is
        // MainActivity#btn_ok#OnClick.
        if (!TextUtils.isEmpty(pageName)) {
            eventKey = activityName + "#" + pageName + "#" + getResourceName(view.getId()) + "#OnClick";
        } else {
            eventKey = activityName + "#" + getResourceName(view.getId()) + "#OnClick";
        }
        
        boolean isRepeat = false;
        long currentTime = System.currentTimeMillis();
        // The same key within 200 ms is a repeat and still moves the time forward, so clicks at
        // 1000, 1150 and 1300 ms report only the first; a different key or a longer gap starts
        // over.
        if (currentTime - lastClickTime < 200L && lastClickKey != null && lastClickKey.equals(eventKey)) {
            isRepeat = true;
            lastClickTime = currentTime;
        } else {
            lastClickKey = eventKey;
            lastClickTime = currentTime;
        }
        
        if (!isRepeat) {
            EventCodeMapProvider eventCodeConfig = EventCodeMapProvider.getInstance();
            boolean hasEventCode = !TextUtils.isEmpty(eventKey) &&
                    eventCodeConfig.getEventCodeMap().containsKey(eventKey);
            // An unmapped key is never reported as a code; with the name flag set the key alone
            // goes to the wallet service, otherwise nothing is sent.
            if (!hasEventCode) {
                // Source 1 in a buried-point build opens the tip page saying this click has no
                // tracking point yet.
                if (EventCodeMapProvider.getInstance().source == 1 && EnvConfig.IS_BURIED_POINT) {
                    showTipDialog(context,
                            "此处暂未埋点，如需添加，请联系相关开发人员", "取消", "确认");
                }
                
                if (BooleanFlagStore.isFlagged("Android_Monitor_Use_Eventname")) {
                    ServiceLocator.getWalletService().trackEvent(
                            context, "", "", "", eventKey, "");
                    return;
                }
                return;
            }
            
            eventCodeConfig = EventCodeMapProvider.getInstance();
            String eventCode = "";
            if (!TextUtils.isEmpty(eventKey) &&
                    eventCodeConfig.getEventCodeMap().containsKey(eventKey)) {
                eventCode = eventCodeConfig.getEventCodeMap().get(eventKey);
            }
            
            // Mapped codes are reported only when the map's source is 1; any other source records
            // nothing for them.
            if (EventCodeMapProvider.getInstance().source == 1) {
                boolean isEventCodeOtts = BooleanFlagStore.isFlagged("Android_Monitor_Use_Eventname");
                // With the name flag set, the key goes to the wallet service and the code goes to
                // MobclickAgent. The mapping tip and the code-only trackEvent are skipped.
                if (isEventCodeOtts) {
                    ServiceLocator.getWalletService().trackEvent(
                            context, "", "", "", eventKey, "");
                    MobclickAgent.onEvent(context, eventCode);
                    return;
                }
                
                // Buried-point builds first show the key and its code on the tip page.
                if (EnvConfig.IS_BURIED_POINT) {
                    showTipDialog(context,
                            "EventCode 映射关系如下\nkey: \n" + eventKey + "\n value: \n" + eventCode,
                            "取消", "确认");
                }
                
                ServiceLocator.getWalletService().trackEvent(
                        context, eventCode);
            }
        }
    }
    
    /**
     * Resources.getResourceName gives package:type/entry and the part after the slash is kept, so
     * com.app:id/btn_ok becomes btn_ok. Ids of zero or below, such as a view without an id, give
     * RES_ERROR_ID, and a failed lookup gives RES_NOT_FOUND_ID.
     */
    private static String getResourceName(int resId) {
        String resourceName;
        try {
            if (resId > 0) {
                resourceName = ImageLoader.getAppContext()
                        .getResources().getResourceName(resId);
                String[] parts = resourceName.split("/");
                if (parts.length >= 2) {
                    resourceName = parts[1];
                }
            } else {
                resourceName = "RES_ERROR_ID";
            }
        } catch (Exception e) {
            resourceName = "RES_NOT_FOUND_ID";
        }
        return resourceName;
    }
    
    /**
     * Keeps the text after the last dot, so com.app.MainActivity becomes MainActivity; a name
     * without dots comes back whole and null gives an empty string.
     */
    private static String simpleName(String fullClassName) {
        if (fullClassName == null) {
            return "";
        }
        String[] parts = fullClassName.split("\\.");
        String result = fullClassName;
        if (parts.length > 0) {
            result = parts[parts.length - 1];
        }
        return result;
    }
    
    /**
     * Starts AspectjTipActivity from the clicked view's context with the title, the two button
     * texts and type 1.
     */
    private static void showTipDialog(Context context, String title,
                                      String cancelText, String confirmText) {
        Intent intent = new Intent(context, AspectjTipActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("firstButton", cancelText);
        intent.putExtra("secondButton", confirmText);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }
}
