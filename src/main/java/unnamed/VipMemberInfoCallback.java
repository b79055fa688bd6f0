/*
 * On a successful member info response, stores the response on the activity, looks up its pager
 * and layout views, attaches a MemberInfoAdapter to the pager and moves to the page for the
 * member's grade. Failure does nothing, and both outcomes return false.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.vip.adapter.MemberInfoAdapter;
import com.lorvalix.biz.mine.vip.common.clipviewpager.ClipViewPager;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.MemberInfoActivity;
import com.lorvalix.biz.mine.vip.mapi.memberinfo.MemberInfoResponse;

/**
 * Callback for the member info request, bound to one MemberInfoActivity.
 */
public final class VipMemberInfoCallback extends MapiCallback<HttpMapiResponse<MemberInfoResponse>> {
    final MemberInfoActivity activity;

    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzQx");
    }

    public VipMemberInfoCallback(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<MemberInfoResponse> response) {
        MemberInfoResponse info = response.getContent();
        MemberInfoActivity.setMemberInfo(activity, info);
        // The views are looked up and assigned to the activity's fields on each success, so the
        // pager is set before the adapter is attached to it.
        activity.viewPager = (ClipViewPager) activity.findViewById(R.id.member_viewpager);
        activity.fitLayout = (LinearLayout) activity.findViewById(R.id.member_fit_layout);
        activity.overflowLayout = (LinearLayout) activity.findViewById(R.id.member_overflow_layout);
        activity.authorityContainer = (LinearLayout) activity.findViewById(R.id.member_authority_container);
        // One card per grade; the member's own grade is shown first, with its authorities below.
        MemberInfoAdapter adapter = MemberInfoActivity.setPagerAdapter(activity, new MemberInfoAdapter(activity, info));
        activity.viewPager.setAdapter(adapter);
        activity.viewPager.setOnPageChangeListener(activity);
        MemberInfoActivity.setCurrentPage(activity, info.getGrade());
        // Called directly with the item that setCurrentPage left current, so the activity's
        // page-selected handling runs for the opening page as well as for later swipes.
        activity.onPageSelected(activity.viewPager.getCurrentItem());
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
