/*
 * Saves a bitmap to a path for the user edit screen, then posts a callback to the screen's
 * handler.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

/**
 * 保存图片，结束后在主线程执行回调
 */
public final class SaveBitmapTask implements Runnable
{
    final MyUserEditInfo info;
    final Bitmap bitmap;
    final String path;
    final Runnable callback;

    public SaveBitmapTask(MyUserEditInfo info, Bitmap bitmap, String path, Runnable callback)
    {
        this.info = info;
        this.bitmap = bitmap;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        try
        {
            MyUserEditInfo.saveBitmap(info, bitmap, path);
        }
        catch (Exception e)
        {
            // A failed save is swallowed, and this return still passes through finally, so the
            // callback runs after success and failure alike.
            return;
        }
        finally
        {
            info.handler.post(callback);
        }
    }
}
