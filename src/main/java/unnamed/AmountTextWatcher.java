package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

/**
 * Watches the value card number input of one RechargeCommonLayout. The counters start at zero, the formatting
 * flag starts false, and the text buffer starts empty.
 */
public final class AmountTextWatcher implements TextWatcher {
    final RechargeCommonLayout layout;
    int lastLength;
    int maxLength;
    boolean formatting;
    int decimalPos;
    private char[] textBuffer;
    private StringBuffer buffer;
    int dotCount;

    static {
        ELibrary.getLibrary().i1("ODM3");
    }

    public AmountTextWatcher(RechargeCommonLayout layout) {
        this.layout = layout;
        lastLength = 0;
        maxLength = 0;
        formatting = false;
        decimalPos = 0;
        // The StringBuffer is created here, but textBuffer stays null until something assigns it.
        buffer = new StringBuffer();
        dotCount = 0;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The value card number shows in groups of four; the buttons follow the input.
        if (formatting) {
            return;
        }
        buffer.setLength(0);
        textBuffer = s.toString().replace(" ", "").toCharArray();
        for (int i = 0; i < textBuffer.length; i++) {
            if (i > 0 && i % 4 == 0) {
                buffer.append(' ');
            }
            buffer.append(textBuffer[i]);
        }
        if (!buffer.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), buffer);
            formatting = false;
        }
        RechargeCommonLayout.refreshButtonsOf(layout);
    }

}
