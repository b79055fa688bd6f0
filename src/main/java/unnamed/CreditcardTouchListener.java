package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

/**
 * 触控监听
 */
public final class CreditcardTouchListener implements View.OnTouchListener {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzgx");
    }

    final MyUserCreateCreditcard creditcardActivity;

    /**
     * Constructor of CreditcardTouchListener
     *
     * @param creditcard reference of MyUserCreateCreditcard
     */
    public CreditcardTouchListener(final MyUserCreateCreditcard creditcard) {
        this.creditcardActivity = creditcard;
    }

    /**
     * 触控监听回调函数
     *
     * @param v 值类型为View
     * @param event 值类型为MotionEvent
     * @return 是否消费该事件
     */
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Returning false leaves every event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
