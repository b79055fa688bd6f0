/*
 * Lazily creates one shared instance that owns a Handler; PayTask posts its result to it, so the
 * callback runs on that Handler's thread.
 */
package unnamed;

import android.os.Handler;

/**
 * 
 * 支付结果回调管理，单例
 */
public class PayManager
{
  private static final String TAG = PayManager.class.getSimpleName();
  
  
  /**
   * 	支付回调接口
   */
  public static abstract interface PayCallback
  {
    
    /**
     * 支付结果回调接口
     * @param success 返回支付结果
     * @param message 返回付款页面提示
     */
    public abstract void onPayResult(boolean success, String message);
  }

  Handler mHandler;
  private static PayManager instance;

  private PayManager()
  {
    // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
    // which must have one, such as the main thread.
    this.mHandler = new Handler();
  }

  /**
   * 获取单例
   */
  public static PayManager getInstance()
  {
    
    if (instance == null)
      instance = new PayManager();
    return instance;
  }
}
