/*
 * Animation listener bound to a MyUserDrivers screen. All three of its hooks have empty bodies, so
 * attaching it changes nothing when an animation starts, ends or repeats.
 */
package unnamed;

import android.view.animation.Animation;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;

public final class UserDriversAnimationListener implements Animation.AnimationListener {
    static {
        ELibrary.getLibrary().i1("NjE4");
    }

    final MyUserDrivers activity;

    public UserDriversAnimationListener(MyUserDrivers activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }
}
