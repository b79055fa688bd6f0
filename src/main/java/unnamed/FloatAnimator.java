/*
 * Wraps one ValueAnimator and passes each of its frames to its own UpdateListener list, handing
 * over the wrapper so listeners read getAnimatedValue. Callers set the duration, repeatCount and
 * listeners, then call start. end jumps the animation to its final value.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * A float animation (ValueAnimator) that reports each frame to its UpdateListeners.
 */
public final class FloatAnimator {
    private final ValueAnimator animator;
    private final ArrayList<UpdateListener> listeners = new ArrayList<UpdateListener>();
    /**
     * Extra runs after the first; -1 repeats until end(). Read when start() runs.
     */
    public int repeatCount;

    private FloatAnimator(float from, float to) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Loops over a copy so a listener may add listeners or clear the list during a
                // frame without a ConcurrentModificationException.
                for (UpdateListener listener : new ArrayList<UpdateListener>(listeners)) {
                    listener.onAnimationUpdate(FloatAnimator.this);
                }
            }
        });
    }

    public static FloatAnimator ofFloat(float from, float to) {
        return new FloatAnimator(from, to);
    }

    /**
     * Time between frames for every animation in the process.
     */
    public static void setFrameDelay(long delay) {
        ValueAnimator.setFrameDelay(delay);
    }

    public final FloatAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public final void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public final void removeAllUpdateListeners() {
        listeners.clear();
    }

    public final float getAnimatedValue() {
        // The cast holds because the constructor always builds the animator with ofFloat.
        return (Float) animator.getAnimatedValue();
    }

    public final void start() {
        // A negative count becomes INFINITE. For example, repeatCount 2 plays the animation three
        // times.
        animator.setRepeatCount(repeatCount < 0 ? ValueAnimator.INFINITE : repeatCount);
        animator.start();
    }

    public final void end() {
        animator.end();
    }

    public interface UpdateListener {
        void onAnimationUpdate(FloatAnimator animator);
    }
}
