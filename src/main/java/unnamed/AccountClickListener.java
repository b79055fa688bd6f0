/*
 * Switches the pay panel to the account page when it is clicked, unless the session already shows
 * that page.
 */
package unnamed;

import android.view.View;

final class AccountClickListener implements View.OnClickListener {
    final PayPanel panel;

    AccountClickListener(PayPanel payPanel) {
        panel = payPanel;
    }

    @Override
    public final void onClick(View view) {
        // The view kind is read before the two refreshes, so the comparison uses the state at the
        // moment of the click.
        int state = PayStateUtil.getViewKind(panel.context, panel.session);
        panel.refresh();
        panel.refresh();
        if (state != ViewKind.ACCOUNT.intValue()) {
            panel.session.viewKind = ViewKind.ACCOUNT;
            PayPanel.showPage(panel);
        }
    }
}
