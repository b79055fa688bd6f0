/*
 * Handles the submit click on the company email join page. The click hides the soft keyboard, then
 * either sends a bind request with the typed email and the account's phone number or shows a toast
 * asking for a valid email format. Each click is also recorded: an AspectJ join point for onClick
 * is built before the body and passed to ClickTrackAspect afterwards.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment;
import com.lorvalix.biz.mine.company.request.CompanyEmailBindRequest;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CompanyEmailSubmitListener implements View.OnClickListener {

    final CompanyEmailJoinFragment fragment;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("CompanyEmailJoinFragment.java", CompanyEmailSubmitListener.class);
        // Built once when the class is initialized, this static part describes the tracked onClick
        // and is reused by every click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment$2", "android.view.View", "v", "", "void"), 86);
    }

    public CompanyEmailSubmitListener(CompanyEmailJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            CompanyEmailJoinFragment.hideSoftInput(fragment, v);
            // The field is read once for the format check and again for the request, both on the
            // same click.
            if (FieldEncryptor.isValidEmail(CompanyEmailJoinFragment.getEmailInput(fragment).getText().toString())) {
                CompanyEmailBindRequest request = new CompanyEmailBindRequest();
                request.setCompanyMail(CompanyEmailJoinFragment.getEmailInput(fragment).getText().toString());
                request.setMobile(PilotApp.getAccount().tel);
                // The reply goes to CompanyEmailBindCallback, which reaches back to the fragment
                // through this listener.
                MapiRequestDispatcher.send(fragment.getActivity(), request, new CompanyEmailBindCallback(this));
            } else {
                fragment.showToast("请输入正确的邮箱格式");
            }
        } finally {
            // In finally, so the click is tracked even when the body throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
