/*
 * Click handler for one ad page of a slide show. For source type 1, it records the page view
 * "XYK_gg" through the wallet service. Then, if the ad list has an entry at this position whose
 * link URL is longer than one character, it opens MyUserShareActivity with the URL, title, share
 * flag and share list. An AspectJ join point is built before the work, and the click-tracking
 * advice runs in finally, so it runs even when the click body throws.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.widget.SlideShowView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SlideShowItemClickListener implements View.OnClickListener {

    final SlideShowView.AdPagerAdapter adapter;
    final int position;

    public SlideShowItemClickListener(SlideShowView.AdPagerAdapter adPagerAdapter, int pos) {
        adapter = adPagerAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // The join point is built before the try so the finally block can hand it to the advice.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            if (SlideShowView.getSourceType(adapter.slideShowView) == 1) {
                ServiceLocator.getWalletService().trackPageView(SlideShowView.getHostContext(adapter.slideShowView), "XYK_gg");
            }

            // The list is checked for null and the position for its upper bound, so a list that
            // shrank since the page was built opens nothing.
            if (SlideShowView.getAdList(adapter.slideShowView) != null &&
                    position < SlideShowView.getAdList(adapter.slideShowView).size())
                do {
                    PromotionContentDto dto = SlideShowView.getAdList(adapter.slideShowView).get(position);
                    if (dto == null)
                        break;

                    // An empty or one-character link opens nothing, and the click only does the
                    // tracking.
                    if (dto.getLinkUrl().length() > 1) {
                        LogUtils.logDebug(dto.getLinkUrl());
                        Intent intent = new Intent(SlideShowView.getHostContext(adapter.slideShowView), MyUserShareActivity.class);
                        intent.putExtra("forwardurl", dto.getLinkUrl());
                        intent.putExtra("title", dto.getTitle());
                        intent.putExtra("isShowShare", dto.getIsShowShare());
                        intent.putExtra("shareList", dto.getShareList());

                        SlideShowView.getHostContext(adapter.slideShowView).startActivity(intent);
                        break;
                    }
                } while (false);
        } finally {
            // click tracking runs after every onClick execution
            ClickTrackAspect.aspectOf();
            // The advice receives the join point made at the start of this click.
            ClickTrackAspect.afterClick(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("SlideShowView.java", SlideShowItemClickListener.class);
        // The static part gives the click-tracking advice a source file name, method signature and
        // source line to report.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.widget.SlideShowView$MyPagerAdapter$1", "android.view.View", "arg0", "", "void"), 205);
    }

    /**
     * The field is declared after the static block but assigned in it. Java allows this because
     * the block only writes the field.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

}
