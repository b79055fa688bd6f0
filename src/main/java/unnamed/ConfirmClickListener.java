/*
 * On click, lets the owning card stage prepare for submission and records a click statistic. It
 * then checks the cards and either applies or shows the resulting error.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final BaseCardStage owner;

    ConfirmClickListener(BaseCardStage stage) {
        owner = stage;
    }

    @Override
    public final void onClick(View view) {
        owner.beforeSubmit();
        owner.statistics.onEvent(PayEvent.instance.clickEvent);
        BaseCardStage.applyOrShowError(owner, BaseCardStage.checkCards(owner));
    }
}
