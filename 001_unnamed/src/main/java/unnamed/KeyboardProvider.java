package unnamed;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

/**
 * Supplies the card number screen's Keyboard and KeyboardView, plus the top, middle and bottom
 * views around them.
 */
public final class KeyboardProvider implements KeyboardViewProvider
{
    static { ELibrary.getLibrary().i1("NzY1"); }
    
    final CreditcardInputCardNumber activity;
    
    public KeyboardProvider(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    @Override
    public KeyboardView getKeyboardView()
    {
        return null;
    }
    
    @Override
    public View getTopView()
    {
        return null;
    }
    
    @Override
    public View getBottomView()
    {
        return null;
    }
    
    @Override
    public View getMiddleView()
    {
        return null;
    }
    
    @Override
    public Keyboard getKeyboard()
    {
        return null;
    }
}
