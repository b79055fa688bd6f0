package unnamed;

import android.view.animation.Animation;
import android.widget.TextView;

import com.lorvalix.biz.mine.wallet.widget.AutoRollTextView;

/**
 * End of one roll: the line that rolled in becomes the top line, the next message waits below,
 * and the next roll is scheduled after the interval.
 */
public final class AutoRollDownAnimationListener implements Animation.AnimationListener {
    final AutoRollTextView view;

    public AutoRollDownAnimationListener(AutoRollTextView view) {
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
        TextView up = AutoRollTextView.upTextViewOf(view);
        TextView down = AutoRollTextView.downTextViewOf(view);
        up.setText(down.getText());
        up.clearAnimation();
        down.clearAnimation();
        if (view.messages != null && view.messages.size() > 1) {
            int next = (view.messages.indexOf(up.getText().toString()) + 1) % view.messages.size();
            down.setText(view.messages.get(next));
            AutoRollTextView.handlerOf(view).sendEmptyMessageDelayed(0, AutoRollTextView.intervalOf(view));
        }
    }
}
