/*
 * Bounces the centre mark once, then shows the info window, swaps in the cached marker image and
 * moves the stored map centre to the marker. The bounce is built directly into the presenter's
 * BounceAnimator as four translationY steps chained in an AnimatorSet, each lasting a quarter of
 * the total.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.homepage.fragment.MainMapFragment;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public final class InfoWindowAnimTask implements Runnable {
    final HomePageFragLocationPresenter<?> presenter;
    final MainMapFragment mapFragment;
    final MapStatusProvider carMarker;

    public InfoWindowAnimTask(HomePageFragLocationPresenter presenter, MainMapFragment fragment, MapStatusProvider carMarker) {
        this.presenter = presenter;
        this.mapFragment = fragment;
        this.carMarker = carMarker;
    }

    @Override
    public final void run() {
        // The context is cast to BaseActivity; if it is null or finishing, the task ends before
        // doing anything.
        if (presenter.mContext == null || ((BaseActivity) presenter.mContext).isFinishing()) {
            return;
        }
        ServiceLocator.getWalletService().trackEvent(presenter.mContext, "H_tddt");

        // Any running bounce is cancelled first, so only one animator set drives the mark.
        if (presenter.bounceAnimator != null) {
            presenter.bounceAnimator.cancel();
            presenter.bounceAnimator = null;
        }
        BounceAnimator newAnimator = new BounceAnimator(presenter.getView().getMarkImage());
        newAnimator.bounceCount = 1;
        newAnimator.duration = 500L;
        presenter.bounceAnimator = newAnimator;
        BounceAnimator bounceAnimator = presenter.bounceAnimator;
        // One bounce over 500 gives 500 / 1 / 4 = 125 per step. Integer division yields 0 once the
        // duration is under four units per bounce, and that 0 is raised to 1.
        long stepDuration = bounceAnimator.duration / bounceAnimator.bounceCount / 4L;
        long safeStepDuration = stepDuration == 0L ? 1L : stepDuration;
        bounceAnimator.animatorSet = new AnimatorSet();
        AnimatorSet animatorSet = bounceAnimator.animatorSet;
        Animator[] steps = {ObjectAnimator.ofFloat(bounceAnimator.view, "translationY", new float[]{bounceAnimator.distance}),
                ObjectAnimator.ofFloat(bounceAnimator.view, "translationY", new float[]{-bounceAnimator.distance}),
                ObjectAnimator.ofFloat(bounceAnimator.view, "translationY", new float[]{bounceAnimator.distance}),
                ObjectAnimator.ofFloat(bounceAnimator.view, "translationY", new float[]{0.0F})};
        // 每一段位移动画在前一段结束后播放
        for (int i = 0; i < 3; i++) {
            // Each pass links step i to i+1, so the loop stops at 3: step i+1 starts after step i
            // ends.
            animatorSet.play(steps[i]).before(steps[i + 1]);
        }
        bounceAnimator.animatorSet.setInterpolator(bounceAnimator.interpolator);
        // The set's duration applies to each of its four steps, so the whole bounce lasts 4 × 125
        // = 500.
        bounceAnimator.animatorSet.setDuration(safeStepDuration);
        // 关闭各级父布局的裁剪，弹跳超出父布局时仍可见
        ViewGroup parent = (ViewGroup) bounceAnimator.view.getParent();
        ViewGroup rootView = (ViewGroup) bounceAnimator.view.getRootView();
        // The loop stops at the root, so the root's clipping is turned off separately after it.
        for (; !parent.equals(rootView); parent = (ViewGroup) parent.getParent()) {
            parent.setClipChildren(false);
        }
        rootView.setClipChildren(false);
        bounceAnimator.animatorSet.addListener(new BounceEndListener(bounceAnimator));
        bounceAnimator.animatorSet.start();
        // If this check fails, the bounce is already running; only the window, image and centre
        // updates are skipped.
        if (!presenter.isViewAttached()
                || presenter.getView().getRootView() == null
                || presenter.mContext == null
                || ((BaseActivity) presenter.mContext).isFinishing()) {
            return;
        }
        presenter.showInfoWindow();
        Bitmap bitmap = mapFragment.getEventPresenter().cachedImage;

        // The cached image replaces the mark only when both mark views exist; otherwise the
        // current image stays.
        if (bitmap != null
                && presenter.getView().getCenterMarkView() != null
                && presenter.getView().getMarkImage() != null) {
            presenter.getView().getMarkImage().setImageBitmap(bitmap);
        }
        HomePageFragLocationPresenter.setMapCenter(carMarker.getCenter());
        presenter.updateCenterLocation(carMarker.getCenter());
    }
}
