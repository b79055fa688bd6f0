/*
 * Switches the balance-detail screen to balance type 1 when the Ucar tab is clicked. It enlarges
 * and colours the Ucar title and shows its line, shrinks and greys the Tcar title and hides its
 * line, and empties the list. It then installs a new request and a new BalanceLoader for that
 * request. The request is company-scoped when the screen holds a company id and personal
 * otherwise, and the click is reported to the tracking aspect in finally.
 */
package unnamed;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.BalanceDetailResponse;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.CompanyBalanceDetailRequest;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.PersonBalanceDetailRequest;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BalanceDetailCompanyTabListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final MyUserBalanceDetail balanceDetail;

    static {
        Factory creat = new Factory("MyUserBalanceDetail.java", BalanceDetailCompanyTabListener.class);
        ajc$tjp_0 = creat.makeSJP("method-execution", creat.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail$2", "android.view.View", "view", "", "void"), 137);
    }

    public BalanceDetailCompanyTabListener(final MyUserBalanceDetail balanceDetail) {
        this.balanceDetail = balanceDetail;
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            MyUserBalanceDetail.setBalanceType(balanceDetail, 1);
            // The dimension is already converted to pixels, so the size is set in COMPLEX_UNIT_PX;
            // the one-argument setTextSize would treat it as sp and scale it a second time.
            MyUserBalanceDetail.getUcarTitle(balanceDetail).setTextSize(TypedValue.COMPLEX_UNIT_PX, balanceDetail.getResources().getDimensionPixelSize(R.dimen.dd_dimen_30px));
            MyUserBalanceDetail.getUcarTitle(balanceDetail).setTextColor(balanceDetail.getResources().getColor(R.color.yellow_abnormal));
            MyUserBalanceDetail.getUcarLine(balanceDetail).setVisibility(View.VISIBLE);
            MyUserBalanceDetail.getTcarTitle(balanceDetail).setTextSize(TypedValue.COMPLEX_UNIT_PX, balanceDetail.getResources().getDimensionPixelSize(R.dimen.dd_dimen_26px));
            MyUserBalanceDetail.getTcarTitle(balanceDetail).setTextColor(balanceDetail.getResources().getColor(R.color.color_999999));
            // INVISIBLE keeps the hidden line's space, so the tab row does not shift when
            // switching tabs.
            MyUserBalanceDetail.getTcarLine(balanceDetail).setVisibility(View.INVISIBLE);

            // Clearing drops the rows of the previous tab before the new loader fills the list; if
            // the adapter is null, the loader below is built with null.
            if (MyUserBalanceDetail.getAdapter(balanceDetail) != null)
                MyUserBalanceDetail.getAdapter(balanceDetail).clear();

            // isEmpty is true for both null and "", so, for example, a null company id selects
            // PersonBalanceDetailRequest.
            if (!TextUtils.isEmpty(MyUserBalanceDetail.getCompanyId(balanceDetail))) {
                MyUserBalanceDetail.setRequest(balanceDetail, new CompanyBalanceDetailRequest());
                ((CompanyBalanceDetailRequest) MyUserBalanceDetail.getRequest(balanceDetail)).setCompanyId(MyUserBalanceDetail.getCompanyId(balanceDetail));
            } else {
                MyUserBalanceDetail.setRequest(balanceDetail, new PersonBalanceDetailRequest());
            }

            // The request must be stored first, since the loader is given whatever getRequest
            // returns at this point.
            MyUserBalanceDetail.setLoader(balanceDetail, balanceDetail.new BalanceLoader(MyUserBalanceDetail.getListView(balanceDetail),
                    MyUserBalanceDetail.getAdapter(balanceDetail), MyUserBalanceDetail.getRequest(balanceDetail), BalanceDetailResponse.class));
            MyUserBalanceDetail.getLoader(balanceDetail).setLoading(false);
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(encrypt);
        }
    }
}
