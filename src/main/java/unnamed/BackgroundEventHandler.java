/*
 * Declares handlers named onEventBackgroundThread for page, order, payload and login events. In
 * greenrobot EventBus that name marks handlers that are delivered off the main thread. All four
 * handler bodies are empty, and getInstance and init do nothing with the instance field.
 */
package unnamed;

import com.edog.ELibrary;

/**
 * 事件处理 后台线程 ！
 *
 */
public final class BackgroundEventHandler {



    /**
     * 打开界面
     *
     * @param event
     *            事件
     */
    @SuppressWarnings("unused")
    public final void onEventBackgroundThread(OpenPageEvent event) {


    }

    /**
     * 订单事件
     *
     * @param event
     *            事件
     */
    public final void onEventBackgroundThread(OrderEvent event) {

    }

    /**
     * 解析相应url
     *
     *@param event 事件
     */
    public final void onEventBackgroundThread(EventPayload event) {

    }


    /**
     * 处理登录事件
     *
     * @param event
     *            事件
     */
    @SuppressWarnings("unused")
    public final void onEventBackgroundThread(LoginEvent event) {


    }


    static {
        ELibrary.getLibrary().i1("ODQ0");
    }

    /**
     * The constructor is private, so no other class can create an instance.
     */
    private BackgroundEventHandler() {
    }

    public static BackgroundEventHandler getInstance() {
        return null;
    }

    static BackgroundEventHandler instance;

    public static void init() {

    }
}
