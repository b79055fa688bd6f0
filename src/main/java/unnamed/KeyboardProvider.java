/*
 * Looks up the keyboard views on the card number screen each time a KeyboardHelper asks, so those
 * ids must be in the activity's current layout, or findViewById returns null.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

/**
 * Supplies the card number screen's Keyboard and KeyboardView, plus the top, middle and bottom
 * views around them.
 */
public final class KeyboardProvider implements KeyboardHelper.KeyboardViewProvider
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
        // The cast assumes keyboard_view is a KeyboardView; any other view type there throws
        // ClassCastException.
        return (KeyboardView) activity.findViewById(R.id.keyboard_view);
    }
    
    @Override
    public View getTopView()
    {
        return activity.findViewById(R.id.keyboard_layout);
    }
    
    @Override
    public View getBottomView()
    {
        return activity.findViewById(R.id.cutline_keyboard);
    }
    
    @Override
    public View getMiddleView()
    {
        // No middle view is supplied, so callers get null here.
        return null;
    }
    
    @Override
    public Keyboard getKeyboard()
    {
        // Each call builds a new Keyboard from the number layout resource; nothing is cached
        // between calls.
        return new Keyboard(activity, R.layout.keybroad_number_layout);
    }
}
