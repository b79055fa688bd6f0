/*
 * Regroups the card number field after each edit into blocks of four characters. It strips the
 * spaces, rebuilds the grouped text in a reused buffer and writes it back only when the text
 * differs, with a flag that skips the edit its own write causes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

/** 
 * 卡号输入监听
 */
public final class CardNumberTextWatcher implements TextWatcher
{
    static { ELibrary.getLibrary().i1("NzU3"); }
    
    final CreditcardInputCardNumber owner;
    private char[] digits;
    private StringBuffer buffer;
    int position;
    int selectionStart;
    int selectionEnd;
    int count;
    boolean changed;
    
    public CardNumberTextWatcher(CreditcardInputCardNumber owner)
    {
        this.owner = owner;
        selectionStart = 0;
        selectionEnd = 0;
        changed = false;
        position = 0;
        buffer = new StringBuffer();
        count = 0;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
    
    /** The number shows in groups of four digits; getCardNumber drops the spaces again. */
    @Override
    public void afterTextChanged(Editable s)
    {
        // Writing back through s.replace fires this method again, and the flag makes that nested
        // call return at once instead of looping.
        if (changed) {
            return;
        }
        buffer.setLength(0);
        digits = s.toString().replace(" ", "").toCharArray();
        for (int i = 0; i < digits.length; i++) {
            // A space goes before indexes 4, 8, 12 and so on, so 123456789 becomes 1234 5678 9.
            if (i > 0 && i % 4 == 0) {
                buffer.append(' ');
            }
            buffer.append(digits[i]);
        }
        if (!buffer.toString().equals(s.toString())) {
            changed = true;
            s.replace(0, s.length(), buffer);
            changed = false;
        }
    }
}
