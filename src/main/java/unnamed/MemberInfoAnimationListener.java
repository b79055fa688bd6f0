/*
 * Animation listener for the member info adapter that removes the adapter's progress text from the
 * layout when the animation ends. Start and repeat events are ignored, and the stored holder is
 * not read.
 */
package unnamed;

import android.view.View;

import android.view.animation.Animation;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.adapter.MemberInfoAdapter;

public final class MemberInfoAnimationListener implements Animation.AnimationListener
{
    static { ELibrary.getLibrary().i1("NzUx"); }
    
    final MemberInfoAdapter.AnimationHandler holder;
    final MemberInfoAdapter adapter;
    
    public MemberInfoAnimationListener(MemberInfoAdapter.AnimationHandler holder, MemberInfoAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }
    
    @Override
    public void onAnimationStart(Animation animation)
    {
    }
    
    /**
     * GONE, unlike INVISIBLE, also frees the label's space in the layout.
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Shrunk away: the label stays hidden until message 0 shows it again.
        MemberInfoAdapter.getProgressText(adapter).setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
