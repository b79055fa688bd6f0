/*
 * Broadcast receiver bound to one card number input screen: it keeps that screen in a field, and
 * its onReceive reads neither the context nor the intent it is given.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

public final class CardNumberReceiver extends BroadcastReceiver
{
    static { ELibrary.getLibrary().i1("NzU4"); }
    
    final CreditcardInputCardNumber activity;
    
    public CardNumberReceiver(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent data)
    {
    }
}
