/*
 * Recycles one bitmap when run, which frees its pixel memory; the bitmap cannot be drawn
 * afterwards, and the stored screen is not used.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

public final class RecycleBitmapTask implements Runnable
{
    final MyUserEditInfo info;
    final Bitmap bitmap;
    
    public RecycleBitmapTask(MyUserEditInfo info, Bitmap bitmap)
    {
        this.info = info;
        this.bitmap = bitmap;
    }
    
    @Override
    public void run()
    {
        bitmap.recycle();
    }
}
