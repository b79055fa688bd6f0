/*
 * Mirrors the Ucar tab handler for balance type 2. A click highlights the Tcar title and line,
 * dims the Ucar pair, and empties the list. It then installs a TCARBalanceDetailRequest with a new
 * BalanceLoader over the same list view and adapter. Unlike the Ucar tab, no company id is
 * consulted, and the click is reported to the tracking aspect in finally even if a step throws.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.BalanceDetailResponse;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.TCARBalanceDetailRequest;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击TCAR tab页监听
 */
public class BalanceDetailTcarTabListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final MyUserBalanceDetail balanceDetail;

    static {
        Factory creat = new Factory("MyUserBalanceDetail.java", BalanceDetailTcarTabListener.class);
        ajc$tjp_0 = creat.makeSJP("method-execution", creat.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail$3", "android.view.View", "view", "", "void"), 167);
    }

    public BalanceDetailTcarTabListener(final MyUserBalanceDetail balanceDetail) {
        this.balanceDetail = balanceDetail;
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            MyUserBalanceDetail.setBalanceType(balanceDetail, 2);
            // The dimension is already in pixels, hence COMPLEX_UNIT_PX; the 30px and 26px sizes
            // mark the selected and unselected tab.
            MyUserBalanceDetail.getTcarTitle(balanceDetail).setTextSize(TypedValue.COMPLEX_UNIT_PX, balanceDetail.getResources().getDimensionPixelSize(R.dimen.dd_dimen_30px));
            MyUserBalanceDetail.getTcarTitle(balanceDetail).setTextColor(balanceDetail.getResources().getColor(R.color.yellow_abnormal));
            MyUserBalanceDetail.getTcarLine(balanceDetail).setVisibility(View.VISIBLE);
            MyUserBalanceDetail.getUcarTitle(balanceDetail).setTextSize(TypedValue.COMPLEX_UNIT_PX, balanceDetail.getResources().getDimensionPixelSize(R.dimen.dd_dimen_26px));
            MyUserBalanceDetail.getUcarTitle(balanceDetail).setTextColor(balanceDetail.getResources().getColor(R.color.color_999999));
            MyUserBalanceDetail.getUcarLine(balanceDetail).setVisibility(View.INVISIBLE);

            // Rows of the other tab are cleared before reloading; a null adapter is skipped here
            // and passed as null to the loader.
            if (MyUserBalanceDetail.getAdapter(balanceDetail) != null)
                MyUserBalanceDetail.getAdapter(balanceDetail).clear();

            MyUserBalanceDetail.setRequest(balanceDetail, new TCARBalanceDetailRequest());
            // Built after setRequest so that getRequest returns the TCAR request just set.
            MyUserBalanceDetail.setLoader(balanceDetail, balanceDetail.new BalanceLoader(MyUserBalanceDetail.getListView(balanceDetail),
                    MyUserBalanceDetail.getAdapter(balanceDetail), MyUserBalanceDetail.getRequest(balanceDetail), BalanceDetailResponse.class));
            // The loader is read back from the screen, so this call acts on the instance just
            // installed.
            MyUserBalanceDetail.getLoader(balanceDetail).setLoading(false);
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(encrypt);
        }
    }
}
