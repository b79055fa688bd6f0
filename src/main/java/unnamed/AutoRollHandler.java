package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.widget.AutoRollTextView;

/**
 * The no-argument Handler constructor binds to the current thread's Looper, so build this on a
 * Looper thread.
 */
public final class AutoRollHandler extends Handler {
   final AutoRollTextView view;

   static {
      ELibrary.getLibrary().i1("ODE2");
   }

   public AutoRollHandler(final AutoRollTextView view) {
      this.view = view;
   }

   @Override
   public final void handleMessage(Message message) {
      // Time for the next line: both lines roll up; the end of the roll schedules the one after.
      AutoRollTextView.startRoll(view);
   }
}
