/*
 * Waits 200 milliseconds, then broadcasts the start camera action from the card number screen.
 */
package unnamed;

import android.content.Intent;

import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

/** 
 * 延时后发送启动相机的广播
 */
public final class StartCameraRunnable implements Runnable
{
    final CreditcardInputCardNumber activity;
    
    public StartCameraRunnable(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        try
        {
            // The sleep blocks whichever thread calls run; an interrupt only prints its trace, and
            // the broadcast then goes out early.
            Thread.sleep(200L);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        Intent intent = new Intent("com.ixratia.ucar.activity.myuser.ACTION_START_CAMERA");
        activity.sendBroadcast(intent);
    }
}
