/*
 * Reformats the watched text after each edit by stripping every slash and putting one back after
 * the second character. Only afterTextChanged does any work; the other two callbacks are empty.
 * The selfChange flag keeps the watcher's own write-back from being reformatted again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

/**
 * Text watcher for the term field of one MyUserCreateCreditcard screen: it keeps the MM/YY form.
 */
public final class CreditcardTextWatcher implements TextWatcher {
    final MyUserCreateCreditcard activity;

    private int start;

    private int count;

    private boolean changed;

    /**
     * True only while afterTextChanged writes its result back, so the nested callback that this
     * write triggers returns at once.
     */
    private boolean selfChange;

    private int previousLength;

    /**
     * Reused for every edit and cleared first.
     */
    private StringBuffer buffer;

    private char[] chars;

    private int cursorPosition;

    static {
        ELibrary.getLibrary().i1("Nzgz");
    }

    public CreditcardTextWatcher(final MyUserCreateCreditcard threadActivity) {
        super();
        this.activity = threadActivity;
        this.start = 0;
        this.count = 0;
        this.changed = false;
        this.selfChange = false;
        this.previousLength = 0;
        this.buffer = new StringBuffer();
        this.cursorPosition = 0;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // The term reads MM/YY: typed as digits, the slash goes in after the month.
        if (selfChange) {
            return;
        }
        buffer.setLength(0);
        // Removing all slashes first means a slash typed anywhere is dropped and placed again; for
        // example "1/225" becomes "1225".
        buffer.append(s.toString().replace("/", ""));
        // Only past two characters: "12" stays as it is, "122" becomes "12/2" and "1225" becomes
        // "12/25".
        if (buffer.length() > 2) {
            buffer.insert(2, '/');
        }
        // Writing back only when the text differs avoids a replace on keystrokes that already fit.
        // After backspacing "12/2" to "12/", this branch also removes the slash, leaving "12".
        if (!buffer.toString().equals(s.toString())) {
            // The flag wraps the replace because replace calls this watcher again before it
            // returns.
            selfChange = true;
            s.replace(0, s.length(), buffer);
            selfChange = false;
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
