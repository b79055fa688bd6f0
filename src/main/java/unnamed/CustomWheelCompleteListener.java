package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.homepage.fragment.CustomWheelWidget;

/**
 * Done hands the account under the wheel's pointer to the page that opened the wheel, then
 * closes it.
 */
public final class CustomWheelCompleteListener implements View.OnClickListener {
    final CustomWheelWidget widget;

    public CustomWheelCompleteListener(CustomWheelWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        CompanyAccount account = CustomWheelWidget.getSelectedAccount(widget);
        if (account != null && widget.callback != null) {
            widget.callback.onResult(account);
        }
        widget.popSelf();
    }
}
