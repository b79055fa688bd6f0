/*
 * Listens to a roll animation on an AutoRollTextView. Start, repeat and end each do nothing, so
 * the animation runs without any reaction from here.
 */
package unnamed;

import android.view.animation.Animation;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.widget.AutoRollTextView;

public final class AutoRollAnimationListener implements Animation.AnimationListener {
   final AutoRollTextView view;

   static {
      // Runs once when the class loads, before any listener is built.
      ELibrary.getLibrary().i1("ODE3");
   }

   public AutoRollAnimationListener(final AutoRollTextView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
   }
}
