/*
 * Handles the apply button. It either cancels the pay flow or, when the session has an apply URL,
 * checks the cards first. Valid cards log the apply event and open the URL. Invalid cards show the
 * check's message instead.
 */
package unnamed;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
    final PayPanel panel;

    ApplyClickListener(PayPanel payPanel) {
        panel = payPanel;
    }

    @Override
    public final void onClick(View view) {
        // Clicks that arrive while the panel is busy are dropped.
        if (panel.isBusy()) {
            return;
        }

        // Input is hidden before any branch runs. If the panel is not cancelled and has no apply
        // URL, nothing else happens.
        panel.cardStage.hideInput();
        if (panel.cancelled) {
            PayPanel.cancelPay(panel);
        } else if (panel.session.applyUrl != null) {
            CardForm.CardCheckResult cardCheckResult = panel.cardStage
                    .checkCards();
            if (!cardCheckResult.isValid()) {
                PayPanel.showError(panel, cardCheckResult.value);
            } else {
                // The event name is the panel's prefix plus "_apply". For example, the prefix
                // "pay" gives "pay_apply".
                StringBuilder stringBuilder = new StringBuilder()
                        .append(panel.eventPrefix)
                        .append("_apply");

                PayPanel.trackEvent(panel.context, stringBuilder.toString());
                panel.statistics.onEvent(PayEvent.instance.clickEvent);
                panel.refresh();
                panel.openUrl(panel.session.applyUrl);
            }
        }
    }
}
